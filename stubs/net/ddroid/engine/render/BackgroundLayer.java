// Stand-in for the watch face engine's background: its drawable (the ambient one in ambient)
// over the whole layer.
package net.ddroid.engine.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.image.ImageSpec;

public class BackgroundLayer {
	private final Context context;
	private final ImageSpec image;

	public BackgroundLayer(final Context context, final ImageSpec image) {
		this.context = context;
		this.image = image;
	}

	void draw(final FaceState state, final Canvas canvas, final int width, final int height) {
		final Drawable drawable = this.context.getDrawable(state.ambient ? this.image.ambientResId : this.image.resId);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
	}
}
