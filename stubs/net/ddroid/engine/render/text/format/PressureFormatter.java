// Stand-in for the watch face engine's pressure: inches of mercury with two decimals for INCH_HG, else whole hPa;
// empty while the reading has not arrived.
package net.ddroid.engine.render.text.format;

import java.util.Locale;

import net.ddroid.data.source.FaceState;
import net.ddroid.data.source.TextSource;

public class PressureFormatter implements TextSource {
	private final String unit;

	public PressureFormatter(final String unit) {
		this.unit = unit;
	}

	@Override
	public String getText(final FaceState state) {
		final Float pressure = state.readings.pressure;
		if (pressure == null) {
			return "";
		}
		if ("INCH_HG".equals(this.unit)) {
			return String.format(Locale.ROOT, "%.2f", pressure / 33.8639f);
		}
		return String.valueOf(Math.round(pressure));
	}
}
