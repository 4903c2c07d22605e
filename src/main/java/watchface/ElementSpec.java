/*
 * Bundles the values for one text element. The constructor sets every final field once; scale and
 * skew stay open for later change, with skew starting at 0.
 */
package watchface;

import net.ddroid.data.source.TextSource;

/**
 * What createElement needs for one weather text, in 320-pixel reference units.
 */
class ElementSpec
{
	final String fontFile;
	final TextSource textSource;
	final float width;
	final float height;
	final float x;
	final float y;
	/**
	 * Null leaves the element's scale at 1.0.
	 */
	Float scale;
	float skew;
	
	ElementSpec(final String fontFile, final TextSource textSource, final float width, final float height, final float x, final float y) {
		this.fontFile = fontFile;
		this.textSource = textSource;
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
	}
}
