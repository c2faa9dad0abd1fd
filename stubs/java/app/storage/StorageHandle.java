// Stand-in for DataStore's StorageConnection (internal): an open connection to the stored file.
package app.storage;

public interface StorageHandle {
    void close();
}
