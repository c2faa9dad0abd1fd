// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (library internal): an object already of the interface passes as it is; anything else is not one.
package boundary;

public final class BoundaryProxies {
    private BoundaryProxies() {
    }

    public static <T> T castTo(Class<T> type, Object object) {
        return object == null ? null : type.isInstance(object) ? type.cast(object) : null;
    }
}
