// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1936 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
	public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("the_nether"));

	private final Map<class_2338, class_2680> states = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final MinecraftServer server;
	private final class_5321<class_1937> key;
	private final boolean client;

	public class_1937(MinecraftServer server, class_5321<class_1937> key, boolean client) { this.server = server; this.key = key; this.client = client; }
	public boolean method_8608() { return client; }
	public MinecraftServer method_8503() { return server; }
	public class_5321<class_1937> method_27983() { return key; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public void method_8544(class_2338 pos) { blockEntities.remove(pos); }
	/**
	 * This is empty here, so nothing is sent to listeners.
	 */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

	// The old block hears it is replaced, a new block entity is made, and each neighbour may change in turn.
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = method_8320(pos);
		old.method_26204().method_9536(old, this, pos, state, false);
		states.put(pos, state);
		if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			blockEntity.method_31662(this);
			blockEntities.put(pos, blockEntity);
		}
		for (class_2350 direction : class_2350.values()) {
			class_2338 neighborPos = pos.method_10093(direction);
			class_2680 neighbor = method_8320(neighborPos);
			class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.method_10153(), state, this, neighborPos, pos);
			if (!updated.equals(neighbor)) method_8652(neighborPos, updated, flags);
		}
		return true;
	}
}
