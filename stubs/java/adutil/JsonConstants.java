// Stand-in for GMA (play-services-ads) JSON logging constants (closed).
package adutil;

public final class JsonConstants {
    public static final Object defaultValue = null;

    private JsonConstants() {
    }
}
