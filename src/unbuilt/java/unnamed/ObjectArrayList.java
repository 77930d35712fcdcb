/*
 * Growable array-backed list that can be frozen. Every mutator calls ensureMutable first and bumps
 * modCount, and slots at or past size hold no live elements. EMPTY is a shared immutable
 * zero-length instance, and mutableCopyWithCapacity makes writable copies of it or of any other
 * list.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
	public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
	public Object[] elements;
	public int size;

	public ObjectArrayList(Object[] obj, int i, boolean isMutable) {
		super(isMutable);
		this.elements = obj;
		this.size = i;
	}

	@Override
	public final ProtoList mutableCopyWithCapacity(int i) {
		// The new capacity must hold every current element, so a smaller request throws instead of
		// truncating.
		if (i >= this.size) {
			Object[] newObj = Arrays.copyOf(this.elements, i);
			return new ObjectArrayList(newObj, this.size, true);
		}
		ProviderAdapter.throwIllegalArgumentEmpty();
		return null;
	}

	@Override
	public final void add(int i, Object obj) {
		ensureMutable();
		if (i < 0 || i > this.size) {
			ProviderAdapter.throwIndexOutOfBounds(IndexMessages.build(i, "Index:", ", Size:"), this.size);
			return;
		}
		if (this.size < this.elements.length) {
			System.arraycopy(this.elements, i, this.elements, i + 1, this.size - i);
		} else {
			// Grows by half plus one: a full list of 4 moves to capacity 7, and the +1 lets an
			// empty zero-length array grow to 1.
			int size = (this.size * 3) / 2 + 1;
			Object[] newObj = new Object[size];
			// Copies the prefix and the shifted suffix into the new array in one pass, leaving
			// slot i open for the new element.
			System.arraycopy(this.elements, 0, newObj, 0, i);
			System.arraycopy(this.elements, i, newObj, i + 1, this.size - i);
			this.elements = newObj;
		}
		this.elements[i] = obj;
		this.size += 1;
		this.modCount += 1;
	}

	public final void checkIndex(int i) {
		if (i < 0 || i >= this.size) {
			ProviderAdapter.throwIndexOutOfBounds(IndexMessages.build(i, "Index:", ", Size:"), this.size);
		}
	}

	@Override
	public final Object get(int i) {
		checkIndex(i);
		return this.elements[i];
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final Object remove(int i) {
		ensureMutable();
		checkIndex(i);
		Object obj = this.elements[i];
		// Removing the last element needs no shift.
		if (i < this.size - 1) {
			System.arraycopy(this.elements, i + 1, this.elements, i, (this.size - i) - 1);
		}
		this.size -= 1;
		this.modCount += 1;
		return obj;
	}

	@Override
	public final Object set(int i, Object obj) {
		ensureMutable();
		checkIndex(i);
		Object obj2 = this.elements[i];
		this.elements[i] = obj;
		this.modCount += 1;
		return obj2;
	}

	@Override
	public final boolean add(Object obj) {
		ensureMutable();
		if (this.size == this.elements.length) {
			// Uses the same half-plus-one growth as indexed add, so an EMPTY-derived copy of
			// capacity 0 grows to 1 on its first add.
			this.elements = Arrays.copyOf(this.elements, ((this.size * 3) / 2) + 1);
		}
		Object[] array = this.elements;
		int size = this.size;
		this.size = size + 1;
		array[size] = obj;
		this.modCount += 1;
		return true;
	}
}
