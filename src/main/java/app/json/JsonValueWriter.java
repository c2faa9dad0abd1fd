/*
 * Encodes Java values as JSON on an android.util.JsonWriter and acts as both the object context
 * and the value context that registered encoders write through. writeValue picks the output form
 * from the value's runtime type in a fixed order. writeNamedValue pairs a member name with that
 * value and applies ignoreNullValues. Registered ObjectEncoders call back into the add methods,
 * which call writeNamedValue and writeValue again, so nested values are written by recursion on
 * the single JsonWriter.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes values as JSON through android.util.JsonWriter. The key-based add calls write named
 * members and the bare add calls write values.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Used only when no built-in case, serializer, adapter or enum rule matches; it receives this
     * writer after an object has been opened.
     */
    public final ObjectEncoder fallbackAdapter;
    /**
     * When true, a named member whose value is null is left out, name included. When false, it is
     * written as name: null.
     */
    public final boolean ignoreNullValues;
    public final boolean open = true;
    public final JsonWriter writer;
    /**
     * Keyed by exact runtime Class. A subclass does not match its parent's entry, because lookup
     * uses getClass.
     */
    public final HashMap serializers;
    /**
     * Keyed by exact runtime Class, like serializers, but each encoder writes a single bare value
     * instead of an object.
     */
    public final HashMap adapters;

    public JsonValueWriter(
            BufferedWriter out,
            HashMap serializers,
            HashMap adapters,
            ObjectEncoder objectAdapter,
            boolean ignoreNullValues) {
        // One JsonWriter holds the output for the whole encoding, and nothing in this class
        // flushes or closes it.
        this.writer = new JsonWriter(out);
        this.serializers = serializers;
        this.adapters = adapters;
        this.fallbackAdapter = objectAdapter;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, Object value) throws IOException {
        String name = key.getName();
        writeNamedValue(value, name);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, int value) throws IOException {
        String name = key.getName();
        checkOpen();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, long value) throws IOException {
        String name = key.getName();
        checkOpen();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        // JsonWriter writes a null String as JSON null.
        this.writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, Object value) throws IOException {
        writeNamedValue(value, name);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        // JsonWriter throws IllegalArgumentException for NaN or infinite doubles unless it is
        // lenient.
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        checkOpen();
        this.writer.name(name);
        this.writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, float value) throws IOException {
        // Widening keeps the float's binary value, so 0.1f is written as 0.10000000149011612, not
        // 0.1.
        return add(key.getName(), (double) value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, double value) throws IOException {
        return add(key.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor key, boolean value) throws IOException {
        return add(key.getName(), value);
    }

    /**
     * Writes the members of value into the object being written, with no braces of their own.
     */
    @Override
    public ObjectEncoderContext inline(Object value) throws IOException {
        // Only serializers are searched, not adapters or the built-in cases, and a null value
        // throws NullPointerException at getClass.
        ObjectEncoder typeSerializer = (ObjectEncoder) this.serializers.get(value.getClass());
        if (typeSerializer == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        // The encoder writes names into whatever object is currently open on the writer, so inline
        // is only usable inside one.
        typeSerializer.encode(value, this);
        return this;
    }

    /**
     * This writer keeps no child contexts (open never changes), so nested objects are refused.
     */
    @Override
    public ObjectEncoderContext nested(String name) {
        throw new UnsupportedOperationException("Nested contexts are not supported by this writer.");
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor key) {
        // Delegates by name, so this overload throws the same UnsupportedOperationException.
        return nested(key.getName());
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) {
        // Written as one Base64 string, as writeValue does.
        writeValue(value);
        return this;
    }

    /**
     * Checks in this order: null, Number, arrays, Collection, Map, then an exact-class serializer,
     * an exact-class adapter, enum and the fallback. The order settles overlaps: a serializer or
     * adapter registered for an Integer, a List or a Map class is never reached, and an adapter
     * for an enum type takes priority over writing its name.
     */
    public void writeValue(Object value) {
        try {
            JsonWriter writer = this.writer;
            if (value == null) {
                // Null is always written here. Leaving out null members is decided earlier, in
                // writeNamedValue.
                writer.nullValue();
                return;
            }
            if (value instanceof Number) {
                // Every Number subclass takes this path, BigDecimal included, before any
                // registered encoder is consulted.
                writer.value((Number) value);
                return;
            }
            if (value.getClass().isArray()) {
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    checkOpen();
                    // Byte arrays become one Base64 string without line breaks, for example {1, 2,
                    // 3} as AQID, instead of an array of numbers.
                    writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return;
                }
                // Primitive elements are written directly. Number[] and Object[] elements recurse,
                // so nulls, maps and nested arrays inside them get their own forms.
                writer.beginArray();
                int i;
                int length;
                if (value instanceof int[]) {
                    int[] ints = (int[]) value;
                    length = ints.length;
                    for (i = 0; i < length; i++) {
                        writer.value(ints[i]);
                    }
                } else if (value instanceof long[]) {
                    long[] longs = (long[]) value;
                    length = longs.length;
                    for (i = 0; i < length; i++) {
                        long item = longs[i];
                        checkOpen();
                        writer.value(item);
                    }
                } else if (value instanceof double[]) {
                    double[] doubles = (double[]) value;
                    length = doubles.length;
                    for (i = 0; i < length; i++) {
                        writer.value(doubles[i]);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) value;
                    length = booleans.length;
                    for (i = 0; i < length; i++) {
                        writer.value(booleans[i]);
                    }
                } else if (value instanceof Number[]) {
                    Number[] numbers = (Number[]) value;
                    length = numbers.length;
                    for (i = 0; i < length; i++) {
                        writeValue(numbers[i]);
                    }
                } else {
                    Object[] objects = (Object[]) value;
                    length = objects.length;
                    for (i = 0; i < length; i++) {
                        writeValue(objects[i]);
                    }
                }
                writer.endArray();
                return;
            }
            if (value instanceof Collection) {
                Collection collection = (Collection) value;
                // Elements follow the collection's iteration order, and an empty collection gives
                // [].
                writer.beginArray();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    writeValue(iterator.next());
                }
                writer.endArray();
                return;
            }
            if (value instanceof Map) {
                Map map = (Map) value;
                // Entries follow the map's iteration order and each goes through writeNamedValue,
                // so a null entry value obeys ignoreNullValues.
                writer.beginObject();
                Iterator entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    Object key = entry.getKey();
                    try {
                        // A non-String key such as Integer 5 fails this cast and is reported as an
                        // EncodingException that names the key and its class.
                        String name = (String) key;
                        writeNamedValue(entry.getValue(), name);
                    } catch (ClassCastException e) {
                        throw new EncodingException(
                                String.format(
                                        "Only String keys are currently supported in maps, got %s of type %s instead.",
                                        key, key.getClass()),
                                e);
                    }
                }
                writer.endObject();
                return;
            }

            // find [1]: object serializers, written as JSON objects
            Class type = value.getClass();
            // The serializer's members are written between the braces opened and closed around
            // this call.
            ObjectEncoder typeSerializer = (ObjectEncoder) this.serializers.get(type);
            if (typeSerializer != null) {
                writer.beginObject();
                typeSerializer.encode(value, this);
                writer.endObject();
                return;
            }

            // find [2]: value adapters
            Class adapterType = value.getClass();
            ValueEncoder typeAdapter = (ValueEncoder) this.adapters.get(adapterType);
            if (typeAdapter != null) {
                typeAdapter.encode(value, this);
                return;
            }

            // find [3]: enums are written by name
            if (value instanceof Enum) {
                // Enums with no adapter are written by their declared name, not by ordinal or
                // toString.
                String name = ((Enum) value).name();
                checkOpen();
                writer.value(name);
                return;
            }

            // find [4]: fallback adapter, expected to throw
            this.writer.beginObject();
            this.fallbackAdapter.encode(value, this);
            throw null;
        } catch (Throwable thrown) {
            // The caught throwable itself is rethrown, so callers see the original IOException or
            // EncodingException, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With a null value and the name a, true ignoreNullValues writes nothing and false writes
     * "a":null. A non-null value is written after the name through writeValue in both modes.
     */
    public void writeNamedValue(Object value, String name) throws IOException {
        boolean ignoreNullValues = this.ignoreNullValues;
        JsonWriter writer = this.writer;
        if (ignoreNullValues) {
            if (value != null) {
                checkOpen();
                writer.name(name);
                writeValue(value);
            }
        } else {
            checkOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
            } else {
                writeValue(value);
            }
        }
    }

    public void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler sees that path end.
        throw (T) thrown;
    }
}
