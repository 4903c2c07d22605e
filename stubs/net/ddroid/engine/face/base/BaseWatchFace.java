// Stand-in for the watch face engine's base face: it keeps the size, builds nothing itself and
// draws the registered layers for the wall clock's time.
package net.ddroid.engine.face.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Collections;
import java.util.List;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TimeSource;
import net.ddroid.engine.render.Layer;

public abstract class BaseWatchFace {
	protected int width;
	protected int height;
	protected float scale = 1.0f;
	private Context context;
	private boolean ambient;
	private List layers = Collections.emptyList();
	private final TimeSource timeSource = new TimeSource();

	public Context getContext() {
		return this.context;
	}

	public void attach(final Context context, final int width, final int height) {
		this.context = context;
		this.width = width;
		this.height = height;
	}

	public void registerLayers(final List layers) {
		this.layers = layers;
	}

	public abstract List buildLayers();

	public List getComplications() {
		return Collections.emptyList();
	}

	public void setAmbient(final boolean ambient) {
		this.ambient = ambient;
	}

	public void draw(final Canvas canvas) {
		final FaceState state = this.timeSource.current();
		state.ambient = this.ambient;
		canvas.drawColor(Color.BLACK);
		for (final Object layer : this.layers) {
			((Layer) layer).draw(state, canvas);
		}
	}
}
