// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	final Map<String, Object> entries = new HashMap<>();

	@Override public byte method_10711() { return 10; }
	public void method_10566(String key, class_2520 element) { entries.put(key, element); }
	public class_2520 method_10580(String key) { return (class_2520) entries.get(key); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public boolean method_10573(String key, int type) { return entries.get(key) instanceof class_2520 element && element.method_10711() == type; }
	/**
	 * Strings and longs are kept raw rather than as elements, so the typed check and the element
	 * getter miss them, unlike Minecraft.
	 */
	public void method_10582(String key, String value) { entries.put(key, value); }
	public String method_10558(String key) { return entries.get(key) instanceof String value ? value : ""; }
	public void method_10544(String key, long value) { entries.put(key, value); }
	public long method_10537(String key) { return entries.get(key) instanceof Long value ? value : 0; }
	public class_2499 method_10554(String key, int type) {
		return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type) ? list : new class_2499();
	}
}
