// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
	protected class_4970(class_2251 settings) {}

	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return new class_265(0, 0, 0, 1, 1, 1); }
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (state.method_26204() instanceof class_2343 && !state.method_27852(newState.method_26204())) world.method_8544(pos);
	}
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }

	/**
	 * Every setter ignores its arguments and records nothing, unlike Minecraft, where they set
	 * color, hardness and other values.
	 */
	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_29292() { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_22488() { return this; }
	}
}
