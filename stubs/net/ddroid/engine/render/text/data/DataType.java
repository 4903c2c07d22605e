// Stand-in for the watch face engine's kinds of weather text, with the factor and offset from the reading's
// unit (°C, m/s).
package net.ddroid.engine.render.text.data;

public enum DataType {
	TEMPERATURE_C(1.0f, 0.0f),
	TEMPERATURE_F(1.8f, 32.0f),
	WIND_SPEED_MPS(1.0f, 0.0f),
	WIND_SPEED_MPH(2.23694f, 0.0f),
	WIND_SPEED_KILO_METER_PER_HOUR(3.6f, 0.0f),
	WIND_SPEED_KNOTS(1.94384f, 0.0f),
	WIND_DIRECTION_NAME(1.0f, 0.0f),
	WEATHER_ICON(1.0f, 0.0f);

	final float factor;
	final float offset;

	DataType(final float factor, final float offset) {
		this.factor = factor;
		this.offset = offset;
	}
}
