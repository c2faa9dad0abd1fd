// Stand-in for DataStore's state flow (internal): holds the latest state published.
package app.store;

public class StateHolder {
    private volatile Object value;

    public void publish(Object state) {
        value = state;
    }

    public Object getValue() {
        return value;
    }
}
