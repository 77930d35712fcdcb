/*
 * Supplies a ConfigDataStore for the given file name through the DataStoreBase base class.
 */
package app

import android.content.Context
import unnamed.ConfigDataStore
import unnamed.DataStoreBase

/**
 * Implementation of [DataStoreBase].
 *
 * @param context The application context.
 * @param dataStoreFileName The file name of the DataStore.
 */
internal class DataStoreProvider(
    context: Context,
    override val dataStoreFileName: String
) : DataStoreBase(context) {
    /**
     * Every read calls createOrGetDataStore, and no instance is cached in this class.
     */
    override val dataStore: ConfigDataStore
        get() = createOrGetDataStore()
}
