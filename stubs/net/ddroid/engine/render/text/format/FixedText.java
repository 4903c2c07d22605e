// Stand-in for the watch face engine's fixed text.
package net.ddroid.engine.render.text.format;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class FixedText implements TextSource {
	private final String text;

	public FixedText(final String text) {
		this.text = text;
	}

	@Override
	public String getText(final FaceState state) {
		return this.text;
	}
}
