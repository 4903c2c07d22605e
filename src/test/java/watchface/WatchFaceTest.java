package watchface;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
	@Test
	public void drawsTheTime() {
		SystemClock.setCurrentTimeMillis(LocalDateTime.parse("2026-12-16T13:05:07").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		final List<String> texts = new ArrayList<>();
		final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(final String text, final float x, final float y, final Paint paint) {
				texts.add(text);
			}
		};
		final WatchFace face = new WatchFace();
		face.attach(RuntimeEnvironment.getApplication(), 320, 320);
		face.buildLayers();
		face.draw(canvas);
		System.out.println(texts);
		assertTrue(texts.contains("1:05"));
	}
}
