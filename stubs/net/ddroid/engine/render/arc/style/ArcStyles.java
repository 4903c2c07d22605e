// Stand-in for the watch face engine's arc styles: two round strokes of different colours.
package net.ddroid.engine.render.arc.style;

import android.graphics.Paint;

public class ArcStyles {
	public static Paint primary() {
		return stroke(0xFF16CCD9);
	}

	public static Paint secondary() {
		return stroke(0xFFFFA040);
	}

	private static Paint stroke(final int color) {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(color);
		return paint;
	}
}
