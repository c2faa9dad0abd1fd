// Stand-in for javax.inject.Provider as the GMS code's R8 merge declares it (closed): gives a value.
package inject;

public interface ResponseCallback {
    Object get();
}
