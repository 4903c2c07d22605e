// Stand-in for the watch face engine's image description.
package net.ddroid.engine.render.image;

public class ImageSpec {
	public int resId;
	public int ambientResId;
}
