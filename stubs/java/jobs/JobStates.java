// Stand-in for kotlinx.coroutines job internals (JobSupport states are internal) (JobSupportKt.unboxState): the value of a completed job's state.
package jobs;

public final class JobStates {
    private JobStates() {
    }

    public static Object unwrap(Object state) {
        return state instanceof Boxed ? ((Boxed) state).value : state;
    }

    /** A completed state that wraps its value. */
    public static final class Boxed {
        public final Object value;

        public Boxed(Object value) {
            this.value = value;
        }
    }
}
