// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3215 {
	private final Map<List<Integer>, Integer> tickets = new HashMap<>();

	/**
	 * Ignores type, radius and argument, unlike Minecraft, which loads the chunks around the
	 * position.
	 */
	public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
		tickets.merge(List.of(pos.field_9181, pos.field_9180), 1, Integer::sum);
	}
	public <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) {
		tickets.computeIfPresent(List.of(pos.field_9181, pos.field_9180), (chunk, count) -> count > 1 ? count - 1 : null);
	}
	public int ticketCount(int chunkX, int chunkZ) { return tickets.getOrDefault(List.of(chunkX, chunkZ), 0); }
}
