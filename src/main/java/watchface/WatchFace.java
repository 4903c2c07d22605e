/*
 * Assembles the face. buildLayers loads the format and draw-mode preferences, sets the colour
 * styles and calls setupResources for drawables and scale. buildScene then builds one Layer
 * holding the rotator dial from buildHands, the text elements and a background. Sizes and
 * positions are written on a 320-pixel reference grid and multiplied by scale, either in
 * buildScene or inside createElement. The AM and PM rules read timeFormat and the TimeSource at
 * index 0 of getComplications back from this object, so preferences must be loaded first, and
 * setupResources must come before buildScene.
 */
package watchface;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.ddroid.aw.watchface.core.FaceSettings;
import net.ddroid.aw.watchface.mv03.R;
import net.ddroid.data.source.TextSource;
import net.ddroid.data.source.TimeSource;
import net.ddroid.engine.face.base.BaseWatchFace;
import net.ddroid.engine.render.BackgroundLayer;
import net.ddroid.engine.render.Layer;
import net.ddroid.engine.render.OffsetLayer;
import net.ddroid.engine.render.arc.ArcGauge;
import net.ddroid.engine.render.arc.style.ArcStyles;
import net.ddroid.engine.render.dial.DialLayer;
import net.ddroid.engine.render.image.ImageSpec;
import net.ddroid.engine.render.image.Rotator;
import net.ddroid.engine.render.text.data.DataTextProvider;
import net.ddroid.engine.render.text.data.DataType;
import net.ddroid.engine.render.text.element.ColorStyle;
import net.ddroid.engine.render.text.element.TextElement;
import net.ddroid.engine.render.text.format.DayMonthFormatter;
import net.ddroid.engine.render.text.format.FixedText;
import net.ddroid.engine.render.text.format.MonthDayFormatter;
import net.ddroid.engine.render.text.format.PressureFormatter;
import net.ddroid.engine.render.text.format.TickFormatter;
import net.ddroid.engine.render.text.format.Time12Formatter;
import net.ddroid.engine.render.text.format.Time12NoZeroFormatter;
import net.ddroid.engine.render.text.format.Time24Formatter;
import net.ddroid.engine.render.text.status.LeftLevelText;
import net.ddroid.engine.render.text.status.RightLevelText;
import net.ddroid.graphics.text.style.CharacterSet;
import net.ddroid.graphics.text.style.ShadowStyle;
import net.ddroid.graphics.text.style.TextEffect;
import net.ddroid.settings.DrawModes;

public class WatchFace extends BaseWatchFace {
	/**
	 * Colour strings assigned to the ColorStyle colour fields throughout, and also read by
	 * addHourDigits after buildLayers has run.
	 */
	private static String LIGHT_COLOR = "#F0e0fefe";
	private static String ACCENT_COLOR = "#2016ccd9";
	/**
	 * Drawable ids set only by setupResources for the two handled screen sizes. The ambient ids
	 * copy the interactive ones unless the 24H branch or colored mode changes them.
	 */
	int backgroundResId;
	int ambientBackgroundResId;
	int foregroundResId;
	int ambientForegroundResId;
	int rotator60sResId;
	int transparentResId;
	int rotator24hResId;
	int ambientRotator24hResId;
	/**
	 * Read in buildLayers. Only ALWAYS_DRAWING_COLORED_MODE changes the result: it keeps the
	 * accent ambient back colour on mainStyle and uses the interactive background in ambient.
	 */
	private String alwaysDrawMode;
	final float ringRadius;
	final float ringInnerRadius;
	/**
	 * The radius of both level arcs in buildHands.
	 */
	float arcRadius;
	private ColorStyle secondaryStyle;
	private final List listeners;
	private String temperatureUnit;
	/**
	 * Package-visible because AmVisibilityRule and PmVisibilityRule read it. It is null until
	 * buildLayers, and the code compares it with 12H, 12H_NO_ZERO_FRONT and 24H.
	 */
	String timeFormat;
	private String dateFormat;
	private String windSpeedUnit;
	private String pressureUnit;
	/**
	 * Style object handed to most text elements. buildLayers fills in its colours before
	 * buildScene creates them.
	 */
	ColorStyle mainStyle;
	/**
	 * One ShadowStyle given to every text element. buildScene sets its radius, offsets and colour
	 * before it creates any element.
	 */
	final ShadowStyle shadowStyle;
	/**
	 * Null until the first getComplications call creates it.
	 */
	private List complicationList;

