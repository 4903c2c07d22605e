// Stand-in for the watch face engine's weekday ticks: seven places from Sunday, '*' at today's.
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class TickFormatter implements TextSource {
	@Override
	public String getText(final FaceState state) {
		final char[] ticks = "       ".toCharArray();
		ticks[state.dayOfWeek - 1] = '*';
		return new String(ticks);
	}
}
