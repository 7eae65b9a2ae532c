/*
 * A block that creates a controller block entity when placed. For that entity's registered type
 * only, it gives the world a ticker that forwards the tick's world, position and state to the
 * entity's own tick.
 */
package com.torsarix.coppersorter.block;

import com.torsarix.coppersorter.block.entity.MasterControllerBlockEntity;
import com.torsarix.coppersorter.registry.ModBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class MasterControllerBlock extends class_2248 implements class_2343 {

    public MasterControllerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each call returns a new entity, so none of its state carries over from an earlier block
        // at pos.
        return new MasterControllerBlockEntity(pos, state);
    }

    // Le contrôleur trie le coffre du dessous à chaque tick du monde
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Any other type gets no ticker, so only a controller's own entity ever reaches the cast
        // below.
        if (type != ModBlockEntities.MASTER_CONTROLLER_ENTITY) return null;
        return (tickWorld, pos, tickState, blockEntity) -> ((MasterControllerBlockEntity) blockEntity).tick(tickWorld, pos, tickState);
    }
}
