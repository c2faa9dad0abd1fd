/*
 * Wraps a Kotlin one-argument function so it can be registered as a LiveData Observer. Each change
 * delivered to onChanged goes unchanged to the wrapped function. The wrapper also exposes that
 * function through FunctionAdapter and bases equals and hashCode on it. Two wrappers built around
 * the same function therefore compare equal, so lookups keyed on observers treat them as one. The
 * kind number is stored, but every branch of each switch does the same thing, so behaviour does
 * not depend on it.
 */
package app.billing;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/** Adapts a Kotlin function to a LiveData observer. */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Kept from construction and switched on in every method. Any int, including a negative one,
     * not listed falls to the default branch.
     */
    public final int kind;
    /**
     * The wrapped function, held as a Lambda. It is set once in the constructor and serves as the
     * identity for equality.
     */
    public final Lambda target;

    /**
     * The function must be a Kotlin Lambda subclass; any other Function1 implementation fails the
     * cast with ClassCastException. A null function is stored as null, and onChanged, equals and
     * hashCode then throw NullPointerException.
     */
    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        // Each case stores the same cast function, so the assignment is identical whatever kind is
        // passed.
        switch (kind) {
            case 1: this.target = (Lambda) function; break;
            case 2: this.target = (Lambda) function; break;
            case 3: this.target = (Lambda) function; break;
            case 4: this.target = (Lambda) function; break;
            case 5: this.target = (Lambda) function; break;
            case 6: this.target = (Lambda) function; break;
            case 7: this.target = (Lambda) function; break;
            case 8: this.target = (Lambda) function; break;
            case 9: this.target = (Lambda) function; break;
            case 10: this.target = (Lambda) function; break;
            case 11: this.target = (Lambda) function; break;
            case 12: this.target = (Lambda) function; break;
            case 13: this.target = (Lambda) function; break;
            case 14: this.target = (Lambda) function; break;
            default: this.target = (Lambda) function; break;
        }
    }

    /**
     * Returns the same object as target, cast back to Function1. equals on another wrapper reads
     * this to get the function it compares against.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0: return (Function1) target;
            case 1: return (Function1) target;
            case 2: return (Function1) target;
            case 3: return (Function1) target;
            case 4: return (Function1) target;
            case 5: return (Function1) target;
            case 6: return (Function1) target;
            case 7: return (Function1) target;
            case 8: return (Function1) target;
            case 9: return (Function1) target;
            case 10: return (Function1) target;
            case 11: return (Function1) target;
            case 12: return (Function1) target;
            case 13: return (Function1) target;
            default: return (Function1) target;
        }
    }

    /**
     * LiveData calls this with each new value. The value, null included, goes straight to the
     * function, and its return value is dropped.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: { ((Function1) target).invoke(obj); break; }
            case 1: { ((Function1) target).invoke(obj); break; }
            case 2: { ((Function1) target).invoke(obj); break; }
            case 3: { ((Function1) target).invoke(obj); break; }
            case 4: { ((Function1) target).invoke(obj); break; }
            case 5: { ((Function1) target).invoke(obj); break; }
            case 6: { ((Function1) target).invoke(obj); break; }
            case 7: { ((Function1) target).invoke(obj); break; }
            case 8: { ((Function1) target).invoke(obj); break; }
            case 9: { ((Function1) target).invoke(obj); break; }
            case 10: { ((Function1) target).invoke(obj); break; }
            case 11: { ((Function1) target).invoke(obj); break; }
            case 12: { ((Function1) target).invoke(obj); break; }
            case 13: { ((Function1) target).invoke(obj); break; }
            default: { ((Function1) target).invoke(obj); break; }
        }
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * target under target's own equals. Null, plain observers and other types give false. Neither
     * wrapper's kind plays a part, so wrappers of kind 0 and kind 9 around one function are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0: { boolean ret = false;
                // Both checks are needed. An object that wraps the same function but is not an
                // Observer is never equal, and neither is an Observer that exposes no delegate.
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 1: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 2: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 3: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 4: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 5: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 6: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 7: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 8: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 9: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 10: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 11: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 12: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            case 13: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
            default: { boolean ret = false;
                if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                    Function<?> fn = ((FunctionAdapter) obj).getFunctionDelegate();
                    ret = target.equals(fn);
                }
                return ret; }
        }
    }

    /**
     * Uses target's hash, so wrappers that are equal under equals, and so share an equal target,
     * also share a hash code, as hash-based sets and maps require.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0: return target.hashCode();
            case 1: return target.hashCode();
            case 2: return target.hashCode();
            case 3: return target.hashCode();
            case 4: return target.hashCode();
            case 5: return target.hashCode();
            case 6: return target.hashCode();
            case 7: return target.hashCode();
            case 8: return target.hashCode();
            case 9: return target.hashCode();
            case 10: return target.hashCode();
            case 11: return target.hashCode();
            case 12: return target.hashCode();
            case 13: return target.hashCode();
            default: return target.hashCode();
        }
    }
}
