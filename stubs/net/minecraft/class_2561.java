// Stand-in for Minecraft's Text: getString gives the literal text, or the key of a translatable one.
package net.minecraft;

public interface class_2561 {
	String getString();

	static class_2561 method_43470(String text) { return () -> text; }
	static class_2561 method_43471(String key) { return () -> key; }
}
