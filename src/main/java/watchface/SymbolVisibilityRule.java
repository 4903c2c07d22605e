/*
 * Adds nothing to DataVisibilityRule; it only gives the rule its own type.
 */
package watchface;

/**
 * Shows the element while its text for the frame is not empty.
 */
class SymbolVisibilityRule extends DataVisibilityRule
{
	SymbolVisibilityRule(final WatchFace watchFace) {
		super(watchFace);
	}
}
