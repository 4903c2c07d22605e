package watchface;

import android.graphics.Canvas;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.LevelReadings;
import net.ddroid.engine.render.arc.ArcGauge;
import net.ddroid.engine.render.dial.OverlayDrawer;

/**
 * Draws both levels as percentages of a full circle: hourArc gets the left level and minuteArc the
 * right, so 50 sweeps 180 degrees.
 */
class ArcProgressDrawer implements OverlayDrawer
{
	final WatchFace watchFace;
	final ArcGauge hourArc;
	final ArcGauge minuteArc;
	
	ArcProgressDrawer(final WatchFace watchFace, final ArcGauge hourArc, final ArcGauge minuteArc) {
		this.watchFace = watchFace;
		this.hourArc = hourArc;
		this.minuteArc = minuteArc;
	}
	
	@Override
	public void draw(final FaceState state, final Canvas canvas) {
		final LevelReadings levels = state.readings.levels;
		final float leftLevel = levels.leftLevel;
		final float rightLevel = levels.rightLevel;
		this.hourArc.setCanvas(canvas);
		// Levels are not clamped here, so a reading over 100 asks for more than 360 degrees.
		this.hourArc.drawArc(0.0f, 360.0f * (leftLevel / 100.0f));
		this.minuteArc.setCanvas(canvas);
		this.minuteArc.drawArc(0.0f, 360.0f * (rightLevel / 100.0f));
	}
}