	/**
	 * Every format field starts null. Each add method tests them with a constant string's equals,
	 * so a null value falls to that method's default branch instead of throwing.
	 */
	public WatchFace() {
		this.ringRadius = 64.0f;
		this.ringInnerRadius = 50.0f;
		this.arcRadius = 28.0f;
		this.secondaryStyle = new ColorStyle();
		this.listeners = new CopyOnWriteArrayList();
		this.temperatureUnit = null;
		this.timeFormat = null;
		this.dateFormat = null;
		this.windSpeedUnit = null;
		this.pressureUnit = null;
		this.mainStyle = new ColorStyle();
		this.shadowStyle = new ShadowStyle();
		this.complicationList = null;
	}

	/**
	 * Receives pixel values already scaled by buildScene. The date order is ddmm only for that
	 * exact value; mmdd, null and anything else give month first.
	 */
	private void addDateText(final int x, final int y, final int width, final int height, final Layer rootLayer) {
		final TextElement textElement = new TextElement();
		textElement.setStyle(this.mainStyle);
		textElement.setAnchor(-10002, -10003);
		textElement.setAutoFit(true);
		textElement.setCharacterSet(new CharacterSet().withSample("8").add(" "));
		textElement.setShadow(this.shadowStyle);
		textElement.setSpacing(0.1f);
		textElement.setScale(1.0f);
		textElement.setFont(getContext(), "external_data/data03");
		textElement.setWidth(width);
		textElement.setHeight(height);
		textElement.setPosition(x, y);
		if ("mmdd".equals(this.dateFormat)) {
			textElement.setTextSource(new MonthDayFormatter());
		}
		else if ("ddmm".equals(this.dateFormat)) {
			textElement.setTextSource(new DayMonthFormatter());
		}
		else {
			textElement.setTextSource(new MonthDayFormatter());
		}
		rootLayer.addElement(textElement);
	}
	
	/**
	 * Takes reference-grid values, because createElement applies scale itself.
	 */
	private void addWeatherIcon(Layer parentLayer, final float width, final float height, final float x, final float y) {
		final DataTextProvider source = new DataTextProvider(DataType.WEATHER_ICON);
		final ElementSpec spec = new ElementSpec("data06", source, width, height, x, y);
		spec.scale = 1.0f;
		final TextElement element = createElement(spec);
		element.setStyle(this.secondaryStyle);
		parentLayer.addElement(element);
	}
	
	/**
	 * Any unit other than FAHRENHEIT, including null, gives Celsius with suffix c. createElement's
	 * character set already adds c and f to the sample 8.
	 */
	private void addTemperature(final Layer layer, final float width, final float height, final float x, final float y, final float scale) {
		final DataTextProvider textDrawer = "FAHRENHEIT".equals(this.temperatureUnit) ? new DataTextProvider(DataType.TEMPERATURE_F, "f") : new DataTextProvider(DataType.TEMPERATURE_C, "c");
		final ElementSpec spec = new ElementSpec("data15", textDrawer, width, height, x, y);
		spec.scale = scale;
		spec.skew = 0.0f;
		final TextElement element = this.createElement(spec);
		layer.addElement(element);
	}
	
