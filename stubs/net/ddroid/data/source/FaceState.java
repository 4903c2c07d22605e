// Stand-in for the engine's data feed: what one frame shows.
package net.ddroid.data.source;

public class FaceState {
	/** 0 to 11. */
	public int hour12;
	public int hour24;
	public int minute;
	public int second;
	/** 1 to 12. */
	public int month;
	public int day;
	/** 1 for Sunday to 7 for Saturday. */
	public int dayOfWeek;
	public AmPm amPm;
	public boolean ambient;
	public Readings readings;
}
