/*
 * Connects the platform's wallpaper engine callbacks to a single WatchFace. A surface change
 * attaches the face at the surface's size, builds its layers and draws. Becoming visible rebuilds
 * the layers and starts a tick on the main looper that reposts itself. Becoming hidden or being
 * destroyed removes that tick. Every draw locks the held surface's canvas, lets the face paint it
 * and posts it, so onSurfaceChanged must run before anything draws.
 */
package watchface;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The service that the watch binds: its engine draws the WatchFace on the surface it is handed,
 * once a second while visible.
 */
public class WatchFaceService extends WallpaperService
{
	@Override
	public Engine onCreateEngine() {
		return new FaceEngine();
	}
	
	class FaceEngine extends Engine
	{
		final WatchFace watchFace = new WatchFace();
		final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * Each run draws and then reposts itself 1000 ms later, so one run keeps ticking until
		 * removeCallbacks takes it off the queue.
		 */
		final Runnable tick = new Runnable() {
			@Override
			public void run() {
				FaceEngine.this.draw();
				FaceEngine.this.handler.postDelayed(this, 1000);
			}
		};
		SurfaceHolder holder;
		
		@Override
		public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
			this.holder = holder;
			this.watchFace.attach(WatchFaceService.this, width, height);
			this.watchFace.buildLayers();
			this.draw();
		}
		
		@Override
		public void onVisibilityChanged(final boolean visible) {
			// The tick is removed first in both branches, so a second visible call restarts the
			// single loop instead of adding a second one.
			this.handler.removeCallbacks(this.tick);
			if (visible) {
				// Rebuilt so that settings changed while hidden show.
				this.watchFace.buildLayers();
				this.tick.run();
			}
		}
		
		@Override
		public void onAmbientModeChanged(final boolean inAmbientMode, final long animationDuration) {
			this.watchFace.setAmbient(inAmbientMode);
			// Redraws at once so the new mode shows without waiting for a tick, which is not
			// posted while hidden.
			this.draw();
		}
		
		@Override
		public void onDestroy() {
			this.handler.removeCallbacks(this.tick);
			super.onDestroy();
		}
		
		void draw() {
			// holder is null until onSurfaceChanged has run.
			final Canvas canvas = this.holder.lockCanvas();
			// lockCanvas gives null when the surface cannot be drawn on; that frame is then
			// skipped.
			if (canvas != null) {
				this.watchFace.draw(canvas);
				this.holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
