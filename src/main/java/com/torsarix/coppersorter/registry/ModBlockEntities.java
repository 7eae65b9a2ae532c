/*
 * Registers the two block entity types under the "coppersorter" namespace, each binding a
 * constructor to the block from ModBlocks it attaches to. Reading those ModBlocks fields forces
 * that class to initialize first, so the blocks exist before the types that name them.
 */
package com.torsarix.coppersorter.registry;

import com.torsarix.coppersorter.CopperSorterMod;
import com.torsarix.coppersorter.block.entity.MasterControllerBlockEntity;
import com.torsarix.coppersorter.block.entity.SorterPanelBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    // Le contrôleur maître
    public static final class_2591<MasterControllerBlockEntity> MASTER_CONTROLLER_ENTITY = class_2378.method_10230(
            class_7923.field_41181, // Registre des Types d'Entités de Bloc
            class_2960.method_60655("coppersorter", "master_controller_entity"),
            FabricBlockEntityTypeBuilder.create(MasterControllerBlockEntity::new, ModBlocks.MASTER_CONTROLLER).build(null)
    );

    // Le Panneau de tri
    public static final class_2591<SorterPanelBlockEntity> SORTER_PANEL_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("coppersorter", "sorter_panel_entity"),
            FabricBlockEntityTypeBuilder.create(SorterPanelBlockEntity::new, ModBlocks.SORTER_PANEL).build(null)
    );

    /**
     * Only logs, but calling it triggers class initialization, which is when both static
     * registrations above actually run.
     */
    public static void initialize() {
        CopperSorterMod.LOGGER.info("Enregistrement des entités de blocs pour coppersorter");
    }
}
