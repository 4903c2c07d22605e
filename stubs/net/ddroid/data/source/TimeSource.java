// Stand-in for the engine's data feed: the wall clock.
package net.ddroid.data.source;

import android.icu.util.Calendar;

public class TimeSource {
	public FaceState current() {
		final Calendar calendar = Calendar.getInstance();
		final FaceState state = new FaceState();
		state.hour12 = calendar.get(Calendar.HOUR);
		state.hour24 = calendar.get(Calendar.HOUR_OF_DAY);
		state.minute = calendar.get(Calendar.MINUTE);
		state.second = calendar.get(Calendar.SECOND);
		state.month = calendar.get(Calendar.MONTH) + 1;
		state.day = calendar.get(Calendar.DAY_OF_MONTH);
		state.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		state.amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? AmPm.AM : AmPm.PM;
		state.readings = Readings.getInstance();
		return state;
	}
}
