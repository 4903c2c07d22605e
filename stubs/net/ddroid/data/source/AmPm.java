// Stand-in for the engine's data feed: the half of the day.
package net.ddroid.data.source;

public enum AmPm {
	AM, PM
}
