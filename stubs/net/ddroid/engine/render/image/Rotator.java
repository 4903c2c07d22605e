// Stand-in for the watch face engine's rotator: step k of steps turns its drawable to
// minAngle + (maxAngle - minAngle) * k / steps degrees about the dial's centre (DialLayer draws it).
package net.ddroid.engine.render.image;

public class Rotator {
	public int drawableResId;
	public int ambientDrawableResId;
	public int size;
	public int startIndex;
	public float minAngle;
	public float maxAngle;
	public int steps;
	public AngleProvider angleProvider;

	public void setAngleProvider(final AngleProvider angleProvider) {
		this.angleProvider = angleProvider;
	}
}
