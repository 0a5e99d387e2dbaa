// Stand-in for the CSJ ad SDK's Bridge protocol (SDK not served): an object that answers numbered
// calls and exports its state as a ValueSet.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet params, Class<T> type);

    ValueSet values();
}
