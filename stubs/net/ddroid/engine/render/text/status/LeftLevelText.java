// Stand-in for the watch face engine's left level: rounded, with "%".
package net.ddroid.engine.render.text.status;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class LeftLevelText implements TextSource {
	@Override
	public String getText(final FaceState state) {
		return Math.round(state.readings.levels.leftLevel) + "%";
	}
}