	/**
	 * In the two 12-hour formats, the active style gets light text and the secondary style's
	 * ambient colour. In every other format, the active and inactive styles get the same accent
	 * colours. buildScene passes equal pmY and amY, so P and A occupy the same spot, and their
	 * visibility rules decide which one draws.
	 */
	private void addHourDigits(final Layer layer, int width, int height, int x, int pmY, int amY) {
		final ColorStyle activeStyle = new ColorStyle();
		final ColorStyle inactiveStyle = new ColorStyle();
		if ("12H".equals(this.timeFormat) || "12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
			activeStyle.color = LIGHT_COLOR;
			activeStyle.backColor = ACCENT_COLOR;
			activeStyle.ambientColor = this.secondaryStyle.ambientColor;
			activeStyle.ambientBackColor = this.secondaryStyle.ambientBackColor;
			inactiveStyle.color = ACCENT_COLOR;
			inactiveStyle.backColor = ACCENT_COLOR;
			inactiveStyle.ambientColor = this.secondaryStyle.ambientBackColor;
			inactiveStyle.ambientBackColor = this.secondaryStyle.ambientBackColor;
		}
		else {
			activeStyle.color = ACCENT_COLOR;
			activeStyle.backColor = ACCENT_COLOR;
			activeStyle.ambientColor = this.secondaryStyle.ambientBackColor;
			activeStyle.ambientBackColor = this.secondaryStyle.ambientBackColor;
			inactiveStyle.color = ACCENT_COLOR;
			inactiveStyle.backColor = ACCENT_COLOR;
			inactiveStyle.ambientColor = this.secondaryStyle.ambientBackColor;
			inactiveStyle.ambientBackColor = this.secondaryStyle.ambientBackColor;
		}
		final TextElement pmElement = new TextElement();
		pmElement.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
		pmElement.setAnchor(-10002, -10003);
		pmElement.setSkew(0.0f);
		pmElement.setTextSource(new FixedText("P"));
		pmElement.setPosition(x, pmY);
		pmElement.setWidth(width);
		pmElement.setHeight(height);
		pmElement.setShadow(this.shadowStyle);
		// mainStyle is set after the rule is attached, but the rule's own setStyle calls replace
		// it with the active or inactive style whenever it is checked.
		pmElement.setVisibilityRule(new PmVisibilityRule(this, pmElement, activeStyle, inactiveStyle));
		pmElement.setStyle(this.mainStyle);
		layer.addElement(pmElement);
		final TextElement amElement = new TextElement();
		amElement.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
		amElement.setAnchor(-10002, -10003);
		amElement.setSkew(0.0f);
		amElement.setTextSource(new FixedText("A"));
		amElement.setPosition(x, amY);
		amElement.setShadow(this.shadowStyle);
		amElement.setWidth(width);
		amElement.setHeight(height);
		// The AM rule gets only the active style, so a hidden A element keeps whatever style it
		// last had.
		amElement.setVisibilityRule(new AmVisibilityRule(this, amElement, activeStyle));
		amElement.setStyle(this.mainStyle);
		layer.addElement(amElement);
	}
	
	/**
	 * buildScene calls this four times: for the w and z labels and for the left and right level
	 * values. x and y arrive as scaled pixels, while the 9-pixel box is scaled here: 9 at scale 1
	 * and 7 at 0.875, because 7.875 is truncated.
	 */
	private void addSymbolText(final ColorStyle style, final Layer layer, final TextSource source, final int x, final int y) {
		CharacterSet charset = new CharacterSet();
		charset.sample = "8";
		charset.add("w");
		charset.add("z");
		charset.add("%");
		final TextElement element = new TextElement();
		element.setStyle(style);
		element.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
		element.setAnchor(-10002, -10003);
		element.setAutoFit(true);
		element.setCharacterSet(charset);
		element.setShadow(this.shadowStyle);
		element.setSpacing(0.0f);
		element.setFont(this.getContext(), "external_data/data15");
		element.setScale(1.0f);
		element.setWidth((int)(this.scale * 9.0f));
		element.setHeight((int)(this.scale * 9.0f));
		element.setVisibilityRule(new SymbolVisibilityRule(this));
		element.setPosition(x, y);
		element.setTextSource(source);
		layer.addElement(element);
	}
	
	/**
	 * Unlike the other elements, this one places itself through setAnchor with the given x and y
	 * and never calls setPosition.
	 */
	private void addTickRing(final int x, final int y, final int width, final int height, final Layer layer) {
		final TextElement element = new TextElement();
		element.setStyle(this.mainStyle);
		element.setAnchor(x, y);
		element.setSpacing(1.2f);
		element.setShadow(this.shadowStyle);
		element.setCharacterSet(new CharacterSet().withSample("*").add(" "));
		element.setFont(this.getContext(), "external_data/data10");
		element.setWidth(width);
		element.setScale(0.95f);
		element.setHeight(height);
		element.setTextSource(new TickFormatter());
		layer.addElement(element);
	}
	
