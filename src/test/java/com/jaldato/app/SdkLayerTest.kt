/*
 * Checks that VerifyPinTask and UpdateUserTask, each run on an n built over a local server, send
 * the expected request body and report to one listener. Each test queues an envelope for a path,
 * calls run(), then reads the single recorded callback and the single request the server received.
 * The shared listener implements both listener interfaces and appends every callback to heard, so
 * single() fails if a task reported twice or not at all. The tests expect run() to report before
 * it returns, and the server is closed after each test.
 */
package com.jaldato.app

import cardtek.masterpass.interfaces.UpdateUserListerner
import cardtek.masterpass.interfaces.VerifyMPinListener
import cardtek.masterpass.management.n
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.util.ValueType
import com.mirovia.UpdateUserTask
import com.mirovia.VerifyPinTask
import masterpass.server.PaymentServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 18 and 19: the com.mirovia tasks on the SDK stand-in's service core. */
@RunWith(RobolectricTestRunner::class)
class SdkLayerTest {
    private val server = PaymentServerStandIn(0)
    private val heard = mutableListOf<Any>()
    private val listener = object : VerifyMPinListener, UpdateUserListerner {
        override fun onVerifyUser(serviceResult: ServiceResult) { heard += serviceResult }
        override fun onServiceError(serviceError: ServiceError) { heard += serviceError }
        override fun onInternalError(internalError: InternalError) { heard += internalError }
    }

    @After
    fun stop() = server.close()

    @Test
    fun verifyPinStepKeepsTheFullResponseAndTellsTheListener() {
        // The default body is an empty TransactionBody, so the RefNo and Token sit only in the
        // fault detail; a fault with a non-empty Token is expected to come back as a verification
        // step through onVerifyUser.
        server.answer("/verifyPin", envelope(fault = mapOf("RefNo" to "R1", "Token" to "T1",
            "ResponseCode" to "5001", "ResponseDesc" to "OTP sent", "Url3D" to "https://3d")))
        VerifyPinTask(n(server.url(), "905550000000"), "tok", "ref", listener).run()

        val result = heard.single() as ServiceResult
        assertEquals(listOf("R1", "5001", "OTP sent"), listOf(result.refNo, result.responseCode, result.responseDesc))
        // The step's token and 3D URL are expected in the static n.h, not in the ServiceResult.
        assertEquals(listOf("T1", "https://3d"), listOf(n.h.token, n.h.url3D))
        val sent = JSONObject(server.requests().single().body)
        assertEquals("905550000000", sent.getString("msisdn"))
    }

    @Test
    fun updateUserSendsItsWireKeysAndReportsAServiceError() {
        // body = null leaves Response out entirely, and the empty Token makes this fault an error
        // rather than a step, so onServiceError is expected.
        server.answer("/updateUser", envelope(body = null, fault = mapOf("RefNo" to "R2", "Token" to "",
            "ResponseCode" to "1078", "ResponseDesc" to "Invalid value", "InternalResponseCode" to "9")))
        UpdateUserTask(n(server.url(), "905550000000"), "tok", "old@x", "new@x", ValueType.EMAIL, "ref", listener).run()

        val error = heard.single() as ServiceError
        assertEquals(listOf("1078", "Invalid value"), listOf(error.responseCode, error.responseDesc))
        val sent = JSONObject(server.requests().single().body)
        assertEquals("new@x", sent.getString("theNewValue"))
        assertEquals("EMAIL", sent.getString("valueType"))
        // The wire key is theNewValue, and this check fails if newValue is also sent.
        assertTrue(!sent.has("newValue"))
    }

    @Test
    fun unreachableServerIsAnE001InternalError() {
        val url = server.url()
        // Closing first leaves the URL with nothing listening, so the task is expected to report
        // E001 with a could-not-be-reached message instead of a ServiceError.
        server.close()
        VerifyPinTask(n(url, null), "tok", "ref", listener).run()

        val error = heard.single() as InternalError
        assertEquals("E001", error.errorCode)
        assertTrue(error.errorDesc, error.errorDesc.contains("could not be reached"))
    }
}
