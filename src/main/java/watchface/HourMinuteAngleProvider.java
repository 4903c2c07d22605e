package watchface;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.image.AngleProvider;
import net.ddroid.engine.render.image.Rotator;
import net.ddroid.engine.render.image.RotatorStep;

class HourMinuteAngleProvider implements AngleProvider
{
	final WatchFace watchFace;
	final Rotator hand;
	final RotatorStep angle;
	
	HourMinuteAngleProvider(final WatchFace watchFace, final Rotator hand) {
		this.watchFace = watchFace;
		this.hand = hand;
		this.angle = new RotatorStep();
	}
	
	@Override
	public RotatorStep computeAngle(final FaceState state) {
		final int hour24 = state.hour24;
		final int minute = state.minute;
		// position of the 24-hour rotator, counted backwards over its steps
		final int step = (int)(((hour24 * 60 + minute) / 1440.0f) * this.hand.steps);
		// At 13:30, 810 of 1440 minutes gives step 54 of 96, which becomes 41. At 00:00 the result
		// is 95, the last step.
		this.angle.step = this.hand.steps - 1 - step;
		this.angle.changed = true;
		return this.angle;
	}
}
