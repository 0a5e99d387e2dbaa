/*
 * Checks that network answers come back on the main thread to their callers: the envelope-award
 * presenter to its listener, ApiHelper's ApiCallback, and HttpClient.enqueue to its success and
 * failure lambdas. Answers are produced on network threads and delivered through the main looper,
 * so each check polls with awaitMain. Stopping Backend partway through a test turns the next
 * request into a network failure rather than a server one.
 */
package com.garrilix.common.network

import android.os.Looper
import backend.Backend
import com.garrilix.common.bean.ChargeQuotationBean
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.network.mvvm.ApiCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EnvelopeAwardListener
import unnamed.EnvelopeAwardPresenter

/** Idles the main looper until [done] holds: the answers arrive from the network threads. */
fun awaitMain(done: () -> Boolean) {
    // The deadline is ten seconds from the first call. After it passes while done is still false,
    // check throws an IllegalStateException with this message.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "no answer in time" }
        // Runs the main-thread messages posted so far, then sleeps 10 ms of real time so network
        // threads can post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    @Before
    fun startBackend() = Backend.start()

    @After
    fun stopBackend() = Backend.stop()

    /**
     * Records whichever callback fires, and the test waits until either field is set.
     */
    private class Outcome : EnvelopeAwardListener {
        var bean: EnvelopeAwardResultBean? = null
        var error: String? = null

        override fun onEnvelopeAwardSuccess(bean: EnvelopeAwardResultBean?) {
            this.bean = bean
        }

        override fun onEnvelopeAwardFailed(errMsg: String) {
            error = errMsg
        }
    }

    @Test
    fun envelopeAwardReachesItsListener() {
        val outcome = Outcome()
        EnvelopeAwardPresenter(outcome).requestAward()
        awaitMain { outcome.bean != null || outcome.error != null }
        assertNotNull(outcome.bean)

        // With Backend stopped the request cannot reach it, so only onEnvelopeAwardFailed is
        // expected to fire.
        Backend.stop()
        val offline = Outcome()
        EnvelopeAwardPresenter(offline).requestAward()
        awaitMain { offline.bean != null || offline.error != null }
        assertNotNull(offline.error)
    }

    @Test
    fun answersReachOnSuccessOrOnFailedWithTheirCodes() {
        var quotation: ChargeQuotationBean? = null
        ApiHelper.getApi(this).getChargeQuotation("2", ApiCallback({ quotation = it }))
        awaitMain { quotation != null }
        assertEquals(2, quotation!!.list.size)

        var failure: Triple<Boolean, Int, String>? = null
        val onFailed = { server: Boolean, code: Int, msg: String -> failure = Triple(server, code, msg) }
        // A non-numeric size gets a server-side failure: the flag is true, the code is 0 and the
        // message is the backend's.
        HttpClient.enqueue(HttpClient.api.chargeQuotation("x"), { _, _, _ -> }, onFailed)
        awaitMain { failure != null }
        assertEquals(Triple(true, 0, "size must be a number"), failure)

        Backend.stop()
        failure = null
        HttpClient.enqueue(HttpClient.api.envelopeAward(), { _, _, _ -> }, onFailed)
        awaitMain { failure != null }
        // Only the flag and the code are compared, because the message of a connection failure is
        // not fixed here.
        assertEquals(false to HttpClient.NETWORK_ERROR, failure!!.first to failure!!.second)
    }
}
