/*
 * Holds one value weakly per owner and, after each change, reports the newest value still alive,
 * or null, to the callback.
 */
package dev.hyo.openiap.utils

import java.lang.ref.WeakReference

internal class OwnerScopedValueBinding<T>(
    private val onSelectedValueChanged: (T?) -> Unit,
) {
    private val valuesByOwner = LinkedHashMap<Any, WeakReference<T>>()

    @Synchronized
    fun set(owner: Any, value: T?) {
        // Removing first moves a re-set owner to the end of the insertion order, so its value
        // becomes the newest.
        valuesByOwner.remove(owner)
        if (value != null) {
            valuesByOwner[owner] = WeakReference(value)
        }

        // Remove stale entries and use the most recently registered owner
        // that is still alive (insertion order ensures latest-wins).
        var selectedValue: T? = null
        val iterator = valuesByOwner.entries.iterator()
        while (iterator.hasNext()) {
            val alive = iterator.next().value.get()
            if (alive == null) {
                iterator.remove()
            } else {
                selectedValue = alive
            }
        }
        // Runs while the lock is held, and runs even when the selected value has not changed.
        onSelectedValueChanged(selectedValue)
    }

    @Synchronized
    fun clear() {
        valuesByOwner.clear()
        onSelectedValueChanged(null)
    }
}
