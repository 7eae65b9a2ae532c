/*
 * JUnit tests of the sorter mod, built on the example helpers. JUnit makes a new instance for each
 * test, so each test gets its own save map, server and player, while the registries filled by the
 * static loadMain call are shared. Tests set up chests, panels and a controller through the world.
 * They then check the player's last message, the network's item-to-chest map, slot counts after
 * ticks, NBT and packet round trips, and the rendered transform.
 */
package com.torsarix.coppersorter;

import static example.CopperSorterExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torsarix.coppersorter.block.SorterPanelBlock;
import com.torsarix.coppersorter.block.entity.SorterPanelBlockEntity;
import com.torsarix.coppersorter.network.CopperNetworkData;
import com.torsarix.coppersorter.registry.*;
import com.torsarix.coppersorter.render.SorterPanelBlockEntityRenderer;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class CopperSorterTest {
	static { loadMain(); }

	static final class_1792 DIAMOND = class_1802.field_8477, IRON = class_1802.field_8620;
	static final String REFUSED = "§cErreur : Cet objet a déjà une destination sur le réseau !";
	final Map<String, Map<String, class_2487>> save = new HashMap<>();
	final class_3218 world = start(save).method_3847(class_1937.field_25179);
	final class_1657 player = new class_1657();
	final class_2338 chestA = new class_2338(2, 64, 2), chestB = new class_2338(4, 64, 4);
	/**
	 * The panels sit one step along field_11034 from their chests, at (3, 64, 2) and (5, 64, 4),
	 * which is where panel places them.
	 */
	final class_2338 panelA = chestA.method_10093(class_2350.field_11034), panelB = chestB.method_10093(class_2350.field_11034);

	class_2595 panel(class_1937 in, class_2338 chestPos, class_1792 item, class_1799... stacks) { return example.CopperSorterExample.panel(in, chestPos, player, item, stacks); }
	class_2595 source(class_1799... stacks) { return controller(world, ORIGIN, stacks); }
	CopperNetworkData network(class_3218 in) { return CopperNetworkData.getServerState(in.method_8503()); }
	SorterPanelBlockEntity entity(class_2338 pos) { return (SorterPanelBlockEntity) world.method_8321(pos); }
	String said() { return player.messages.get(player.messages.size() - 1); }
	void tick(int times) { while (times-- > 0) world.method_18765(() -> true); }
	static int count(class_2595 chest, int slot) { return chest.method_5438(slot).method_7947(); }
	static class_1799 stack(class_1792 item, int count) { return new class_1799(item, count); }
	/**
	 * 27 full stacks of iron, which leave no room for another item in a chest of 27 slots.
	 */
	static class_1799[] full() { return Collections.nCopies(27, stack(IRON, 64)).toArray(new class_1799[0]); }
	static <T> T registered(class_2378<T> registry, String path) { return registry.method_10223(class_2960.method_60655("coppersorter", path)); }

	@Test
	void mainEntrypointRegistersBlocksItemsBlockEntitiesAndTab() {
		assertEquals(List.of(ModBlocks.MASTER_CONTROLLER, ModBlocks.SORTER_PANEL, ModItems.SORTER_PANEL, ModBlockEntities.MASTER_CONTROLLER_ENTITY, ModBlockEntities.SORTER_PANEL_ENTITY),
				List.of(registered(class_7923.field_41175, "master_controller"), registered(class_7923.field_41175, "sorter_panel"), registered(class_7923.field_41178, "sorter_panel"),
						registered(class_7923.field_41181, "master_controller_entity"), registered(class_7923.field_41181, "sorter_panel_entity")));
		assertEquals(1, registered(class_7923.field_41178, "engineer_wrench").method_7882());
		class_1761 tab = registered(class_7923.field_44687, "copper_sorter_tab");
		assertTrue(tab.method_7747().method_31574(ModItems.MASTER_CONTROLLER));
		assertEquals("itemGroup.coppersorter.copper_sorter_tab", tab.method_7737().getString());
		assertEquals(List.of(ModItems.MASTER_CONTROLLER, ModItems.SORTER_PANEL, ModItems.ENGINEER_WRENCH), tab.method_47313().stream().map(class_1799::method_7909).toList());
	}

	@Test
	void clientEntrypointRegistersThePanelRenderer() {
		loadClient();
		assertInstanceOf(SorterPanelBlockEntityRenderer.class, BlockEntityRendererRegistry.get(ModBlockEntities.SORTER_PANEL_ENTITY).create(null));
	}

	@Test
	void placingOnAChestFacesTheChest() {
		chest(world, chestA);
		class_2680 state = world.method_8320(place(world, ModBlocks.SORTER_PANEL, chestA, class_2350.field_11034));
		// For a panel on the chest's field_11034 side, the box spans only x 0 to 1.5, against the
		// face that touches the chest.
		assertEquals(class_2248.method_9541(0, 4, 4, 1.5, 12, 12), state.method_26204().method_9530(state, world, panelA, null));
		// getChestPos undoes the placement, stepping back from panelA to chestA.
		assertEquals(chestA, SorterPanelBlock.getChestPos(state, panelA));
		assertNotNull(entity(panelA));
	}

	@Test
	void assigningClaimsAnItemOnce() {
		panel(world, chestA, DIAMOND);
		assertEquals("§aPanneau assigné à : item.minecraft.diamond", said());
		panel(world, chestB, DIAMOND);
		assertEquals(REFUSED, said());
		assertEquals(chestA, network(world).getLocation(DIAMOND).pos);
		// Using the panel with the mod's panel or controller item in hand gives field_5811, on the
		// server as on the client.
		assertEquals(class_1269.field_5811, use(world, panelB, player, new class_1799(ModItems.SORTER_PANEL)));
		assertEquals(class_1269.field_5811, use(world, panelB, player, new class_1799(ModItems.MASTER_CONTROLLER)));
		// A client world with no server: assigning there leaves the server network untouched, yet
		// use still answers field_5812 for a plain item.
		class_1937 client = new class_1937(null, class_1937.field_25179, true);
		panel(client, chestB, IRON);
		assertNull(network(world).getLocation(IRON));
		assertEquals(class_1269.field_5812, use(client, panelB, player, new class_1799(IRON)));
		assertEquals(class_1269.field_5811, use(client, panelB, player, new class_1799(ModItems.SORTER_PANEL)));
	}

	@Test
	void changingFreesTheOldItemOrKeepsItWhenRefused() {
		panel(world, chestA, DIAMOND);
		// Switching panelA to iron frees diamond, so chestB can claim it; panelA's later try at
		// diamond is refused, and panelA keeps iron.
		use(world, panelA, player, new class_1799(IRON));
		panel(world, chestB, DIAMOND);
		assertEquals(chestB, network(world).getLocation(DIAMOND).pos);
		use(world, panelA, player, new class_1799(DIAMOND));
		assertEquals(chestA, network(world).getLocation(IRON).pos);
		assertTrue(entity(panelA).getFilterItem().method_31574(IRON));
	}

	@Test
	void emptyHandOrWrenchClearsTheFilter() {
		// Both an empty hand and the wrench clear the filter; the panel is assigned again on each
		// pass, so both cases start from the same state.
		for (class_1799 held : List.of(class_1799.field_8037, new class_1799(ModItems.ENGINEER_WRENCH))) {
			panel(world, chestA, DIAMOND);
			use(world, panelA, player, held);
			assertEquals("§eFiltre retiré du panneau.", said());
			assertTrue(entity(panelA).getFilterItem().method_7960());
			assertNull(network(world).getLocation(DIAMOND));
		}
	}

	@Test
	void breakingThePanelOrItsChestFreesTheItem() {
		panel(world, chestA, DIAMOND);
		world.method_8652(panelA, class_2246.field_10124.method_9564(), 3);
		assertNull(network(world).getLocation(DIAMOND));
		panel(world, chestB, DIAMOND);
		// Breaking chestB also removes panelB through the world's neighbour update, and that frees
		// the panel's item too.
		world.method_8652(chestB, class_2246.field_10124.method_9564(), 3);
		assertTrue(world.method_8320(panelB).method_26215());
		assertNull(network(world).getLocation(DIAMOND));
	}

	@Test
	void tickMovesOneRoutedStackThenWaitsTheCooldown() {
		// Iron has no panel, so only the 5 diamonds in slot 1 can move.
		class_2595 source = source(stack(IRON, 20), stack(DIAMOND, 5));
		class_2595 target = panel(world, chestA, DIAMOND);
		tick(1);
		assertEquals(5, count(target, 0));
		assertEquals(20, count(source, 0));
		source.method_5447(1, stack(DIAMOND, 3));
		// The first move was on tick 1; ticks 2 to 11 move nothing, and tick 12 takes the 3 new
		// diamonds, giving 5 + 3 = 8.
		tick(10);
		assertEquals(5, count(target, 0));
		tick(1);
		assertEquals(8, count(target, 0));
	}

	@Test
	void partlyFullDestinationGivesTheRestBack() {
		class_2595 source = source(stack(DIAMOND, 10));
		class_1799[] nearlyFull = full();
		// Slot 0 has room for 2 diamonds and every other slot is full of iron, so the target ends
		// at 62 + 2 = 64 and the source keeps 10 - 2 = 8.
		nearlyFull[0] = stack(DIAMOND, 62);
		class_2595 target = panel(world, chestA, DIAMOND, nearlyFull);
		tick(1);
		assertEquals(64, count(target, 0));
		assertEquals(8, count(source, 0));
	}

	@Test
	void fullDestinationLeavesTheSourceAndTriesTheNextStack() {
		class_2595 source = source(stack(DIAMOND, 5), stack(IRON, 7));
		// The diamond chest is full, so the diamonds stay, yet the same tick still moves the 7
		// iron: a stack that cannot go does not use up the move.
		panel(world, chestA, DIAMOND, full());
		class_2595 ironChest = panel(world, chestB, IRON);
		tick(1);
		assertEquals(5, count(source, 0));
		assertEquals(7, count(ironChest, 0));
	}

	@Test
	void routesToAChestInAnotherDimension() {
		source(stack(DIAMOND, 5));
		class_3218 nether = world.method_8503().method_3847(class_1937.field_25180);
		// Loads the nether's chunk (0, 0) so the panel can be set up there; the overworld
		// controller then reaches that chest.
		load(nether, ORIGIN);
		class_2595 target = panel(nether, ORIGIN, DIAMOND);
		tick(1);
		assertEquals(5, count(target, 0));
	}

	@Test
	void wakesAnUnloadedDestinationChunkOnlyForTheMove() {
		source(stack(DIAMOND, 5), stack(IRON, 5));
		// (100, 64, 8) lies in chunk (6, 0), since 100 >> 4 is 6.
		class_2338 far = new class_2338(100, 64, 8);
		load(world, far);
		class_2595 farChest = panel(world, far, DIAMOND), nearChest = panel(world, chestA, IRON);
		// Drops the setup ticket, leaving chunk (6, 0) with no ticket before the tick.
		world.method_14178().method_17300(class_3230.field_19280, new class_1923(far), 3, far);
		tick(1);
		assertEquals(5, count(farChest, 0));
		// The far chest was filled, yet no ticket on (6, 0) outlives the move.
		assertEquals(0, world.method_14178().ticketCount(6, 0));
		// Ticks 2 to 12 cover the cooldown, so by tick 12 the iron has moved, and the ticket that
		// start put on chunk (0, 0) is still the only one there.
		tick(11);
		assertEquals(5, count(nearChest, 0));
		assertEquals(1, world.method_14178().ticketCount(0, 0));
	}

	@Test
	void networkSurvivesARestartAndDropsUnknownItems() {
		panel(world, chestA, DIAMOND);
		world.method_17983().method_125();
		class_2487 unknown = new class_2487();
		unknown.method_10582("Item", "coppersorter:removed");
		// Adds an entry whose item id is not registered to the saved "Network" list before the
		// restart.
		save.get("minecraft:overworld").get("coppersorter_network").method_10554("Network", 10).add(unknown);
		class_3218 restarted = start(save).method_3847(class_1937.field_25179);
		// The unknown entry is dropped rather than kept under field_8162, the id registered as
		// air, while the diamond route survives and still refuses a second claim.
		assertNull(network(restarted).getLocation(class_1802.field_8162));
		assertEquals(chestA, network(restarted).getLocation(DIAMOND).pos);
		panel(restarted, chestB, DIAMOND);
		assertEquals(REFUSED, said());
	}

	@Test
	void panelWritesAndReadsItsFilter() {
		panel(world, chestA, DIAMOND);
		SorterPanelBlockEntity copy = new SorterPanelBlockEntity(panelA, entity(panelA).method_11010());
		copy.method_58690(entity(panelA).method_38244(REGISTRIES), REGISTRIES);
		assertTrue(copy.getFilterItem().method_31574(DIAMOND));
		use(world, panelA, player, class_1799.field_8037);
		class_2487 empty = entity(panelA).method_38244(REGISTRIES);
		// An empty filter writes no FilterItem key, and reading such NBT into copy, which held a
		// diamond, clears its filter.
		assertFalse(empty.method_10545("FilterItem"));
		copy.method_58690(empty, REGISTRIES);
		assertTrue(copy.getFilterItem().method_7960());
	}

	@Test
	void clientPanelReadsTheUpdatePacket() {
		panel(world, chestA, DIAMOND);
		assertTrue(toClient(entity(panelA)).getFilterItem().method_31574(DIAMOND));
	}

	@Test
	void rendererDrawsTheFilterTowardsTheChestForEachFacing() {
		loadClient();
		// Expected turns in degrees about x and y for each facing, indexed by the facing's
		// ordinal.
		float[][] turns = {{-90, 0}, {90, 0}, {0, 180}, {0, 0}, {0, 90}, {0, -90}};
		chest(world, ORIGIN);
		for (class_2350 facing : class_2350.values()) {
			// Clicking the chest's side opposite to facing puts the panel where facing points from
			// it back to the chest.
			class_2338 pos = place(world, ModBlocks.SORTER_PANEL, ORIGIN, facing.method_10153());
			use(world, pos, player, new class_1799(DIAMOND));
			class_918.Drawn drawn = draw(toClient(entity(pos)));
			float offset = 0.38625f, turn[] = turns[facing.ordinal()];
			// The transform is the block centre, pushed 0.38625 towards the chest, then turned and
			// halved: for a facing with x = 1 the translation is (0.88625, 0.5, 0.5).
			Matrix4f expected = new Matrix4f().translate(0.5f + offset * facing.x, 0.5f + offset * facing.y, 0.5f + offset * facing.z)
					.rotateXYZ((float) Math.toRadians(turn[0]), (float) Math.toRadians(turn[1]), 0).scale(0.5f);
			assertTrue(expected.equals(drawn.transform(), 1e-5f), facing.name());
			assertEquals(class_811.field_4319, drawn.mode());
			use(world, pos, player, class_1799.field_8037);
			assertNull(draw(toClient(entity(pos))));
		}
	}
}
