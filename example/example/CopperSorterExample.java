/*
 * Runs the mod end to end outside the game: it loads the entrypoints, starts a server on an
 * in-memory save map, builds chests with panels and a controller, ticks, saves, restarts and
 * renders a panel as a client would. chest, place and use are the base steps, panel and controller
 * chain them, and toClient feeds draw. loadMain must come before any helper touches the mod's
 * blocks, and loadClient must come before draw.
 */
package example;

import com.torsarix.coppersorter.CopperSorterMod;
import com.torsarix.coppersorter.block.entity.SorterPanelBlockEntity;
import com.torsarix.coppersorter.network.CopperNetworkData;
import com.torsarix.coppersorter.registry.ModBlockEntities;
import com.torsarix.coppersorter.registry.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// Le rôle du jeu : charger le mod comme Fabric Loader, puis poser, assigner, trier, sauvegarder et dessiner
public class CopperSorterExample {
	/**
	 * 8 >> 4 is 0, so this is chunk (0, 0), the chunk that start keeps ticketed.
	 */
	public static final class_2338 ORIGIN = new class_2338(8, 64, 8);
	public static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};

	public static void loadMain() {
		// Builds each class named under "main" in every fabric.mod.json found and calls
		// onInitialize on it, which registers the blocks, items and tab used below.
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
	}

	public static void loadClient() {
		// draw needs this step: for a type with no registered factory the registry returns null,
		// and draw then throws.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	// Un serveur sur la sauvegarde ; le joueur tient chargé le chunk d'ORIGIN
	public static MinecraftServer start(Map<String, Map<String, class_2487>> save) {
		// The map is the whole save, keyed by dimension id and then by data name, so a later
		// server built on the same map reads what this one saved.
		MinecraftServer server = new MinecraftServer(save);
		load(server.method_3847(class_1937.field_25179), ORIGIN);
		return server;
	}

	public static void load(class_3218 world, class_2338 pos) {
		world.method_14178().method_17297(class_3230.field_19280, new class_1923(pos), 3, pos);
	}

	public static class_2595 chest(class_1937 world, class_2338 pos, class_1799... stacks) {
		world.method_8652(pos, class_2246.field_10034.method_9564(), 3);
		class_2595 chest = (class_2595) world.method_8321(pos);
		for (int slot = 0; slot < stacks.length; slot++) chest.method_5447(slot, stacks[slot]);
		return chest;
	}

	// Le joueur pose le bloc contre la face `side` du bloc en `clicked`
	public static class_2338 place(class_1937 world, class_2248 block, class_2338 clicked, class_2350 side) {
		// The new block sits one step from clicked towards side: field_11034 from (4, 64, 4) gives
		// (5, 64, 4), the position main reads back.
		class_2338 pos = clicked.method_10093(side);
		world.method_8652(pos, block.method_9605(new class_1750(side)), 3);
		return pos;
	}

	// Clic droit, `held` en main
	public static class_1269 use(class_1937 world, class_2338 pos, class_1657 player, class_1799 held) {
		player.mainHandStack = held;
		class_2680 state = world.method_8320(pos);
		// The hit argument is null, so the block's handler gets no hit data.
		return state.method_26204().method_55766(state, world, pos, player, null);
	}

	// Un coffre, et sur sa face est un panneau assigné à `item`
	public static class_2595 panel(class_1937 world, class_2338 chestPos, class_1657 player, class_1792 item, class_1799... stacks) {
		class_2595 chest = chest(world, chestPos, stacks);
		// Whether the claim was taken shows only in player's messages, since the return value is
		// dropped.
		use(world, place(world, ModBlocks.SORTER_PANEL, chestPos, class_2350.field_11034), player, new class_1799(item));
		return chest;
	}

	// Un coffre, et un contrôleur dessus
	public static class_2595 controller(class_1937 world, class_2338 chestPos, class_1799... stacks) {
		class_2595 chest = chest(world, chestPos, stacks);
		place(world, ModBlocks.MASTER_CONTROLLER, chestPos, class_2350.field_11036);
		return chest;
	}

	// Le panneau du client, à la même place, lit le paquet du serveur
	public static SorterPanelBlockEntity toClient(SorterPanelBlockEntity panel) {
		// The copy is built from the packet's position and NBT alone and has no world set, so it
		// holds only what the packet carries.
		class_2622 packet = (class_2622) panel.method_38235();
		SorterPanelBlockEntity copy = new SorterPanelBlockEntity(packet.pos(), panel.method_11010());
		copy.method_58690(packet.method_11290(), REGISTRIES);
		return copy;
	}

	// Ce que le client dessine pour ce panneau, ou null
	public static class_918.Drawn draw(SorterPanelBlockEntity clientPanel) {
		class_918 items = class_310.method_1551().method_1480();
		// Draws pile up in this list across calls, so clearing it first leaves only this panel's
		// draws.
		items.drawn.clear();
		BlockEntityRendererRegistry.get(ModBlockEntities.SORTER_PANEL_ENTITY).create(new class_5614.class_5615())
				.method_3569(clientPanel, 0, new class_4587(), null, 0, 0);
		return items.drawn.isEmpty() ? null : items.drawn.get(0);
	}

	public static void main(String[] args) {
		loadMain();
		loadClient();
		System.out.println(class_7923.field_44687.method_10221(CopperSorterMod.COPPER_SORTER_TAB) + " : "
				+ CopperSorterMod.COPPER_SORTER_TAB.method_47313().stream().map(stack -> stack.method_7909().method_7876()).toList());
		Map<String, Map<String, class_2487>> save = new HashMap<>();
		class_3218 world = start(save).method_3847(class_1937.field_25179);
		class_2595 source = controller(world, ORIGIN, new class_1799(class_1802.field_8620, 20), new class_1799(class_1802.field_8477, 5));
		class_1657 player = new class_1657();
		class_2595 target = panel(world, new class_2338(4, 64, 4), player, class_1802.field_8477);
		// As the tick test shows, one tick moves the 5 diamonds while the unrouted iron stays, so
		// this prints 20 0 -> 5.
		world.method_18765(() -> true);
		System.out.println(player.messages + " ; fers et diamants : " + source.method_5438(0).method_7947() + " " + source.method_5438(1).method_7947() + " -> " + target.method_5438(0).method_7947());
		// Writes the network into save, so the next server still routes diamonds to (4, 64, 4).
		world.method_17983().method_125();
		System.out.println("Après redémarrage : " + CopperNetworkData.getServerState(start(save)).getLocation(class_1802.field_8477).pos);
		class_918.Drawn drawn = draw(toClient((SorterPanelBlockEntity) world.method_8321(new class_2338(5, 64, 4))));
		System.out.println("Dessiné en " + drawn.mode() + " à " + drawn.transform().getTranslation(new org.joml.Vector3f()));
	}
}
