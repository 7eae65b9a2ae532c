// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = register("air"), field_8477 = register("diamond"), field_8620 = register("iron_ingot");

	private static class_1792 register(String id) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), new class_1792(new class_1792.class_1793()));
	}
}
