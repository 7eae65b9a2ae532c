/*
 * Links the sorter panel's block entity type to its renderer on the client only, so the panel's
 * stored filter can be drawn in the world.
 */
package com.torsarix.coppersorter;

import com.torsarix.coppersorter.registry.ModBlockEntities;
import com.torsarix.coppersorter.render.SorterPanelBlockEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class CopperSorterClient implements ClientModInitializer {

    /**
     * The renderer type is passed as a constructor reference, so one renderer is created per
     * renderer context.
     */
    @Override
    public void onInitializeClient() {
        // Liaison du BlockEntity avec son Renderer 3D
        BlockEntityRendererRegistry.register(ModBlockEntities.SORTER_PANEL_ENTITY, SorterPanelBlockEntityRenderer::new);
    }
}
