// Stand-in for the watch face engine's settings: it only keeps the enabled flag.
package net.ddroid.aw.watchface.core;

public class FaceSettings {
	private static final FaceSettings INSTANCE = new FaceSettings();
	public boolean enabled;

	public static FaceSettings getInstance() {
		return INSTANCE;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}
}
