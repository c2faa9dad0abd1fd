package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * What the app's three Preferences DataStores ("AiChat", "AiChatForever", "AiChatSystem") share.
 */
public final class DataStores {

    private DataStores() {
    }

    /**
     * preferencesDataStore(name) with the library's defaults: no corruption handler, no migrations,
     * and its own IO scope with a SupervisorJob.
     */
    public static ReadOnlyProperty<Context, DataStore<Preferences>> preferencesDataStore(String name) {
        return PreferenceDataStoreDelegateKt.preferencesDataStore(name, null, context -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    /**
     * The key step of the AiChat store (AdWatchStore):
     * SaveIntValue and SaveEncodedStringValue write under it and its readers look up under it. Keys are stored as written, so each stored name is
     * the key literal itself.
     */
    public static String keyOf(String key) {
        return key;
    }
}