	/**
	 * Unknown or null units fall through to metres per second. buildScene chooses its unit label
	 * with the same chain of comparisons, so the value and the label stay matched.
	 */
	private void addWindSpeed(final Layer layer, final float width, final float height, final float x, final float y, final float scale) {
		final DataTextProvider textDrawer = "MPH".equals(this.windSpeedUnit) ? new DataTextProvider(DataType.WIND_SPEED_MPH, "") : ("KMPH".equals(this.windSpeedUnit) ? new DataTextProvider(DataType.WIND_SPEED_KILO_METER_PER_HOUR, "") : ("KNOTS".equals(this.windSpeedUnit) ? new DataTextProvider(DataType.WIND_SPEED_KNOTS, "") : new DataTextProvider(DataType.WIND_SPEED_MPS, "")));
		final ElementSpec spec = new ElementSpec("data15", textDrawer, width, height, x, y);
		spec.scale = scale;
		spec.skew = 0.0f;
		final TextElement element = this.createElement(spec);
		layer.addElement(element);
	}
	
	/**
	 * The pressure unit string goes to PressureFormatter as read from preferences. Showing or
	 * hiding is left to PressureVisibilityRule.
	 */
	private void addPressureText(final int x, final int y, final int width, final int height, final Layer layer) {
		final TextElement element = new TextElement();
		element.setStyle(this.mainStyle);
		element.setAnchor(-10002, -10003);
		element.setSkew(0.0f);
		element.setAutoFit(true);
		element.setSampleText("8");
		element.setShadow(this.shadowStyle);
		element.setFont(this.getContext(), "external_data/data03");
		element.setSpacing(0.1f);
		element.setScale(1.0f);
		element.setWidth(width);
		element.setHeight(height);
		element.setVisibilityRule(new PressureVisibilityRule(this));
		element.setPosition(x, y);
		element.setTextSource(new PressureFormatter(this.pressureUnit));
		layer.addElement(element);
	}
	
	/**
	 * Time24Formatter is the starting value, so a null or unknown format also gives 24-hour text.
	 */
	private void addTimeText(final int x, final int y, final int width, final int height, final Layer layer) {
		TextSource timeSource = new Time24Formatter();
		if ("12H".equals(this.timeFormat)) {
			timeSource = new Time12Formatter();
		}
		else if ("12H_NO_ZERO_FRONT".equals(this.timeFormat)) {
			timeSource = new Time12NoZeroFormatter();
		}
		else if ("24H".equals(this.timeFormat)) {
			timeSource = new Time24Formatter();
		}
		final TextElement element = new TextElement();
		element.setStyle(this.mainStyle);
		element.setAnchor(-10002, -10003);
		element.setSkew(0.0f);
		final TextEffect effect = new TextEffect();
		effect.amount = 0.2f;
		effect.enabled = true;
		element.setEffect(effect);
		element.setShadow(this.shadowStyle);
		element.setSampleText("8");
		element.setSpacing(0.1f);
		element.setScale(1.0f);
		element.setFont(this.getContext(), "external_data/data03");
		element.setWidth(width);
		element.setHeight(height);
		// The baseline offset is scaled and truncated toward zero: -2 at scale 1, and -1 at 0.875
		// because -1.75 truncates to -1.
		element.setBaselineOffset((int)(-2.0f * this.scale));
		element.setPosition(x, y);
		element.setTextSource(timeSource);
		element.setVisibilityRule(new TimeVisibilityRule(this));
		layer.addElement(element);
	}

