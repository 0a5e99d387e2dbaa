/*
 * Collects int-keyed values in a map and freezes a copy of it as a ValueSet. Values are read back
 * only by type.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds a ValueSet, the ad SDK bridges' typed key/value map keyed by int ids, from put calls. */
public final class ValueSetBuilder {
    /**
     * Shared and backed by an empty map, so every lookup on it gives null.
     */
    public static final ValueSet EMPTY = new MapValueSet(Collections.emptyMap());

    /**
     * A later put under the same key replaces the earlier value: putString(1, "a") then putInt(1,
     * 2) leaves the Integer 2.
     */
    private final Map<Integer, Object> values = new HashMap<>();

    private ValueSetBuilder() {
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        // A copy, so puts made after build do not change sets already built.
        return new MapValueSet(new HashMap<>(values));
    }

    private static final class MapValueSet implements ValueSet {
        private final Map<Integer, Object> values;

        MapValueSet(Map<Integer, Object> values) {
            this.values = values;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            // A missing key or a value of another type gives null: after putInt(1, 5),
            // stringValue(1) is null because an Integer is not a String.
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public String stringValue(int key) {
            return objectValue(key, String.class);
        }
    }
}
