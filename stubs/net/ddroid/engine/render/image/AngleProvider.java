// Stand-in for the watch face engine's rotator position source.
package net.ddroid.engine.render.image;

import net.ddroid.data.source.FaceState;

public interface AngleProvider {
	RotatorStep computeAngle(FaceState state);
}
