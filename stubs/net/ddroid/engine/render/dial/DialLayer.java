// Stand-in for the watch face engine's dial: the rotators, then the overlay, then the foreground,
// on a square of the reference size times the scale.
package net.ddroid.engine.render.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.image.Rotator;

public class DialLayer {
	private final Context context;
	private final List<Rotator> rotators = new ArrayList<>();
	private OverlayDrawer overlayDrawer;
	private Point referenceSize;
	private float scale;
	private int foregroundResId;

	public DialLayer(final Context context) {
		this.context = context;
	}

	public void addRotator(final Rotator rotator) {
		this.rotators.add(rotator);
	}

	public void setOverlayDrawer(final OverlayDrawer overlayDrawer) {
		this.overlayDrawer = overlayDrawer;
	}

	public void setReferenceSize(final Point referenceSize, final float scale) {
		this.referenceSize = referenceSize;
		this.scale = scale;
	}

	public void setForeground(final int foregroundResId) {
		this.foregroundResId = foregroundResId;
	}

	public void draw(final FaceState state, final Canvas canvas) {
		final int width = (int) (this.referenceSize.x * this.scale);
		final int height = (int) (this.referenceSize.y * this.scale);
		for (final Rotator rotator : this.rotators) {
			final int step = rotator.angleProvider.computeAngle(state).step;
			canvas.save();
			canvas.rotate(rotator.minAngle + (rotator.maxAngle - rotator.minAngle) * step / rotator.steps, width / 2.0f, height / 2.0f);
			final int left = (width - rotator.size) / 2;
			final int top = (height - rotator.size) / 2;
			this.drawImage(canvas, state.ambient ? rotator.ambientDrawableResId : rotator.drawableResId, left, top, left + rotator.size, top + rotator.size);
			canvas.restore();
		}
		if (this.overlayDrawer != null) {
			this.overlayDrawer.draw(state, canvas);
		}
		this.drawImage(canvas, this.foregroundResId, 0, 0, width, height);
	}

	private void drawImage(final Canvas canvas, final int resId, final int left, final int top, final int right, final int bottom) {
		final Drawable drawable = this.context.getDrawable(resId);
		drawable.setBounds(left, top, right, bottom);
		drawable.draw(canvas);
	}
}
