/*
 * Drives WatchFaceService through the engine callbacks the watch uses and checks what each frame
 * draws. Each start sets the clock, replaces all preferences, and builds a new service and engine.
 * Its fake surface hands out a new Frame on every lockCanvas and appends it to frames, so frames
 * grows by one per draw and last() is the latest. Frame overrides the Canvas calls the face makes
 * and turns them into strings: texts, rectangle colours, drawable names with widths, and arc
 * sweeps, plus a separate list of rotation angles.
 */
package watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ddroid.data.source.Readings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Each job through WatchFaceService's engine, as the watch starts it; a frame records what it draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceServiceTest {
	/**
	 * set() puts this in front of every key it writes, so tests name preferences by their short
	 * suffix.
	 */
	private static final String PREFIX = "android_wear_wface_extra_prop_";
	/**
	 * Expected paint colours as ARGB ints. colors is compared against them exactly, and rectangle
	 * log entries use their hex form.
	 */
	private static final int LIGHT = 0xF0E0FEFE;
	private static final int ACCENT = 0x2016CCD9;
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * One entry per lockCanvas, in draw order, across every start in a test. JUnit makes a new
	 * instance for each test, so the list starts empty.
	 */
	private final List<Frame> frames = new ArrayList<>();
	private final Readings readings = Readings.getInstance();
	/**
	 * The engine of the most recent start, which ambient() and the visibility test call directly.
	 */
	private WallpaperService.Engine engine;

	/** Records the texts and their colours, back rectangles, images, rotations and arcs. */
	class Frame extends Canvas {
		final List<String> log = new ArrayList<>();
		final List<Float> angles = new ArrayList<>();
		final Map<String, Integer> colors = new HashMap<>();

		Frame(final int size) {
			// The bitmap only gives Canvas a target. The overridden calls record what is drawn and
			// never paint it.
			super(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(final String text, final float x, final float y, final Paint paint) {
			this.log.add(text);
			// A text drawn twice keeps the colour of its last draw.
			this.colors.put(text, paint.getColor());
		}

		@Override
		public void drawRect(final float left, final float top, final float right, final float bottom, final Paint paint) {
			this.log.add("rect " + Integer.toHexString(paint.getColor()));
		}

		@Override
		public void drawBitmap(final Bitmap bitmap, final Rect src, final Rect dst, final Paint paint) {
			// Logs the resource name the bitmap was decoded from and the width of its target
			// bounds, for example mv03_ro320_col_bg_pat00 320 on a 320 surface.
			this.log.add(WatchFaceServiceTest.this.app.getResources().getResourceEntryName(shadowOf(bitmap).getCreatedFromResId()) + " " + dst.width());
		}

		@Override
		public void rotate(final float degrees) {
			// Canvas's rotate with a pivot calls this between two translates, so pivoted turns
			// land here too. A turn of exactly 0 degrees returns early and records nothing.
			this.angles.add(degrees);
		}

		@Override
		public void drawArc(final float l, final float t, final float r, final float b, final float start, final float sweep, final boolean center, final Paint paint) {
			// The sweep is rounded to whole degrees.
			this.log.add("arc " + Math.round(sweep));
		}
	}

	@Before
	public void noReadings() {
		// Readings is one shared instance that outlives each test, so values set by one test would
		// otherwise show in the next. Null means the reading has not arrived.
		this.readings.temperature = this.readings.windSpeed = this.readings.windDirection = this.readings.pressure = null;
		this.readings.weatherIcon = null;
		this.readings.levels.leftLevel = this.readings.levels.rightLevel = 0;
	}

	/** Sets the clock to that time on 2026-12-16, a Wednesday, and the preferences to key, value pairs. */
	private void set(final String time, final String... preferences) {
		// The date is fixed so that date and weekday texts are known in advance, and time is
		// appended after the T as HH:mm:ss.
		SystemClock.setCurrentTimeMillis(LocalDateTime.parse("2026-12-16T" + time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		// clear() comes first so no earlier preference carries over. The pairs are key then value,
		// and an odd count throws ArrayIndexOutOfBoundsException.
		final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.app).edit().clear();
		for (int i = 0; i < preferences.length; i += 2) {
			editor.putString(PREFIX + preferences[i], preferences[i + 1]);
		}
		editor.commit();
	}

	/** Starts the service and hands its engine a surface of that size; returns the frame it draws. */
	private Frame start(final int size, final String time, final String... preferences) {
		this.set(time, preferences);
		// A new service and engine on every call, so no drawing state carries over between starts.
		this.engine = Robolectric.setupService(WatchFaceService.class).onCreateEngine();
		this.engine.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				final Frame frame = new Frame(size);
				WatchFaceServiceTest.this.frames.add(frame);
				return frame;
			}
		}, PixelFormat.RGBA_8888, size, size);
		// onSurfaceChanged has already drawn once, so this is that first frame.
		return this.last();
	}

	private Frame draw(final String time, final String... preferences) {
		return this.start(320, time, preferences);
	}

	private Frame ambient(final String time, final String... preferences) {
		this.draw(time, preferences);
		// Going ambient draws again, so the returned frame is the ambient one and the frame before
		// it stays in colour.
		this.engine.onAmbientModeChanged(true, 0);
		return this.last();
	}

	private Frame last() {
		// Throws if nothing has been drawn yet.
		return this.frames.get(this.frames.size() - 1);
	}

	@Test
	public void theWatchStartsTheDeclaredServiceWhichRedrawsEverySecondWhileVisible() {
		final List<ResolveInfo> services = this.app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0);
		assertEquals("watchface.WatchFaceService", services.get(0).serviceInfo.name);
		assertEquals("android.permission.BIND_WALLPAPER", services.get(0).serviceInfo.permission);
		// With no preferences the time is expected as unpadded 12-hour text, 1:05.
		assertTrue(this.draw("13:05:07").log.contains("1:05"));
		// Changing the preferences alone shows nothing. The visible call below rebuilds the layers
		// and draws at once, so 24H shows without a new surface.
		this.set("13:05:08", "time_format_value", "24H");
		this.engine.onVisibilityChanged(true);
		assertTrue(this.last().log.contains("13:05"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Four frames: the surface's, the visible call's first tick, and the ticks posted for 1 s
		// and 2 s later.
		assertEquals(4, this.frames.size());
		this.engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Once the hidden call removes the tick, two more idle seconds add no frame.
		assertEquals(4, this.frames.size());
	}

	@Test
	public void timeFollowsTheFormatAndFallsBackTo24Hours() {
		// 12H is expected to pad to 01:05, while no preference gives 1:05, and an unknown value is
		// timed like 24H.
		assertTrue(this.draw("13:05:00", "time_format_value", "12H").log.contains("01:05"));
		assertTrue(this.draw("13:05:01", "time_format_value", "24H").log.contains("13:05"));
		assertTrue(this.draw("13:05:02", "time_format_value", "OTHER").log.contains("13:05"));
		assertTrue(this.draw("13:05:03").log.contains("1:05"));
	}

	@Test
	public void amPmLettersFollowTheHalfOfTheDayAndHideFor24Hours() {
		final Frame am = this.draw("09:00:00");
		// The default format shows the letter for the current half of the day, so at 09:00 only A
		// is drawn.
		assertTrue(am.log.contains("A"));
		assertFalse(am.log.contains("P"));
		final Frame pm = this.draw("13:00:00", "time_format_value", "12H");
		// With 12H the current letter is expected in LIGHT. With an unknown value P still shows,
		// but in ACCENT, and with 24H neither letter is drawn.
		assertEquals(LIGHT, (int) pm.colors.get("P"));
		assertFalse(pm.log.contains("A"));
		assertEquals(ACCENT, (int) this.draw("13:00:01", "time_format_value", "OTHER").colors.get("P"));
		final Frame hidden = this.draw("13:00:02", "time_format_value", "24H");
		assertFalse(hidden.log.contains("P") || hidden.log.contains("A"));
	}

	@Test
	public void dateFollowsTheFormatAndFallsBackToMonthDay() {
		// The default and unknown formats give month then day, 12 16, while ddmm gives 16 12.
		assertTrue(this.draw("13:00:00").log.contains("12 16"));
		assertTrue(this.draw("13:00:01", "date_format_type01_value", "ddmm").log.contains("16 12"));
		assertTrue(this.draw("13:00:02", "date_format_type01_value", "OTHER").log.contains("12 16"));
	}

	@Test
	public void weekdayTicksMarkToday() {
		// Seven characters with * in the fourth place: Wednesday is day 4 when counting from
		// Sunday as 1.
		assertTrue(this.draw("13:00:00").log.contains("   *   "));
	}

	@Test
	public void weatherShowsInTheChosenUnits() {
		this.readings.weatherIcon = "\u2600";
		this.readings.temperature = 21.0f;
		this.readings.windSpeed = 4.0f;
		this.readings.windDirection = 225.0f;
		final Frame defaults = this.draw("13:00:00");
		// Defaults: 21 °C × 1.8 + 32 = 69.8, which rounds to 70 with suffix f. 4 m/s is 8.95 mph,
		// which rounds to 9. 225° / 45 = 5, which is SW.
		assertTrue(defaults.log.containsAll(List.of("\u2600", "70f", "9", "MPH", "SW")));
		// 21 °C stays 21, and 4 m/s × 3.6 = 14.4 km/h, which rounds to 14.
		assertTrue(this.draw("13:00:01", "weather_temperature_unit_value", "CELSIUS", "weather_wind_speed_unit_value", "KMPH").log.containsAll(List.of("21c", "14", "km/H")));
		// 4 m/s is 7.78 knots, which rounds to 8.
		assertTrue(this.draw("13:00:02", "weather_wind_speed_unit_value", "KNOTS").log.containsAll(List.of("8", "kn")));
		// An unknown unit falls back to m/s, left unconverted.
		assertTrue(this.draw("13:00:03", "weather_wind_speed_unit_value", "OTHER").log.containsAll(List.of("4", "m/s")));
	}

	@Test
	public void pressureShowsInchesOfMercuryByDefaultElseHectopascals() {
		this.readings.pressure = 1013.25f;
		// 1013.25 hPa is 29.92 inHg, expected with two decimals, while HPA is expected as a whole
		// number.
		assertTrue(this.draw("13:00:00").log.contains("29.92"));
		assertTrue(this.draw("13:00:01", "weather_pressure_unit_value", "HPA").log.contains("1013"));
	}

	@Test
	public void readingsThatHaveNotArrivedHideTheirTexts() {
		final List<String> log = this.draw("13:00:00").log;
		assertTrue(log.contains("MPH"));
		// An empty string here would mean a text was drawn with no reading behind it, while the
		// unit label MPH still draws.
		assertFalse(log.contains(""));
	}

	@Test
	public void levelsShowTheirValuesLabelsAndArcs() {
		this.readings.levels.leftLevel = 85.0f;
		this.readings.levels.rightLevel = 40.0f;
		// Sweeps are the percentage of a full 360° circle: 85 gives 306 and 40 gives 144.
		assertTrue(this.draw("13:00:00").log.containsAll(List.of("85%", "w", "arc 306", "40%", "z", "arc 144")));
	}

	private static float angle(final int step, final int steps) {
		// Step k of steps mapped across 280 degrees starting at -50, the same sum DialLayer does.
		// For example, 59 of 60 gives -50 + 280 × 59 / 60 = 225.33.
		return -50.0f + 280.0f * step / steps;
	}

	@Test
	public void handsTurnWithinTheirStepsAndTheForegroundShows() {
		final Frame midnight = this.draw("00:00:00");
		// Angles come in rotator order, 60 steps then 96. Both run backwards from the last step:
		// second s expects step 59 - s, and quarter-hour q of the day expects step 95 - q. So
		// 00:00:00 gives 59 and 95, and 13:30:59 (q = 54) gives 0 and 41.
		assertEquals(List.of(angle(59, 60), angle(95, 96)), midnight.angles);
		assertTrue(midnight.log.containsAll(List.of("mv03_ro_320_col_rotator_60s 320", "mv03_ro_320_col_rotator_24h 320", "mv03_ro320_col_fg_pat00 320")));
		assertEquals(List.of(angle(0, 60), angle(41, 96)), this.draw("13:30:59").angles);
		assertEquals(List.of(angle(59, 60), angle(0, 96)), this.draw("23:59:00").angles);
	}

	@Test
	public void backgroundIsPat01For24HoursButNotInAmbient() {
		// The colour background is expected to switch to pat01 only for 24H, while ambient keeps
		// pat00 even then.
		assertTrue(this.draw("13:00:00").log.contains("mv03_ro320_col_bg_pat00 320"));
		assertTrue(this.draw("13:00:01", "time_format_value", "24H").log.contains("mv03_ro320_col_bg_pat01 320"));
		assertTrue(this.ambient("13:00:02", "time_format_value", "24H").log.contains("mv03_ro320_col_bg_pat00 320"));
	}

	@Test
	public void ambientDrawsAmbientColoursAndImagesUnlessAlwaysColored() {
		// In colour mode an ACCENT back rectangle is drawn. Ambient replaces it with the
		// transparent drawable at full size, unless ALWAYS_DRAWING_COLORED_MODE brings back both
		// the rectangle and the 24H background.
		assertTrue(this.draw("13:00:00").log.contains("rect " + Integer.toHexString(ACCENT)));
		final Frame ambient = this.ambient("13:00:01");
		assertTrue(ambient.log.contains("transparent 320"));
		assertFalse(ambient.log.contains("rect " + Integer.toHexString(ACCENT)));
		final Frame colored = this.ambient("13:00:02", "time_format_value", "24H", "always_draw_specific_mode_value", "ALWAYS_DRAWING_COLORED_MODE");
		assertTrue(colored.log.containsAll(List.of("rect " + Integer.toHexString(ACCENT), "mv03_ro320_col_bg_pat01 320")));
	}

	@Test
	public void at280TheSameDrawablesAreScaled() {
		// A 280 surface is expected to draw the same 320 drawables, each within bounds 280 wide.
		assertTrue(this.start(280, "13:00:00").log.containsAll(List.of("mv03_ro320_col_bg_pat00 280", "mv03_ro_320_col_rotator_60s 280", "mv03_ro_320_col_rotator_24h 280", "mv03_ro320_col_fg_pat00 280")));
	}
}
