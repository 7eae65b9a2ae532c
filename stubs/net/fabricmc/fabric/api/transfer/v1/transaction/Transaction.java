// Stand-in for Fabric API's Transaction: closing it uncommitted undoes every change made in it, last first.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayDeque;
import java.util.Deque;

public class Transaction implements AutoCloseable {
	private final Deque<Runnable> undo = new ArrayDeque<>();

	/**
	 * Opens even when another is open; Fabric API throws then.
	 */
	public static Transaction openOuter() { return new Transaction(); }
	public void addCloseCallback(Runnable undoOnAbort) { undo.push(undoOnAbort); }
	public void commit() { undo.clear(); }
	@Override public void close() { while (!undo.isEmpty()) undo.pop().run(); }
}
