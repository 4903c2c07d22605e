// Stand-in for the watch face engine's month and day: "12 16".
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class MonthDayFormatter implements TextSource {
	@Override
	public String getText(final FaceState state) {
		return String.format("%02d %02d", state.month, state.day);
	}
}
