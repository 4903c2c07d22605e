// Stand-in for the watch face engine's draw modes.
package net.ddroid.settings;

public class DrawModes {
	public static final String DEFAULT_MODE = "DEFAULT_MODE";
}
