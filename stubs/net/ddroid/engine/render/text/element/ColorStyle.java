// Stand-in for the watch face engine's text colours, as strings for Color.parseColor.
package net.ddroid.engine.render.text.element;

public class ColorStyle {
	public String color;
	public String backColor;
	public String ambientColor;
	public String ambientBackColor;
}
