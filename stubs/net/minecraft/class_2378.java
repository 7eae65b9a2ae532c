// Stand-in for Minecraft's Registry and DefaultedRegistry: an unknown id gives the default value, if any.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> values = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();
	private final class_2960 defaultId;

	public class_2378(String defaultId) { this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId); }

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		registry.values.put(id, value);
		registry.ids.put(value, id);
		return value;
	}
	/**
	 * Null even when defaulted; Minecraft gives the default id.
	 */
	public class_2960 method_10221(T value) { return ids.get(value); }
	public T method_10223(class_2960 id) { return values.getOrDefault(id, values.get(defaultId)); }
}
