// Stand-in for Minecraft's NbtOps.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;

public class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();

	@Override public class_2520 createMap(Map<String, Object> values) {
		class_2487 compound = new class_2487();
		compound.entries.putAll(values);
		return compound;
	}
	@Override public Map<String, Object> getMap(class_2520 input) { return ((class_2487) input).entries; }
}
