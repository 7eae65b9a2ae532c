// Stand-in for Fabric API's ItemStorage.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Iterator;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2595;

public class ItemStorage {
	/**
	 * Finds only chest entities and ignores the side; Fabric's lookup also wraps other
	 * inventories.
	 */
	public static final BlockApiLookup<Storage<ItemVariant>, class_2350> SIDED =
			(world, pos, side) -> world.method_8321(pos) instanceof class_2595 inventory ? new InventoryStorage(inventory) : null;

	private record InventoryStorage(class_2595 inventory) implements Storage<ItemVariant> {
		// Fills the stacks of that item first, then the empty slots.
		@Override public long insert(ItemVariant resource, long maxAmount, Transaction transaction) {
			long inserted = 0;
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < inventory.method_5439(); slot++) {
					class_1799 stack = inventory.method_5438(slot);
					if (pass == 0 ? stack.method_31574(resource.getItem()) : stack.method_7960()) {
						inserted += move(slot, resource, Math.min(maxAmount - inserted, resource.getItem().method_7882() - stack.method_7947()), transaction);
					}
				}
			}
			return inserted;
		}

		@Override public long extract(ItemVariant resource, long maxAmount, Transaction transaction) {
			long extracted = 0;
			for (int slot = 0; slot < inventory.method_5439(); slot++) {
				class_1799 stack = inventory.method_5438(slot);
				if (stack.method_31574(resource.getItem())) extracted -= move(slot, resource, -Math.min(maxAmount - extracted, stack.method_7947()), transaction);
			}
			return extracted;
		}

		private long move(int slot, ItemVariant resource, long amount, Transaction transaction) {
			class_1799 old = inventory.method_5438(slot);
			transaction.addCloseCallback(() -> inventory.method_5447(slot, old));
			inventory.method_5447(slot, resource.toStack(old.method_7947() + (int) amount));
			// Marks the chest changed at once, even if the transaction is then undone; Fabric's
			// storage does this only on final commit.
			inventory.method_5431();
			return amount;
		}

		@Override public Iterator<StorageView<ItemVariant>> iterator() {
			return IntStream.range(0, inventory.method_5439()).<StorageView<ItemVariant>>mapToObj(slot -> new SlotView(inventory, slot)).iterator();
		}

		private record SlotView(class_2595 inventory, int slot) implements StorageView<ItemVariant> {
			@Override public boolean isResourceBlank() { return inventory.method_5438(slot).method_7960(); }
			@Override public ItemVariant getResource() { return new ItemVariant(inventory.method_5438(slot).method_7909()); }
			@Override public long getAmount() { return inventory.method_5438(slot).method_7947(); }
		}
	}
}
