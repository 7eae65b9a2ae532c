package com.torsarix.coppersorter.block;

import com.torsarix.coppersorter.block.entity.SorterPanelBlockEntity;
import com.torsarix.coppersorter.registry.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class SorterPanelBlock extends class_2248 implements class_2343 {

    /**
     * FACING points from the panel toward the block it hangs on, not toward the player.
     */
    public static final class_2753 FACING = class_2741.field_12525;

    // --- LA MAGIE DES HITBOX (Squelettes des AABB) ---
    private static final class_265 DOWN_SHAPE = class_2248.method_9541(4, 0, 4, 12, 1.5, 12);      // Socle (Posé par terre)
    /**
     * Each shape is an 8 by 8 plate, 1.5 pixels thick, lying against the side that FACING names.
     * For example, NORTH spans z 0 to 1.5 and touches the block at z-1.
     */
    private static final class_265 UP_SHAPE = class_2248.method_9541(4, 14.5, 4, 12, 16, 12);      // Plafond
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(4, 4, 0, 12, 12, 1.5);     // Mur Nord (Face Z-)
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(4, 4, 14.5, 12, 12, 16);   // Mur Sud (Face Z+)
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 4, 4, 1.5, 12, 12);      // Mur Ouest (Face X-)
    private static final class_265 EAST_SHAPE = class_2248.method_9541(14.5, 4, 4, 16, 12, 12);    // Mur Est (Face X+)

    public SorterPanelBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north, and placement always overrides it.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    // Détecte sur quelle face du bloc le joueur a cliqué pour poser le panneau
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // This is the opposite of the clicked side. Clicking the top of a chest gives DOWN, so the
        // panel lies on the chest and points back at it.
        return this.method_9564().method_11657(FACING, ctx.method_8038().method_10153());
    }

    // --- LA FORME VISUELLE ---
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // On renvoie la boîte correspondante à l'orientation du panneau
        return switch (state.method_11654(FACING)) {
            case field_11033 -> DOWN_SHAPE;
            case field_11036 -> UP_SHAPE;
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
        };
    }

    // --- HELPER IMPORTANT POUR LE TRIEUR ---
    // Trouve les coordonnées du coffre derrière le panneau
    public static class_2338 getChestPos(class_2680 state, class_2338 panelPos) {
        // This is one step along FACING, which is the block the panel is attached to. Registry
        // entries are keyed on this position, so a FACING change moves the target.
        return panelPos.method_10093(state.method_11654(FACING));
    }

    // Le panneau se casse quand le bloc qui le porte disparaît
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only the supporting neighbour counts, and only once it becomes air. Any other block
        // placed there keeps the panel.
        if (direction == state.method_11654(FACING) && neighborState.method_26215()) {
            return class_2246.field_10124.method_9564(); // Le panneau se casse s'il n'y a plus de mur
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SorterPanelBlockEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {

        // On vérifie si le bloc est à 100% différent de celui qui était posé (ex: c'est cassé)
        if (!state.method_27852(newState.method_26204())) {
            // This only runs when the block itself changes, so a state change of this same block
            // keeps its filter. The entity is read before super, which can remove it.
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof SorterPanelBlockEntity sorterPanel) {
                sorterPanel.clearFilter(world); // 🧹 Nettoyage du registre !
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Le client répond comme le serveur, sinon il utiliserait aussi l'objet en main (nourriture, seau...)
        if (world.method_8608() && world.method_8321(pos) instanceof SorterPanelBlockEntity
                && !player.method_6047().method_31574(ModItems.SORTER_PANEL) && !player.method_6047().method_31574(ModItems.MASTER_CONTROLLER)) {
            return class_1269.field_5812;
        }
        if (!world.method_8608()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof SorterPanelBlockEntity sorterPanel) {
                class_1799 handStack = player.method_6047(); // L'objet dans la main

                // LOGIQUE DE RETRAIT : On clique avec le poing ou la Clé à Molette
                if (handStack.method_7960() || handStack.method_31574(ModItems.ENGINEER_WRENCH)) {
                    // An empty hand or the wrench clears the panel even when no filter is set, and
                    // the message is shown either way.
                    sorterPanel.clearFilter(world);
                    player.method_7353(class_2561.method_43470("§eFiltre retiré du panneau."), true);
                    return class_1269.field_5812;
                }

                // LOGIQUE D'AJOUT OU MODIFICATION
                if (!handStack.method_31574(ModItems.SORTER_PANEL) && !handStack.method_31574(ModItems.MASTER_CONTROLLER)) {
                    // Any other item, at any count, becomes the filter. If it is refused, the
                    // previous filter stays.
                    if (sorterPanel.trySetFilterItem(world, handStack, state)) {
                        player.method_7353(class_2561.method_43470("§aPanneau assigné à : " + handStack.method_7964().getString()), true);
                    } else {
                        player.method_7353(class_2561.method_43470("§cErreur : Cet objet a déjà une destination sur le réseau !"), true);
                    }
                    return class_1269.field_5812;
                }
            }
        }
        // A held panel or controller, and every client call not caught above, passes here so the
        // held item acts normally, for example to place against the panel.
        return class_1269.field_5811;
    }
}
