/*
 * Registers the mod's items: one placeable item for each ModBlocks block plus a standalone wrench.
 * Because the block items read ModBlocks fields, loading this class first initializes ModBlocks,
 * so the blocks exist before their items wrap them.
 */
package com.torsarix.coppersorter.registry;

import com.torsarix.coppersorter.CopperSorterMod;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 MASTER_CONTROLLER = register("master_controller",
            new class_1747(ModBlocks.MASTER_CONTROLLER, new class_1792.class_1793())
    );

    public static final class_1792 SORTER_PANEL = register("sorter_panel",
            new class_1747(ModBlocks.SORTER_PANEL, new class_1792.class_1793())
    );

    // CLE A MOLETTE
    // Pile limitée à un seul exemplaire.
    public static final class_1792 ENGINEER_WRENCH = register("engineer_wrench",
            new class_1792(new class_1792.class_1793().method_7889(1))
    );

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("coppersorter", name), item);
    }

    /**
     * Only logs; the call matters because it loads this class and so runs the registrations above.
     */
    public static void initialize() {
        CopperSorterMod.LOGGER.info("Enregistrement des objets pour coppersorter");
    }
}
