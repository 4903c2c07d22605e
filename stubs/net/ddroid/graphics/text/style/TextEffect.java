// Stand-in for the engine's text effect; the stand-in renderer does not draw it.
package net.ddroid.graphics.text.style;

public class TextEffect {
	public float amount;
	public boolean enabled;
}
