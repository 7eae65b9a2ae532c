// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
	private final class_7225.class_7874 registries = new class_7225.class_7874() {};
	private final Map<String, class_18> states = new HashMap<>();
	private final Map<String, class_2487> saved;

	public class_26(Map<String, class_2487> saved) { this.saved = saved; }

	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		return (T) states.computeIfAbsent(id, key -> saved.containsKey(key) ? type.deserializer().apply(saved.get(key), registries) : type.constructor().get());
	}

	public void method_125() {
		states.forEach((id, state) -> {
			// Dirty states go into an in-memory map, unlike Minecraft, which writes each to a
			// file.
			if (state.method_79()) saved.put(id, state.method_75(new class_2487(), registries));
			state.method_78(false);
		});
	}
}
