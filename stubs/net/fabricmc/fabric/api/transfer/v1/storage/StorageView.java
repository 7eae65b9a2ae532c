// Stand-in for Fabric API's StorageView.
package net.fabricmc.fabric.api.transfer.v1.storage;

public interface StorageView<T> {
	boolean isResourceBlank();
	T getResource();
	long getAmount();
}
