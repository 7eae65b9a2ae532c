package com.torsarix.coppersorter.block.entity;

import com.torsarix.coppersorter.block.SorterPanelBlock;
import com.torsarix.coppersorter.network.CopperNetworkData;
import com.torsarix.coppersorter.registry.ModBlockEntities;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a one-item copy of the panel's filter. The network entry for that item points at the chest
 * behind the panel.
 */
public class SorterPanelBlockEntity extends class_2586 {

    // Le cerveau individuel du panneau : l'objet dont il a besoin
    private class_1799 filterItem = class_1799.field_8037;

    public SorterPanelBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SORTER_PANEL_ENTITY, pos, state);
    }

    // ASSIGNATION OU MODIFICATION DU FILTRE
    public boolean trySetFilterItem(class_1937 world, class_1799 stack, class_2680 panelState) {
        if (world.method_8608() || stack.method_7960()) return false;

        class_1792 newItem = stack.method_7909();

        // On calcule automatiquement les coordonnées du coffre !
        class_2338 chestPos = SorterPanelBlock.getChestPos(panelState, this.field_11867);
        CopperNetworkData network = CopperNetworkData.getServerState(world.method_8503());

        // 🔄 GESTION FLUIDE DU DOUBLON POUR MODIFICATION
        if (!this.filterItem.method_7960()) {
            // The old entry is dropped first, so the new item is judged without this panel's own
            // claim. Reassigning the same item therefore goes through the same check.
            class_1792 oldItem = this.filterItem.method_7909();
            // On nettoie l'ancien objet du registre avant de tenter le nouveau
            network.removePanel(oldItem, world.method_27983(), chestPos);
        }

        // On tente d'enregistrer le NOUVEAU type dans le réseau du Master
        if (network.registerPanel(newItem, world.method_27983(), chestPos)) {
            // Only on success does the filter change, get saved and get pushed to clients.
            this.filterItem = stack.method_7972();
            // The count is forced to 1, and the held stack itself is never consumed.
            this.filterItem.method_7939(1); // On copie l'objet pour le garder sans le consommer

            method_5431(); // On sauvegarde la donnée
            world.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);

            return true; // Succès
        }

        // Refusé : l'ancien objet reprend sa place sur le réseau
        if (!this.filterItem.method_7960()) {
            // The old entry is restored and the result of registerPanel is ignored. The method
            // still reports failure.
            network.registerPanel(this.filterItem.method_7909(), world.method_27983(), chestPos);
        }
        return false; // L'objet a déjà une destination ailleurs !
    }

    public class_1799 getFilterItem() {
        return filterItem;
    }

    public boolean hasFilter() {
        return !filterItem.method_7960();
    }

    // RETRAIT SPÉCIFIQUE DU FILTRE
    public void clearFilter(class_1937 world) {
        // The registry is only touched on the server and when a filter exists, but the local reset
        // below always happens.
        if (!world.method_8608() && !filterItem.method_7960()) {
            CopperNetworkData network = CopperNetworkData.getServerState(world.method_8503());
            class_2338 chestPos = SorterPanelBlock.getChestPos(this.method_11010(), this.field_11867);

            // On libère le créneau d'objet pour le rendre à nouveau disponible sur tout le réseau
            network.removePanel(filterItem.method_7909(), world.method_27983(), chestPos);
        }

        this.filterItem = class_1799.field_8037;
        this.method_5431();
        if (world != null) {
            world.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // An empty filter writes no key. readNbt maps a missing key back to empty, and getOrThrow
        // throws on malformed data.
        if (this.hasFilter()) {
            class_2520 encodedNbt = class_1799.field_24671.encodeStart(registries.method_57093(class_2509.field_11560), this.filterItem).getOrThrow();
            nbt.method_10566("FilterItem", encodedNbt);
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        if (nbt.method_10545("FilterItem")) {
            this.filterItem = class_1799.field_24671
                    .parse(registries.method_57093(class_2509.field_11560), nbt.method_10580("FilterItem"))
                    .getOrThrow();
        } else {
            this.filterItem = class_1799.field_8037;
        }
    }

    @Nullable
    public class_2596<class_2602> method_38235() {
        // Clients receive the filter through this packet and through the initial chunk data, both
        // built from the full NBT.
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }
}