	/**
	 * Turns an ElementSpec on the 320 reference grid into a TextElement. Width, height, x and y
	 * are multiplied by scale and truncated, so width 8.4 becomes 8 at scale 1 and 7 at 0.875
	 * (7.35). Every element made here gets the secondary style and a DataVisibilityRule.
	 */
	public TextElement createElement(final ElementSpec spec) {
		final int width = (int)(spec.width * this.scale);
		final int height = (int)(spec.height * this.scale);
		final int x = (int)(spec.x * this.scale);
		final int y = (int)(spec.y * this.scale);
		final TextElement element = new TextElement();
		element.setTextSource(spec.textSource);
		final String fontPath = "external_data/" + spec.fontFile;
		element.setCharacterSet(new CharacterSet().withSample("8").add("c").add("f"));
		// The wind direction and unit labels pass a null fontFile, so they keep the element's own
		// font and the path built above is not applied.
		if (spec.fontFile != null) {
			element.setFont(this.getContext(), fontPath);
		}
		element.setAnchor(-10002, -10003);
		element.setSkew(spec.skew);
		final TextEffect effect = new TextEffect();
		effect.enabled = true;
		effect.amount = 0.2f;
		element.setEffect(effect);
		element.setShadow(this.shadowStyle);
		element.setScale(1.0f);
		element.setPosition(x, y);
		// spec.scale is an object field: null leaves the 1.0 set above, and any other value
		// replaces it.
		if (spec.scale != null) {
			element.setScale(spec.scale);
		}
		element.setWidth(width);
		element.setHeight(height);
		element.setVisibilityRule(new DataVisibilityRule(this));
		element.setStyle(this.secondaryStyle);
		return element;
	}
	
	/**
	 * Only 320x320 and 280x280 are handled, with the same drawables. For any other size neither
	 * branch runs, and scale and the resource ids keep their current values.
	 */
	public void setupResources() {
		if (this.width == 320 && this.height == 320 || this.width == 280 && this.height == 280) {
			this.scale = 1.0f;
			this.backgroundResId = R.drawable.mv03_ro320_col_bg_pat00;
			// The ambient id is copied before the 24H check, so 24-hour mode swaps only the
			// interactive background.
			this.ambientBackgroundResId = this.backgroundResId;
			if ("24H".equals(this.timeFormat)) {
				this.backgroundResId = R.drawable.mv03_ro320_col_bg_pat01;
			}
			this.foregroundResId = R.drawable.mv03_ro320_col_fg_pat00;
			this.ambientForegroundResId = this.foregroundResId;
			this.rotator60sResId = R.drawable.mv03_ro_320_col_rotator_60s;
			this.transparentResId = R.drawable.transparent;
			this.rotator24hResId = R.drawable.mv03_ro_320_col_rotator_24h;
			this.ambientRotator24hResId = this.rotator24hResId;
		}
		if (this.width == 280 && this.height == 280) {
			// At 280x280 only scale changes here; every reference coordinate shrinks, so 232
			// becomes 203.
			this.scale = 0.875f;
		}
	}
	
