// Stand-in for a Dagger/GMS internal provider module (closed): holds the context whose package name CallbackAdapter's get() provides.
package provider;

public class ContextProvider {
    public Object context;

    public ContextProvider(Object context) {
        this.context = context;
    }
}
