// Stand-in for the watch face engine's 12-hour time with a leading zero: "01:05", and 12 for hour 0.
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class Time12Formatter implements TextSource {
	protected String pattern = "%02d:%02d";

	@Override
	public String getText(final FaceState state) {
		return String.format(this.pattern, state.hour12 == 0 ? 12 : state.hour12, state.minute);
	}
}