	/**
	 * The order matters. Preferences are read before setupResources, which checks timeFormat, and
	 * setupResources runs before buildScene, which reads scale, the resource ids and every format
	 * field.
	 */
	@Override
	public List buildLayers() {
		FaceSettings.getInstance().setEnabled(true);
		this.mainStyle.color = LIGHT_COLOR;
		this.mainStyle.backColor = ACCENT_COLOR;
		this.mainStyle.ambientColor = LIGHT_COLOR;
		this.mainStyle.ambientBackColor = "#00000000";
		this.secondaryStyle.color = LIGHT_COLOR;
		this.secondaryStyle.backColor = "#00000000";
		this.secondaryStyle.ambientColor = LIGHT_COLOR;
		this.secondaryStyle.ambientBackColor = "#00000000";
		final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
		// Keys that are not yet stored fall back to the second argument of each getString call.
		this.timeFormat = defaultSharedPreferences.getString("android_wear_wface_extra_prop_time_format_value", "12H_NO_ZERO_FRONT");
		this.alwaysDrawMode = defaultSharedPreferences.getString("android_wear_wface_extra_prop_always_draw_specific_mode_value", DrawModes.DEFAULT_MODE);
		this.temperatureUnit = defaultSharedPreferences.getString("android_wear_wface_extra_prop_weather_temperature_unit_value", "FAHRENHEIT");
		this.pressureUnit = defaultSharedPreferences.getString("android_wear_wface_extra_prop_weather_pressure_unit_value", "INCH_HG");
		this.windSpeedUnit = defaultSharedPreferences.getString("android_wear_wface_extra_prop_weather_wind_speed_unit_value", "MPH");
		this.dateFormat = defaultSharedPreferences.getString("android_wear_wface_extra_prop_date_format_type01_value", "mmdd");
		this.setupResources();
		// Colored mode gives mainStyle an accent ambient back colour and sets the ambient
		// background to the interactive one, including the 24H variant. The other branch leaves
		// the ambient background at the value setupResources chose.
		if ("ALWAYS_DRAWING_COLORED_MODE".equals(this.alwaysDrawMode)) {
			this.mainStyle.color = LIGHT_COLOR;
			this.mainStyle.backColor = ACCENT_COLOR;
			this.mainStyle.ambientColor = LIGHT_COLOR;
			this.mainStyle.ambientBackColor = ACCENT_COLOR;
			this.secondaryStyle.color = LIGHT_COLOR;
			this.secondaryStyle.backColor = "#00000000";
			this.secondaryStyle.ambientColor = LIGHT_COLOR;
			this.secondaryStyle.ambientBackColor = "#00000000";
			this.ambientBackgroundResId = this.backgroundResId;
		}
		else {
			this.mainStyle.color = LIGHT_COLOR;
			this.mainStyle.backColor = ACCENT_COLOR;
			this.mainStyle.ambientColor = LIGHT_COLOR;
			this.mainStyle.ambientBackColor = "#00000000";
			this.secondaryStyle.color = LIGHT_COLOR;
			this.secondaryStyle.backColor = "#00000000";
			this.secondaryStyle.ambientColor = LIGHT_COLOR;
			this.secondaryStyle.ambientBackColor = "#00000000";
		}
		final List<Layer> list = new CopyOnWriteArrayList<Layer>();
		final Layer scene = this.buildScene();
		// The radius uses integer division of the screen width: 160 at 320 and 140 at 280.
		scene.setRadius(this.width / 2);
		scene.setAnchor(-10002, -10006);
		list.add(scene);
		this.registerLayers(list);
		return list;
	}
	
