// Stand-in for the watch face engine's offset group: its dial, drawn translated.
package net.ddroid.engine.render;

import android.graphics.Canvas;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.dial.DialLayer;

public class OffsetLayer {
	private DialLayer content;
	private int offsetX;
	private int offsetY;

	public void setContent(final DialLayer content) {
		this.content = content;
	}

	public void setOffsetX(final int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(final int offsetY) {
		this.offsetY = offsetY;
	}

	public void draw(final FaceState state, final Canvas canvas) {
		canvas.save();
		canvas.translate(this.offsetX, this.offsetY);
		this.content.draw(state, canvas);
		canvas.restore();
	}
}
