// Stand-in for a GMS internal result value (closed): the value an AtomicReference-backed callback keeps.
package provider;

public class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
