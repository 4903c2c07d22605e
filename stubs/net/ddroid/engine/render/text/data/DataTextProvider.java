// Stand-in for the watch face engine's weather text: converted and rounded, then the suffix; the direction's
// name; the icon's glyph. Empty while its reading has not arrived.
package net.ddroid.engine.render.text.data;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.Readings;
import net.ddroid.data.source.TextSource;

public class DataTextProvider implements TextSource {
	private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
	private final DataType type;
	private final String suffix;

	public DataTextProvider(final DataType type) {
		this(type, "");
	}

	public DataTextProvider(final DataType type, final String suffix) {
		this.type = type;
		this.suffix = suffix;
	}

	@Override
	public String getText(final FaceState state) {
		final Readings readings = state.readings;
		final Float value;
		switch (this.type) {
		case WEATHER_ICON:
			return readings.weatherIcon == null ? "" : readings.weatherIcon;
		case WIND_DIRECTION_NAME:
			return readings.windDirection == null ? "" : DIRECTIONS[Math.floorMod(Math.round(readings.windDirection / 45.0f), 8)];
		case TEMPERATURE_C:
		case TEMPERATURE_F:
			value = readings.temperature;
			break;
		default:
			value = readings.windSpeed;
		}
		return value == null ? "" : Math.round(value * this.type.factor + this.type.offset) + this.suffix;
	}
}
