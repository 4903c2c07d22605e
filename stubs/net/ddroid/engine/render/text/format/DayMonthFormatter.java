// Stand-in for the watch face engine's day and month: "16 12".
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class DayMonthFormatter implements TextSource {
	@Override
	public String getText(final FaceState state) {
		return String.format("%02d %02d", state.day, state.month);
	}
}
