// Stand-in for the CSJ ad SDK's ValueSet (SDK not served): a typed key/value map keyed by int ids.
// The app builds one with unnamed.ValueSetBuilder.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    /** The value under key if it is a {@code type}, else null. */
    <T> T objectValue(int key, Class<T> type);

    String stringValue(int key);
}
