/*
 * Decides whether the PM marker shows. It is hidden in 24H mode and shown with the PM style when
 * the face's time source reports PM. Any other time, it is switched to the AM style and hidden.
 */
package watchface;

import net.ddroid.data.source.AmPm;
import net.ddroid.data.source.TimeSource;
import net.ddroid.engine.render.text.element.ColorStyle;
import net.ddroid.engine.render.text.element.ElementState;
import net.ddroid.engine.render.text.element.TextElement;
import net.ddroid.engine.render.text.element.VisibilityRule;

class PmVisibilityRule implements VisibilityRule
{
	final WatchFace watchFace;
	final TextElement element;
	final ColorStyle pmStyle;
	final ColorStyle amStyle;
	
	PmVisibilityRule(final WatchFace watchFace, final TextElement element, final ColorStyle pmStyle, final ColorStyle amStyle) {
		this.watchFace = watchFace;
		this.element = element;
		this.pmStyle = pmStyle;
		this.amStyle = amStyle;
	}
	
	@Override
	public boolean isVisible(final ElementState state) {
		if ("24H".equals(this.watchFace.timeFormat)) {
			return false;
		}
		final AmPm amPm = ((TimeSource) this.watchFace.getComplications().get(0)).current().amPm;
		if (AmPm.PM == amPm) {
			this.element.setStyle(this.pmStyle);
			return true;
		}
		// Because the element is restyled before it is hidden, it does not keep the PM style once
		// the time turns AM.
		this.element.setStyle(this.amStyle);
		return false;
	}
}
