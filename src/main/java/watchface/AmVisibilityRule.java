/*
 * Decides whether the AM marker element is shown. It never shows in 24H mode. Otherwise it shows
 * only when the face's time source reports AM, and in that case the element is switched to the AM
 * style.
 */
package watchface;

import net.ddroid.data.source.AmPm;
import net.ddroid.data.source.TimeSource;
import net.ddroid.engine.render.text.element.ColorStyle;
import net.ddroid.engine.render.text.element.ElementState;
import net.ddroid.engine.render.text.element.TextElement;
import net.ddroid.engine.render.text.element.VisibilityRule;

class AmVisibilityRule implements VisibilityRule
{
	final TextElement element;
	final ColorStyle amStyle;
	final WatchFace watchFace;
	
	AmVisibilityRule(final WatchFace watchFace, final TextElement element, final ColorStyle amStyle) {
		this.watchFace = watchFace;
		this.element = element;
		this.amStyle = amStyle;
	}
	
	@Override
	public boolean isVisible(final ElementState state) {
		if ("24H".equals(this.watchFace.timeFormat)) {
			return false;
		}
		// Index 0 of getComplications is the TimeSource that WatchFace creates lazily, so this
		// cast relies on that slot staying first.
		final AmPm amPm = ((TimeSource) this.watchFace.getComplications().get(0)).current().amPm;
		if (AmPm.AM == amPm) {
			this.element.setStyle(this.amStyle);
			return true;
		}
		return false;
	}
}
