package app.datastore;

public final class PrefsFlow implements J6.f_2 {

    public final int mode;
    public final J6.f_2 upstream;
    public final String key;

    public PrefsFlow(J6.f_2 upstream, String key, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object i(J6.g_2 collector, o6.e_2 continuation) {
        // Mode 0 builds an accessor with mode 1; every other mode value falls through to mode 3.
        switch (this.mode) {
            case 0: {
                DataStoreAccessor accessor = new DataStoreAccessor(collector, this.key, 1);
                Object collect = this.upstream.i(accessor, continuation);
                // The suspension marker is passed back so the caller suspends; any other result is
                // replaced by k6.k_2.a.
                return collect == p6.a_2.COROUTINE_SUSPENDED ? collect : k6.k_2.a;
            }
            default: {
                DataStoreAccessor accessor = new DataStoreAccessor(collector, this.key, 3);
                Object collect = this.upstream.i(accessor, continuation);
                return collect == p6.a_2.COROUTINE_SUSPENDED ? collect : k6.k_2.a;
            }
        }
    }
}
