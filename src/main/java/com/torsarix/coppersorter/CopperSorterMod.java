/*
 * Sets up the mod on startup by registering blocks, items and block entities in turn, then
 * registering a creative tab. The tab lists the master controller, the sorter panel and the
 * engineer wrench.
 */
package com.torsarix.coppersorter;

import com.torsarix.coppersorter.registry.ModBlockEntities;
import com.torsarix.coppersorter.registry.ModBlocks;
import com.torsarix.coppersorter.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopperSorterMod implements ModInitializer {
	public static final String MOD_ID = "coppersorter";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * The lambdas below only read ModItems fields when called, so this tab can be built when the
	 * class loads, before ModItems.initialize runs.
	 */
	public static final class_1761 COPPER_SORTER_TAB = FabricItemGroup.builder()
			.method_47320(() -> new class_1799(ModItems.MASTER_CONTROLLER))
			.method_47321(class_2561.method_43471("itemGroup.coppersorter.copper_sorter_tab"))
			.method_47317((displayContext, entries) -> {
				entries.method_45421(ModItems.MASTER_CONTROLLER);
				entries.method_45421(ModItems.SORTER_PANEL);
				entries.method_45421(ModItems.ENGINEER_WRENCH);
			})
			.method_47324();

	@Override
	public void onInitialize() {
		LOGGER.info("Initialisation du Copper Sorter !");

		ModBlocks.initialize();
		ModItems.initialize();
		ModBlockEntities.initialize();

		// The tab is registered last, under the id coppersorter:copper_sorter_tab built from
		// MOD_ID.
		class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(MOD_ID, "copper_sorter_tab"), COPPER_SORTER_TAB);
	}
}
