// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final class_3215 chunkManager = new class_3215();
	private final class_26 persistentStateManager;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, Map<String, class_2487> savedData) {
		super(server, key, false);
		persistentStateManager = new class_26(savedData);
	}

	public class_3215 method_14178() { return chunkManager; }
	public class_26 method_17983() { return persistentStateManager; }
	public boolean method_8393(int chunkX, int chunkZ) { return chunkManager.ticketCount(chunkX, chunkZ) > 0; }
	@Override public class_2586 method_8321(class_2338 pos) { return method_8393(pos.x() >> 4, pos.z() >> 4) ? super.method_8321(pos) : null; }

	/**
	 * Ticks only block entities, unlike Minecraft, which also ticks entities, weather and time.
	 */
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		for (class_2338 pos : List.copyOf(blockEntities.keySet())) {
			class_2586 blockEntity = method_8321(pos);
			if (blockEntity != null) tick(blockEntity);
		}
	}

	private <T extends class_2586> void tick(T blockEntity) {
		class_2680 state = blockEntity.method_11010();
		class_5558<T> ticker = state.method_26204() instanceof class_2343 provider ? provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017()) : null;
		if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
	}
}
