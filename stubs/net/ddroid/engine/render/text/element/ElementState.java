// Stand-in for the watch face engine's element state: the frame and the element's text for it.
package net.ddroid.engine.render.text.element;

import net.ddroid.data.source.FaceState;

public class ElementState {
	public final FaceState face;
	public final String text;

	public ElementState(final FaceState face, final String text) {
		this.face = face;
		this.text = text;
	}
}
