// Stand-in for the engine's data feed: the left and right levels, in percent.
package net.ddroid.data.source;

public class LevelReadings {
	public float leftLevel;
	public float rightLevel;
}
