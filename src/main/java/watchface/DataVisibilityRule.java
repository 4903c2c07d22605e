/*
 * Decides each frame whether a text element is drawn, looking only at that element's text, and
 * serves as the common base of the pressure, symbol and time rules.
 */
package watchface;

import net.ddroid.engine.render.text.element.ElementState;
import net.ddroid.engine.render.text.element.VisibilityRule;

/**
 * Shows the element while its text for the frame is not empty, so a reading that has not arrived
 * yet hides it.
 */
class DataVisibilityRule implements VisibilityRule
{
	final WatchFace watchFace;
	
	DataVisibilityRule(final WatchFace watchFace) {
		this.watchFace = watchFace;
	}
	
	@Override
	public boolean isVisible(final ElementState state) {
		// Null text and an empty string both hide the element.
		return state.text != null && !state.text.isEmpty();
	}
}
