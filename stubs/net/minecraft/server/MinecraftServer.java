// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

	public MinecraftServer(Map<String, Map<String, class_2487>> save) {
		// Creates only the two listed worlds, unlike Minecraft, which creates one for each
		// configured dimension.
		for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180)) {
			worlds.put(key, new class_3218(this, key, save.computeIfAbsent(key.method_29177().toString(), dimension -> new HashMap<>())));
		}
	}

	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
}
