// Stand-in for the engine's data feed: the latest readings that the phone's companion sends (it
// can't be had here; the example host and the tests fill them). Null means not arrived yet.
package net.ddroid.data.source;

public class Readings {
	private static final Readings INSTANCE = new Readings();
	public final LevelReadings levels = new LevelReadings();
	/** Degrees Celsius. */
	public Float temperature;
	/** Metres per second. */
	public Float windSpeed;
	/** Degrees, 0 for north. */
	public Float windDirection;
	/** Hectopascals. */
	public Float pressure;
	/** The glyph of the weather icon font. */
	public String weatherIcon;

	public static Readings getInstance() {
		return INSTANCE;
	}
}
