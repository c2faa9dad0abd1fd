package datastore

import app.datastore.AdWatchStore
import app.datastore.DataStores
import app.datastore.PrefsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Reads a string of the AiChat store (AdWatchStore) under its key: "" when absent. Main reads the last login day with it. */
class StoredValueReader(private val key: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PrefsFlow(AdWatchStore.dataStoreDelegate.data, DataStores.keyOf(key), 2).first()
}
