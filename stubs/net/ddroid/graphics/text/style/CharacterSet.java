// Stand-in for the engine's character set, which its autofit measures; here it is only kept.
package net.ddroid.graphics.text.style;

public class CharacterSet {
	public String sample;
	public String characters = "";

	public CharacterSet withSample(final String sample) {
		this.sample = sample;
		return this;
	}

	public CharacterSet add(final String characters) {
		this.characters += characters;
		return this;
	}
}
