package com.torsarix.coppersorter.render;

import com.torsarix.coppersorter.block.SorterPanelBlock;
import com.torsarix.coppersorter.block.entity.SorterPanelBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Client-only. The server must never load this class.
 */
@Environment(EnvType.CLIENT)
public class SorterPanelBlockEntityRenderer implements class_827<SorterPanelBlockEntity> {

    // Constructeur vide appelé par le Registry (obligatoire pour le Renderer)
    public SorterPanelBlockEntityRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(SorterPanelBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = entity.getFilterItem();
        // The return comes before the matrix push, so nothing has to be popped.
        if (stack.method_7960()) return; // On n'affiche pas si c'est vide

        class_2680 state = entity.method_11010();

        // The state can belong to another block. Reading FACING from a state without that property
        // would throw.
        if (!(state.method_26204() instanceof SorterPanelBlock)) return;
        class_2350 facing = state.method_11654(SorterPanelBlock.FACING);

        // Every push needs the pop at the end. All early returns come before this line.
        matrices.method_22903();
        // Offsets and rotations below are applied around the block centre.
        matrices.method_22904(0.5, 0.5, 0.5);

        // --- LE CALCUL DE L'ANGLE ---

        float offset = 0.38625F; // Déplacement vers les bords

        // Offset 0.38625 from the centre puts the item at 0.88625 along the facing axis, 0.11375
        // short of that face.
        switch (facing) {
            case field_11033: // DOWN (Sous le bloc)
                matrices.method_46416(0, -offset, 0);
                // X = -90° pour mettre à plat vers le sol
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
                break;

            case field_11036: // UP (Sur le bloc -> Plafond)
                matrices.method_46416(0, offset, 0);
                // X = 90° pour mettre à plat vers le plafond
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90));
                break;

            case field_11043: // NORTH (Devant / Z-)
                matrices.method_46416(0, 0, -offset);
                // Y = 180°
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
                break;

            // South needs no rotation. The item's fixed display already faces Z+.
            case field_11035: // SOUTH (Derrière / Z+)
                matrices.method_46416(0, 0, offset);
                // Y = 0 (Correspond à l'image de face de la texture)
                break;

            case field_11039: // WEST (Gauche / X-)
                matrices.method_46416(-offset, 0, 0);
                // Y = 90°
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                break;

            case field_11034: // EAST (Droite / X+)
                matrices.method_46416(offset, 0, 0);
                // Y = -90°
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-90));
                break;
            default: break;
        }
        // ----------------------------------------

        // Scale : On garde 0.5 (Moyen)
        matrices.method_22905(0.5F, 0.5F, 0.5F);

        // Rendu de l'item
        class_310.method_1551().method_1480().method_23178(
                stack,
                class_811.field_4319,
                light,
                overlay,
                matrices,
                vertexConsumers,
                entity.method_10997(),
                0
        );

        // Restores the matrix stack for the next renderer.
        matrices.method_22909();
    }
}
