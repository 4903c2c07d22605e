// Stand-in for the engine's text shadow.
package net.ddroid.graphics.text.style;

public class ShadowStyle {
	public float radius;
	public float dx;
	public float dy;
	public int color;
	public boolean enabled;
}
