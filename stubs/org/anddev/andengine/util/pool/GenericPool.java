// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.util.pool;

import java.util.ArrayList;

/**
 * Hands out recycled items, making a new one only when none is left.
 */
public abstract class GenericPool<T> {

	private final ArrayList<T> mAvailableItems = new ArrayList<>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return this.mAvailableItems.isEmpty() ? this.onAllocatePoolItem() : this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
	}

	public synchronized void recyclePoolItem(final T pItem) {
		if (pItem == null) {
			throw new IllegalArgumentException("Cannot recycle null item!");
		}
		this.mAvailableItems.add(pItem);
	}

}
