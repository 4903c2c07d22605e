package watchface;

import android.graphics.Canvas;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.LevelReadings;
import net.ddroid.engine.render.arc.ArcGauge;
import net.ddroid.engine.render.dial.OverlayDrawer;

/**
 * Draws both levels as percentages of a full circle: leftArc gets the left level and rightArc the
 * right, so 50 sweeps 180 degrees.
 */
class ArcProgressDrawer implements OverlayDrawer
{
	final WatchFace watchFace;
	final ArcGauge leftArc;
	final ArcGauge rightArc;
	
	ArcProgressDrawer(final WatchFace watchFace, final ArcGauge leftArc, final ArcGauge rightArc) {
		this.watchFace = watchFace;
		this.leftArc = leftArc;
		this.rightArc = rightArc;
	}
	
	@Override
	public void draw(final FaceState state, final Canvas canvas) {
		final LevelReadings levels = state.readings.levels;
		final float leftLevel = levels.leftLevel;
		final float rightLevel = levels.rightLevel;
		this.leftArc.setCanvas(canvas);
		// Levels are not clamped here, so a reading over 100 asks for more than 360 degrees.
		this.leftArc.drawArc(0.0f, 360.0f * (leftLevel / 100.0f));
		this.rightArc.setCanvas(canvas);
		this.rightArc.drawArc(0.0f, 360.0f * (rightLevel / 100.0f));
	}
}
