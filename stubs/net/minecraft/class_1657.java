// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
	public class_1799 mainHandStack = class_1799.field_8037;
	public final List<String> messages = new ArrayList<>();

	public class_1799 method_6047() { return mainHandStack; }
	/**
	 * Records the text only, and the overlay flag is ignored.
	 */
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }
}
