// Stand-in for the watch face engine's dial overlay.
package net.ddroid.engine.render.dial;

import android.graphics.Canvas;

import net.ddroid.data.source.FaceState;

public interface OverlayDrawer {
	void draw(FaceState state, Canvas canvas);
}