	public Layer buildScene() {
		// The shadow radius scales with the face: 3 at scale 1 and 2.625 at 0.875.
		this.shadowStyle.radius = 3.0f * this.scale;
		this.shadowStyle.dx = 0.0f * this.scale;
		this.shadowStyle.dy = 0.0f * this.scale;
		this.shadowStyle.color = Color.parseColor("#E016ccEE");
		this.shadowStyle.enabled = true;
		// Each position is a reference coordinate times scale, truncated. For example, dateY 232
		// becomes 203 at 0.875. The extra factors shrink a base glyph box: date width 20 × 0.64 =
		// 12.8 gives 12 at scale 1 and 11 at 0.875.
		final int dateX = (int)(95.0f * this.scale);
		final int dateY = (int)(232.0f * this.scale);
		final int dateWidth = (int)(20.0f * this.scale * 0.64f * 1.0f);
		final int dateHeight = (int)(42.0f * this.scale * 0.64f * 1.0f);
		final int tickX = (int)(178.0f * this.scale);
		final int tickY = (int)(232.0f * this.scale);
		final int tickWidth = (int)(17.0f * this.scale * 0.4f * 1.0f);
		final int tickHeight = (int)(36.0f * this.scale * 0.4f * 1.0f);
		final int smallTextX = (int)(108.0f * this.scale);
		final int smallTextY = (int)(186.0f * this.scale);
		final int smallTextWidth = (int)(17.0f * this.scale * 0.364f);
		final int smallTextHeight = (int)(36.0f * this.scale * 0.364f);
		final int timeX = (int)(70.0f * this.scale);
		final int timeY = (int)(154.0f * this.scale);
		final int timeWidth = (int)(28.0f * this.scale * 1.24f);
		final int timeHeight = (int)(62.0f * this.scale * 1.24f);
		final int pressureX = (int)(230.0f * this.scale);
		final int pressureY = (int)(191.0f * this.scale);
		final int pressureWidth = (int)(28.0f * this.scale * 0.46f);
		final int pressureHeight = (int)(62.0f * this.scale * 0.46f);
		final int leftIconX = (int)(157.0f * this.scale);
		final int leftIconY = (int)(242.0f * this.scale);
		final int leftIconWidth = (int)(12.0f * this.scale);
		final int leftIconHeight = (int)(12.0f * this.scale);
		final int rightIconX = (int)(227.0f * this.scale);
		final int rightIconY = (int)(242.0f * this.scale);
		final int rightIconWidth = (int)(12.0f * this.scale);
		final int rightIconHeight = (int)(12.0f * this.scale);
		final int leftLevelX = (int)(78.0f * this.scale);
		final int leftLevelY = (int)(107.0f * this.scale);
		// Each label sits 14 reference pixels right of and 18 above its level value, with both
		// offsets scaled separately before being added.
		final int leftLabelX = leftLevelX + (int)(14.0f * this.scale);
		final int leftLabelY = leftLevelY + (int)(-18.0f * this.scale);
		final int rightLevelX = (int)(205.0f * this.scale);
		final int rightLevelY = (int)(107.0f * this.scale);
		final int rightLabelX = rightLevelX + (int)(14.0f * this.scale);
		final int rightLabelY = rightLevelY + (int)(-18.0f * this.scale);
		final Layer scene = new Layer(this.width, this.height);
		final int amPmWidth = (int)(18.0f * this.scale * 1.0f);
		final int amPmHeight = (int)(19.0f * this.scale * 1.0f);
		final int amPmX = (int)(231.0f * this.scale);
		final int pmY = (int)(150.0f * this.scale);
		final int amY = (int)(150.0f * this.scale);
		scene.addGroup(this.buildHands());
		this.addHourDigits(scene, amPmWidth, amPmHeight, amPmX, pmY, amY);
		this.addTimeText(timeX, timeY, timeWidth, timeHeight, scene);
		this.addPressureText(pressureX, pressureY, pressureWidth, pressureHeight, scene);
		this.addTickRing(tickX, tickY, tickWidth, tickHeight, scene);
		this.addDateText(dateX, dateY, dateWidth, dateHeight, scene);
		this.addSymbolText(this.mainStyle, scene, new FixedText("w"), leftLabelX, leftLabelY);
		this.addSymbolText(this.mainStyle, scene, new LeftLevelText(), leftLevelX, leftLevelY);
		this.addSymbolText(this.mainStyle, scene, new FixedText("z"), rightLabelX, rightLabelY);
		this.addSymbolText(this.mainStyle, scene, new RightLevelText(), rightLevelX, rightLevelY);
		// These calls pass unscaled reference values, because createElement multiplies them by
		// scale. The add methods above take pixels already scaled here.
		this.addWeatherIcon(scene, 20.4f, 28.56f, 146.0f, 96.0f);
		this.addTemperature(scene, 8.4f, 7.0f, 112.0f, 272.0f, 1.1f);
		this.addWindSpeed(scene, 8.4f, 7.0f, 179.0f, 272.0f, 1.1f);
		final DataTextProvider directionSource = new DataTextProvider(DataType.WIND_DIRECTION_NAME);
		// The wind direction sits 30 reference units right of the wind speed and 1 unit higher, at
		// 209 and 271.
		final ElementSpec directionSpec = new ElementSpec(null, directionSource, 8.4f, 7.0f, 179.0f + 30.0f, 272.0f - 1.0f);
		directionSpec.scale = 1.1f;
		scene.addElement(this.createElement(directionSpec));
		final float unitX = 179.0f + 30.0f;
		// The unit label shares the direction's x and sits 7 units lower: 272 + 7 - 1 = 278.
		final float unitY = 272.0f + 7.0f - 1.0f;
		final FixedText unitText = "MPH".equals(this.windSpeedUnit) ? new FixedText("MPH")
				: ("KMPH".equals(this.windSpeedUnit) ? new FixedText("km/H")
				: ("KNOTS".equals(this.windSpeedUnit) ? new FixedText("kn") : new FixedText("m/s")));
		final ElementSpec unitSpec = new ElementSpec(null, unitText, 8.4f, 7.0f, unitX, unitY);
		unitSpec.scale = 1.1f;
		scene.addElement(this.createElement(unitSpec));
		final ImageSpec background = new ImageSpec();
		background.resId = this.backgroundResId;
		background.ambientResId = this.ambientBackgroundResId;
		scene.addBackground(new BackgroundLayer(this.getContext(), background));
		return scene;
	}
	
