// Stand-in for the watch face engine's 24-hour time: "13:05".
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class Time24Formatter implements TextSource {
	@Override
	public String getText(final FaceState state) {
		return String.format("%02d:%02d", state.hour24, state.minute);
	}
}
