// Stand-in for androidx.datastore's PreferenceDataStoreSingletonDelegate (internal): the name of the
// preferences file a DataStore delegate makes, read when the file's path is worked out.
package prefs;

public class DataStoreDelegate {
    public final String name;

    public DataStoreDelegate(String name) {
        this.name = name;
    }
}