	/**
	 * Builds the dial. It holds an overlay drawer for the two level arcs, a 60-step seconds
	 * rotator and a 96-step hour rotator, both given the range -50 to 230, plus the foreground
	 * image. The dial is wrapped in an OffsetLayer centred on the screen.
	 */
	public OffsetLayer buildHands() {
		final Point referenceSize = new Point(320, 320);
		final DialLayer dial = new DialLayer(this.getContext());
		// Arc canvases are 320 reference pixels scaled, so 280 at 0.875. The radius (arcRadius, 28)
		// and the stroke width 3 are passed unscaled.
		final ArcGauge leftArc = new ArcGauge(this.getContext(), (int)(320 * this.scale), (int)(320 * this.scale), this.scale);
		leftArc.setRadius(this.arcRadius);
		leftArc.setStyle(ArcStyles.primary());
		leftArc.setStrokeWidth(3.0f);
		// The arc centres are scaled reference points: (96, 110) and (224, 110) become (84, 96.25)
		// and (196, 96.25) at 0.875.
		leftArc.setCenter(96.0f * this.scale, 110.0f * this.scale);
		final ArcGauge rightArc = new ArcGauge(this.getContext(), (int)(320 * this.scale), (int)(320 * this.scale), this.scale);
		rightArc.setRadius(this.arcRadius);
		rightArc.setStyle(ArcStyles.secondary());
		rightArc.setStrokeWidth(3.0f);
		rightArc.setCenter(224.0f * this.scale, 110.0f * this.scale);
		dial.setOverlayDrawer(new ArcProgressDrawer(this, leftArc, rightArc));
		dial.setReferenceSize(referenceSize, this.scale);
		final Rotator secondRotator = new Rotator();
		secondRotator.drawableResId = this.rotator60sResId;
		// In ambient, the seconds rotator switches to transparentResId, while the hour rotator
		// uses its own ambient id.
		secondRotator.ambientDrawableResId = this.transparentResId;
		secondRotator.size = (int)(320.0f * this.scale);
		secondRotator.startIndex = 0;
		secondRotator.minAngle = -50.0f;
		secondRotator.maxAngle = 230.0f;
		secondRotator.steps = 60;
		// Both angle providers count steps downward from the last one, so step 0 matches the end
		// of the time range.
		secondRotator.setAngleProvider(new SecondHandAngleProvider(this));
		dial.addRotator(secondRotator);
		final Rotator hourRotator = new Rotator();
		hourRotator.drawableResId = this.rotator24hResId;
		hourRotator.ambientDrawableResId = this.ambientRotator24hResId;
		hourRotator.size = (int)(320.0f * this.scale);
		hourRotator.startIndex = 0;
		hourRotator.minAngle = -50.0f;
		hourRotator.maxAngle = 230.0f;
		hourRotator.steps = 96;
		// HourMinuteAngleProvider reads hourRotator.steps at each computeAngle call, so the 96 set
		// above is what divides the day.
		hourRotator.setAngleProvider(new HourMinuteAngleProvider(this, hourRotator));
		dial.addRotator(hourRotator);
		dial.setForeground(this.foregroundResId);
		final OffsetLayer group = new OffsetLayer();
		group.setContent(dial);
		// The offset is the scaled reference centre minus half the screen. At 320 it is 160 - 160
		// = 0, and at 280 it is 140 - 140 = 0.
		final int centerX = (int)(160.0f * this.scale);
		final int centerY = (int)(this.scale * 160.0f);
		group.setOffsetX(centerX - this.width / 2);
		group.setOffsetY(centerY - this.height / 2);
		return group;
	}
	
	@Override
	public List getComplications() {
		if (this.complicationList == null) {
			(this.complicationList = new ArrayList()).add(new TimeSource());
		}
		return this.complicationList;
	}
}
