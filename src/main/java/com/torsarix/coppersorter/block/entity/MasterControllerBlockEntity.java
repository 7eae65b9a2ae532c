package com.torsarix.coppersorter.block.entity;

import com.torsarix.coppersorter.network.CopperNetworkData;
import com.torsarix.coppersorter.registry.ModBlockEntities;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3230;

/**
 * Pulls from the inventory below and pushes each item to the chest its panel registered. At most
 * one successful transfer happens per cooldown cycle.
 */
public class MasterControllerBlockEntity extends class_2586 {

    // Un petit délai pour ne pas spammer le PC à chaque tick (une tentative de transfert toutes les 10 ticks environ)
    private int cooldown = 0;

    public MasterControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.MASTER_CONTROLLER_ENTITY, pos, state);
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8608() || !(world instanceof class_3218 serverWorld)) return;

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // On tente de se connecter au bloc directement en dessous, par sa face du haut
        Storage<ItemVariant> sourceInventory = ItemStorage.SIDED.find(world, pos.method_10074(), class_2350.field_11036);
        // The cooldown only restarts when a source exists, so with no inventory below, the lookup
        // repeats every tick.
        if (sourceInventory == null) return; // S'il n'y a pas de coffre en dessous, rien ne se passe

        // The next 10 ticks only count down, so the next attempt comes on the 11th tick.
        cooldown = 10; // On remet le chrono

        CopperNetworkData network = CopperNetworkData.getServerState(serverWorld.method_8503());

        // On scanne les emplacements de ce coffre (slot par slot)
        for (StorageView<ItemVariant> view : sourceInventory) {
            if (view.isResourceBlank()) continue; // Slot vide, on passe

            ItemVariant resource = view.getResource();
            CopperNetworkData.TargetLocation target = network.getLocation(resource.getItem());

            if (target != null) {
                class_3218 targetWorld = serverWorld.method_8503().method_3847(target.dimension);
                if (targetWorld == null) continue;

                // On réveille le chunk de la destination pour le tri
                class_1923 cPos = new class_1923(target.pos);
                // An unloaded destination chunk gets a temporary ticket so the storage lookup can
                // reach it. The finally block drops that ticket even after the return inside the
                // try.
                boolean wasLoaded = targetWorld.method_8393(cPos.field_9181, cPos.field_9180);
                if (!wasLoaded) {
                    targetWorld.method_14178().method_17297(class_3230.field_19280, cPos, 3, target.pos);
                }

                try {
                    // The destination is looked up without a side.
                    Storage<ItemVariant> destInventory = ItemStorage.SIDED.find(targetWorld, target.pos, null);

                    if (destInventory != null) {
                        try (Transaction transaction = Transaction.openOuter()) {
                            // Up to 64 items are moved per attempt, whatever the item's stack
                            // limit.
                            long maxExtract = 64; // Extraction optimiste du stack
                            long extracted = sourceInventory.extract(resource, maxExtract, transaction);

                            if (extracted > 0) {
                                long inserted = destInventory.insert(resource, extracted, transaction);
                                // If nothing is inserted, the transaction closes uncommitted,
                                // which rolls the extraction back, and the loop moves on to the
                                // next slot.
                                if (inserted > 0) {
                                    // Tout n'a pas pu être inséré (coffre plein ?), on rend le surplus
                                    if (inserted < extracted) {
                                        // The surplus goes back to the source in the same
                                        // transaction. For example, 64 taken and 40 inserted puts
                                        // 24 back.
                                        sourceInventory.insert(resource, extracted - inserted, transaction);
                                    }
                                    transaction.commit();
                                    return; // On a fait notre job, on sort de la fonction pour laisser le tick respirer
                                }
                            }
                        }
                    }
                } finally {
                    if (!wasLoaded) {
                        targetWorld.method_14178().method_17300(class_3230.field_19280, cPos, 3, target.pos);
                    }
                }
            }
        }
    }
}
