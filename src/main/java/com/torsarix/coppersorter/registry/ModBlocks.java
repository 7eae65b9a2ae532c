/*
 * Builds and registers the mod's two blocks in static fields, routing each through register so
 * both share the "coppersorter" namespace. Both use the same map color, require the correct tool,
 * have explosion resistance 6.0 and are non-opaque; the panel breaks faster with hardness 1.5
 * instead of 2.0.
 */
package com.torsarix.coppersorter.registry;

import com.torsarix.coppersorter.CopperSorterMod;
import com.torsarix.coppersorter.block.MasterControllerBlock;
import com.torsarix.coppersorter.block.SorterPanelBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final class_2248 MASTER_CONTROLLER = register("master_controller",
            new MasterControllerBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15977) // Couleur sur la carte
                    .method_29292() // Nécessite l'outil correct
                    .method_9629(2.0F, 6.0F) // Dureté et résistance aux explosions
                    .method_22488()) // Bloc non opaque
    );

    // LE PANNEAU
    public static final class_2248 SORTER_PANEL = register("sorter_panel",
            new SorterPanelBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_15977)
                    .method_29292()
                    .method_9629(1.5F, 6.0F)
                    .method_22488())
    );

    /**
     * Prefixes the name with the coppersorter namespace, so "sorter_panel" becomes the id
     * coppersorter:sorter_panel in the block registry.
     */
    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("coppersorter", name), block);
    }

    /**
     * Only logs; calling it loads this class, which is when the static fields above are built and
     * registered.
     */
    public static void initialize() {
        CopperSorterMod.LOGGER.info("Enregistrement des blocs pour coppersorter");
    }
}
