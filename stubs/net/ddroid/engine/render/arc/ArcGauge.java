// Stand-in for the watch face engine's arc gauge: it draws straight on the canvas it is given.
package net.ddroid.engine.render.arc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ArcGauge {
	private final float scale;
	private float radius;
	private float strokeWidth;
	private float centerX;
	private float centerY;
	private Paint style = new Paint();
	private Canvas canvas;

	/** The width and height of the engine's own arc canvas are not needed here. */
	public ArcGauge(final Context context, final int width, final int height, final float scale) {
		this.scale = scale;
	}

	/** Unscaled. */
	public void setRadius(final float radius) {
		this.radius = radius;
	}

	/** Unscaled. */
	public void setStrokeWidth(final float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	/** Already scaled. */
	public void setCenter(final float centerX, final float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void setStyle(final Paint style) {
		this.style = new Paint(style);
	}

	public void setCanvas(final Canvas canvas) {
		this.canvas = canvas;
	}

	public void drawArc(final float startAngle, final float sweepAngle) {
		final float radius = this.radius * this.scale;
		this.style.setStrokeWidth(this.strokeWidth * this.scale);
		this.canvas.drawArc(this.centerX - radius, this.centerY - radius, this.centerX + radius, this.centerY + radius, startAngle, sweepAngle, false, this.style);
	}
}
