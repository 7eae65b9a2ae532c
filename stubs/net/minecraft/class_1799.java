// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Map;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	/**
	 * Writes only id and count and accepts air; the game's codec also writes components and
	 * refuses empty stacks.
	 */
	public static final Codec<class_1799> field_24671 = new Codec<>() {
		@Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
			return new DataResult<>(ops.createMap(Map.of("id", class_7923.field_41178.method_10221(stack.item).toString(), "count", stack.count)));
		}
		@Override public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
			Map<String, Object> map = ops.getMap(input);
			return new DataResult<>(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654((String) map.get("id"))), (Integer) map.get("count")));
		}
	};

	private final class_1792 item;
	private int count;

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public class_1799 method_7972() { return new class_1799(item, count); }
	public class_2561 method_7964() { return class_2561.method_43471(method_7909().method_7876()); }
}
