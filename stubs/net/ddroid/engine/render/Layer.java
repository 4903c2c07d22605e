// Stand-in for the watch face engine's layer: backgrounds, then groups, then text elements,
// clipped to a circle when a radius is set.
package net.ddroid.engine.render;

import android.graphics.Canvas;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import net.ddroid.data.source.FaceState;
import net.ddroid.engine.render.text.element.TextElement;

public class Layer {
	private final int width;
	private final int height;
	private float radius;
	private final List<BackgroundLayer> backgrounds = new ArrayList<>();
	private final List<OffsetLayer> groups = new ArrayList<>();
	private final List<TextElement> elements = new ArrayList<>();

	public Layer(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	public void setRadius(final float radius) {
		this.radius = radius;
	}

	/** Only the engine's own layout reads the anchor; this stand-in ignores it. */
	public void setAnchor(final int x, final int y) {
	}

	public void addBackground(final BackgroundLayer background) {
		this.backgrounds.add(background);
	}

	public void addGroup(final OffsetLayer group) {
		this.groups.add(group);
	}

	public void addElement(final TextElement element) {
		this.elements.add(element);
	}

	public void draw(final FaceState state, final Canvas canvas) {
		canvas.save();
		if (this.radius > 0) {
			final Path circle = new Path();
			circle.addCircle(this.width / 2.0f, this.height / 2.0f, this.radius, Path.Direction.CW);
			canvas.clipPath(circle);
		}
		for (final BackgroundLayer background : this.backgrounds) {
			background.draw(state, canvas, this.width, this.height);
		}
		for (final OffsetLayer group : this.groups) {
			group.draw(state, canvas);
		}
		for (final TextElement element : this.elements) {
			element.draw(state, canvas);
		}
		canvas.restore();
	}
}
