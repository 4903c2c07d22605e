// Stand-in for the watch face engine's rule of when a text element shows.
package net.ddroid.engine.render.text.element;

public interface VisibilityRule {
	boolean isVisible(ElementState state);
}
