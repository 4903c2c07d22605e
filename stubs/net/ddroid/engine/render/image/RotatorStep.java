// Stand-in for the watch face engine's rotator position: step k of the rotator's steps.
package net.ddroid.engine.render.image;

public class RotatorStep {
	public int step;
	public boolean changed;
}
