// Stand-in for the watch face engine's text element. It draws its source's text with its top left
// at its position (or at a non-negative anchor), in its style's colour for the mode over its back
// colour, with its font or typeface, its height times its scale as the text size, and its shadow.
// Autofit, spacing, skew, effect, character set, sample text and baseline offset are engine
// layout details that this stand-in ignores.
package net.ddroid.engine.render.text.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;
import net.ddroid.graphics.text.style.CharacterSet;
import net.ddroid.graphics.text.style.ShadowStyle;
import net.ddroid.graphics.text.style.TextEffect;

public class TextElement {
	private ColorStyle style;
	private TextSource textSource;
	private VisibilityRule visibilityRule;
	private Typeface typeface = Typeface.DEFAULT;
	private ShadowStyle shadow;
	private float scale = 1.0f;
	private int height;
	private int x;
	private int y;
	private int anchorX = -1;
	private int anchorY = -1;

	public void setStyle(final ColorStyle style) {
		this.style = style;
	}

	public void setTextSource(final TextSource textSource) {
		this.textSource = textSource;
	}

	public void setVisibilityRule(final VisibilityRule visibilityRule) {
		this.visibilityRule = visibilityRule;
	}

	public void setFont(final Context context, final String path) {
		this.typeface = Typeface.createFromAsset(context.getAssets(), path);
	}

	public void setTypeface(final Typeface typeface) {
		this.typeface = typeface;
	}

	public void setShadow(final ShadowStyle shadow) {
		this.shadow = shadow;
	}

	public void setScale(final float scale) {
		this.scale = scale;
	}

	public void setHeight(final int height) {
		this.height = height;
	}

	public void setPosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	public void setAnchor(final int x, final int y) {
		this.anchorX = x;
		this.anchorY = y;
	}

	public void setWidth(final int width) {
	}

	public void setAutoFit(final boolean autoFit) {
	}

	public void setSpacing(final float spacing) {
	}

	public void setSkew(final float skew) {
	}

	public void setEffect(final TextEffect effect) {
	}

	public void setCharacterSet(final CharacterSet characterSet) {
	}

	public void setSampleText(final String sampleText) {
	}

	public void setBaselineOffset(final int baselineOffset) {
	}

	public void draw(final FaceState state, final Canvas canvas) {
		final String text = this.textSource.getText(state);
		if (this.visibilityRule != null && !this.visibilityRule.isVisible(new ElementState(state, text))) {
			return;
		}
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(this.typeface);
		paint.setTextSize(this.height * this.scale);
		final float left = this.anchorX >= 0 ? this.anchorX : this.x;
		final float top = this.anchorY >= 0 ? this.anchorY : this.y;
		final int backColor = Color.parseColor(state.ambient ? this.style.ambientBackColor : this.style.backColor);
		if (Color.alpha(backColor) != 0) {
			paint.setColor(backColor);
			canvas.drawRect(left, top, left + paint.measureText(text), top + paint.getTextSize(), paint);
		}
		if (this.shadow != null && this.shadow.enabled) {
			paint.setShadowLayer(this.shadow.radius, this.shadow.dx, this.shadow.dy, this.shadow.color);
		}
		paint.setColor(Color.parseColor(state.ambient ? this.style.ambientColor : this.style.color));
		canvas.drawText(text, left, top + paint.getTextSize(), paint);
	}
}
