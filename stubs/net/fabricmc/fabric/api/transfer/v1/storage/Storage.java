// Stand-in for Fabric API's Storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;

public interface Storage<T> extends Iterable<StorageView<T>> {
	long insert(T resource, long maxAmount, Transaction transaction);

	long extract(T resource, long maxAmount, Transaction transaction);
}
