// Stand-in for the engine's data feed: the text of an element for a frame.
package net.ddroid.data.source;

public interface TextSource {
	String getText(FaceState state);
}
