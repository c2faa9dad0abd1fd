// Stand-in for the GMS app-set-ID client (play-services-appset, not a dependency): the delegate it falls back to.
package app.callbacks;

public class AppSetIdClient {
    public Object delegate;
}
