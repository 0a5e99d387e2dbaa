/*
 * Tests four SDK bridges that are driven by a numeric call id plus a ValueSet of numbered params
 * and that report their state through values(). Each test builds params, calls the bridge, then
 * reads back the wrapped object or values() by numeric key. The tests cover known ids, unknown ids
 * and null params. They also cover bridges built around null, where values() must fall back to
 * defaults.
 */
package com.bytedance.sdk.openadsdk

import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.api.download.DownloadEventBridge
import com.bytedance.sdk.openadsdk.api.download.DownloadShortInfoBridge
import com.bytedance.sdk.openadsdk.api.plugin.loader.PluginBridge
import com.bytedance.sdk.openadsdk.h.fullscreen.FullScreenVideoBridge
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.model.DownloadShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ValueSetBuilder

class BridgesTest {
    /**
     * Applies the block to a fresh ValueSetBuilder, so each call site lists only its puts.
     */
    private fun params(build: ValueSetBuilder.() -> Unit): ValueSet = ValueSetBuilder.create().apply(build).build()

    @Test
    fun downloadEventBridgeWritesSceneAndReferThroughToItsConfig() {
        val config = DownloadEventConfig()
        val bridge = DownloadEventBridge(config)
        // Id 223515 with int param 223516 sets the config's download scene and returns null. Id
        // 223517 with string param 223518 sets the string later read under key 223500.
        assertNull(bridge.call(223515, params { putInt(223516, 7) }, Any::class.java))
        bridge.call(223517, params { putString(223518, "feed") }, Any::class.java)
        assertEquals(7, config.downloadScene)
        // values() reads through to the config, so the scene set by the call shows up under key
        // 223510.
        assertEquals(7, bridge.values().objectValue(223510, Integer::class.java))
        assertEquals("feed", bridge.values().stringValue(223500))
        // An unknown id and known ids without params change nothing.
        bridge.call(1, params { putInt(223516, 9) }, Any::class.java)
        bridge.call(223515, null, Any::class.java)
        assertEquals(7, bridge.values().objectValue(223510, Integer::class.java))
        // Key 223511 is a Boolean that no call here sets, and it reads false.
        assertEquals(false, bridge.values().objectValue(223511, java.lang.Boolean::class.java))

        // With a null config the call is ignored, and values() gives null for the string key and 0
        // for the int key.
        val empty = DownloadEventBridge(null)
        empty.call(223517, params { putString(223518, "lost") }, Any::class.java)
        assertNull(empty.values().stringValue(223500))
        assertEquals(0, empty.values().objectValue(223510, Integer::class.java))
    }

    @Test
    fun downloadShortInfoBridgeExportsTheInfoAndTestsEquality() {
        // Each field gets a distinct value, so each key from 223702 to 223708 can be matched to
        // exactly one field.
        val info = DownloadShortInfo().apply {
            id = 42; status = 2; totalBytes = 1000; currentBytes = 250; fileName = "a.apk"; failStatus = 3; onlyWifi = true
        }
        val bridge = DownloadShortInfoBridge(info)
        val values = bridge.values()
        assertEquals(42L, values.objectValue(223702, java.lang.Long::class.java))
        assertEquals(2, values.objectValue(223703, Integer::class.java))
        assertEquals(1000L, values.objectValue(223704, java.lang.Long::class.java))
        assertEquals(250L, values.objectValue(223705, java.lang.Long::class.java))
        assertEquals("a.apk", values.stringValue(223706))
        assertEquals(3, values.objectValue(223707, Integer::class.java))
        assertEquals(true, values.objectValue(223708, java.lang.Boolean::class.java))
        // Id 223700 compares the object in param 223709 with the wrapped info: the same instance
        // gives true and a fresh DownloadShortInfo gives false. Id 223701 returns the wrapped
        // info's hashCode.
        assertEquals(true, bridge.call(223700, params { putObject(223709, info) }, Any::class.java))
        assertEquals(false, bridge.call(223700, params { putObject(223709, DownloadShortInfo()) }, Any::class.java))
        assertEquals(info.hashCode(), bridge.call(223701, null, Any::class.java))
        assertNull(bridge.call(5, null, Any::class.java))

        // Wrapping null yields defaults: -1 for the id and status, an empty file name, 0 for the
        // fail status and false for the wifi flag.
        val none = DownloadShortInfoBridge(null).values()
        assertEquals(-1L, none.objectValue(223702, java.lang.Long::class.java))
        assertEquals(-1, none.objectValue(223703, Integer::class.java))
        assertEquals("", none.stringValue(223706))
        assertEquals(0, none.objectValue(223707, Integer::class.java))
        assertEquals(false, none.objectValue(223708, java.lang.Boolean::class.java))
    }

    @Test
    fun pluginBridgeAnswersForAPluginThatIsNotInstalled() {
        // getInstance hands out one shared instance.
        val bridge = PluginBridge.getInstance()
        assertSame(bridge, PluginBridge.getInstance())
        assertEquals(4, bridge.values().objectValue(10000, Integer::class.java))
        val name = params { putString(0, "com.byted.pangle") }
        assertEquals("0.0.0.0", bridge.call(8, name, String::class.java))
        assertEquals("0.0.0.0", bridge.call(8, null, String::class.java))
        for (id in listOf(5, 6, 7, 104, 105)) {
            assertEquals(false, bridge.call(id, name, Any::class.java))
            assertEquals(false, bridge.call(id, null, Any::class.java))
        }
        assertNull(bridge.call(4, name, Any::class.java))
        // Id 101 gives 0 for a named package but null when the name in param 0 is empty.
        assertEquals(0, bridge.call(101, name, Any::class.java))
        assertNull(bridge.call(101, params { putString(0, "") }, Any::class.java))
        assertNull(bridge.call(106, params { putObject(0, object : TTPluginListener {}) }, Any::class.java))
        assertNull(bridge.call(100, name, Any::class.java))
        assertNull(bridge.call(9, name, Any::class.java))
    }

    @Test
    fun fullScreenVideoBridgeForwardsTheFiveEventsAndHandsEveryIdToTheHook() {
        // One list records both listener callbacks and onCallExtra calls, so their relative order
        // can be checked at once.
        val events = mutableListOf<String>()
        val listener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() { events += "show" }
            override fun onAdVideoBarClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onVideoComplete() { events += "complete" }
            override fun onSkippedVideo() { events += "skip" }
        }
        val bridge = object : FullScreenVideoBridge(listener) {
            override fun onCallExtra(id: Int, params: ValueSet?, type: Class<*>?) { events += "extra $id" }
        }
        // Ids 131101 to 131105 map in order to show, bar click, close, complete and skip. Each id
        // also reaches onCallExtra after the listener runs, and id 7 reaches only the hook.
        for (id in listOf(131101, 131102, 131103, 131104, 131105, 7)) {
            assertNull(bridge.call(id, null, Any::class.java))
        }
        assertEquals(
            listOf("show", "extra 131101", "click", "extra 131102", "close", "extra 131103",
                "complete", "extra 131104", "skip", "extra 131105", "extra 7"),
            events
        )
        // values() returns the shared ValueSetBuilder.EMPTY instance rather than a new set.
        assertSame(ValueSetBuilder.EMPTY, bridge.values())

        // With a null listener the event is dropped and the hook is not called either, so the
        // event count stays at 11.
        val silent = object : FullScreenVideoBridge(null) {
            override fun onCallExtra(id: Int, params: ValueSet?, type: Class<*>?) { events += "silent $id" }
        }
        silent.call(131101, null, Any::class.java)
        assertEquals(11, events.size)
    }
}
