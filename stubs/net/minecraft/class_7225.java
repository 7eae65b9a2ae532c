// Stand-in for Minecraft's RegistryWrapper; its WrapperLookup hands the ops on as they are.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
	interface class_7874 {
		default <T> DynamicOps<T> method_57093(DynamicOps<T> ops) { return ops; }
	}
}
