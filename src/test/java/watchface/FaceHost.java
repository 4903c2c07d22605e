/*
 * Renders one frame of the face to a PNG under Robolectric with native graphics, so the real
 * drawing code paints a Bitmap. Clock, preferences and readings are all set before the engine gets
 * its surface. This order matters because onSurfaceChanged builds the layers and draws straight
 * away, and onVisibilityChanged(true) rebuilds and draws again. The saved image is whichever frame
 * was drawn last.
 */
package watchface;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Properties;

import net.ddroid.data.source.LevelReadings;
import net.ddroid.data.source.Readings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The example host: it plays the watch's part and no more. It sets the clock (-Dface.time, local),
 * the preferences (-Dpref.KEY=VALUE) and the readings (-Dreading.NAME=VALUE), starts the service,
 * hands its engine a surface of -Dface.size, goes ambient when -Dface.ambient=true, and saves the
 * frame to -Dface.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceHost {
	@Test
	public void run() throws Exception {
		final Properties properties = System.getProperties();
		// face.time is a local date-time such as 2026-12-16T13:05:07. It is taken in the JVM's
		// default zone and turned into epoch milliseconds.
		SystemClock.setCurrentTimeMillis(LocalDateTime.parse(properties.getProperty("face.time", "2026-12-16T13:05:07")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		final WatchFaceService service = Robolectric.setupService(WatchFaceService.class);
		final SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(service).edit();
		final Readings readings = Readings.getInstance();
		for (final String name : properties.stringPropertyNames()) {
			final String value = properties.getProperty(name);
			// This is the part after the first dot: pref.time_format_value gives
			// time_format_value, and reading.leftLevel gives leftLevel. A name with no dot gives
			// itself, since indexOf returns -1, and then matches no branch.
			final String field = name.substring(name.indexOf('.') + 1);
			if (name.startsWith("pref.")) {
				// The key is stored exactly as given, with no prefix added, so callers pass the
				// full preference key.
				preferences.putString(field, value);
			} else if (name.equals("reading.weatherIcon")) {
				readings.weatherIcon = value;
			} else if (name.startsWith("reading.") && field.endsWith("Level")) {
				// Names ending in Level are set by reflection on the public float field of that
				// name on readings.levels. An unknown name throws NoSuchFieldException, and a
				// value that is not a number throws NumberFormatException.
				LevelReadings.class.getField(field).setFloat(readings.levels, Float.parseFloat(value));
			} else if (name.startsWith("reading.")) {
				// The other readings are boxed Float fields, for example
				// -Dreading.pressure=1013.25. weatherIcon is handled separately because it is a
				// String.
				Readings.class.getField(field).set(readings, Float.valueOf(value));
			}
		}
		// commit writes synchronously, so the face sees the values when its layers are built
		// below.
		preferences.commit();
		// The size defaults to 320, and the bitmap is square.
		final int size = Integer.parseInt(properties.getProperty("face.size", "320"));
		final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		final WallpaperService.Engine engine = service.onCreateEngine();
		// Every lockCanvas wraps the same bitmap, so each draw paints over the one before it.
		engine.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(bitmap);
			}
		}, PixelFormat.RGBA_8888, size, size);
		engine.onVisibilityChanged(true);
		// This is true only when the property's text is true, in any letter case.
		if (Boolean.getBoolean("face.ambient")) {
			engine.onAmbientModeChanged(true, 0);
		}
		// FileOutputStream does not create folders, so the folder of the default target/face.png
		// must already exist.
		try (FileOutputStream out = new FileOutputStream(properties.getProperty("face.out", "target/face.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
