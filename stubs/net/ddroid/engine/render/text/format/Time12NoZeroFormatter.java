// Stand-in for the watch face engine's 12-hour time without a leading zero: "1:05".
package net.ddroid.engine.render.text.format;

public class Time12NoZeroFormatter extends Time12Formatter {
	public Time12NoZeroFormatter() {
		this.pattern = "%d:%02d";
	}
}
