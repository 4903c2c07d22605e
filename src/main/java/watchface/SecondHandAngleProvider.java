/*
 * Maps the current second onto a 60-step rotator, counting steps downward.
 */
package watchface;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.image.AngleProvider;
import net.ddroid.engine.render.image.RotatorStep;

class SecondHandAngleProvider implements AngleProvider
{
	final WatchFace watchFace;
	final RotatorStep angle;
	
	SecondHandAngleProvider(final WatchFace watchFace) {
		this.watchFace = watchFace;
		this.angle = new RotatorStep();
	}
	
	@Override
	public RotatorStep computeAngle(final FaceState state) {
		// Second 0 gives step 59 and second 59 gives step 0, so the step stays within 0 to 59.
		this.angle.step = 60 - (state.second + 1);
		this.angle.changed = true;
		return this.angle;
	}
}
