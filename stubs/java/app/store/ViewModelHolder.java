// Stand-in for DataStore's DataStoreImpl write actor (internal), merged into UiResultHandler kind 12: on
// failure the state becomes a FailureResult and an opened storage connection is closed.
package app.store;

import kotlin.Lazy;

public class ViewModelHolder {
    public final StateHolder results = new StateHolder();
    public final Lazy<?> resource;

    public ViewModelHolder(Lazy<?> resource) {
        this.resource = resource;
    }
}
