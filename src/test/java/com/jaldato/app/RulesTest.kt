/*
 * Unit-level checks of the pieces the screen and call jobs depend on. These include expiry-date
 * formatting, status-word matching, response parsing, the data-binding mapper and the routing of
 * verification listeners by response code. A RegisterCardActivity is built only to supply views
 * and a snackbar host. A fresh RecordingResult is registered as the current Flutter result, so
 * tests can also prove that a listener did not answer Flutter.
 */
package com.jaldato.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import cardtek.masterpass.attributes.MasterPassEditText
import cardtek.masterpass.management.ServiceResponse
import cardtek.masterpass.response.InternalError
import cardtek.masterpass.response.ServiceError
import cardtek.masterpass.response.ServiceResult
import cardtek.masterpass.results.ValidateTransactionResult
import com.jaldato.app.feature.register_card.RegisterCardActivity
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction.ValidateTransactionServiceImpl
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dServiceImpl
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import com.jaldato.app.product.utils.CardNumberDrawer
import com.jaldato.app.product.utils.DateFormat
import com.mirovia.SessionState
import com.mirovia.StatusWord
import com.mirovia.StatusWordChecker
import com.mirovia.ValidateTransactionRequest
import com.mirovia.VerifyPinRequest
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * This init is declared before the properties, so earlier snackbars are forgotten before this
     * test's activity exists.
     */
    init {
        forgetEarlierSnackbars()
    }

    private val activity = Robolectric.buildActivity(RegisterCardActivity::class.java).setup().get()
    private val snackbars = SnackbarManager(activity, activity.findViewById(R.id.scroll_layout)!!)
    private val result = RecordingResult().also { FlutterResultManager.newInstance(it) }

    /**
     * One DateFormat handles all texts of a call, so the texts act as successive states of the
     * same field. Each setText is followed by formatDate on the field's current text, and the
     * final text is returned.
     */
    private fun typed(vararg texts: String): String {
        val dateFormat = DateFormat(snackbars)
        val field = EditText(activity)
        for (text in texts) {
            field.setText(text)
            dateFormat.formatDate(activity, field, field.text)
        }
        return field.text.toString()
    }

    @Test
    fun expiryDateIsFormattedAsItIsTyped() {
        // A single 5 cannot start a two-digit month, so it is padded and the slash added. A 1
        // could still become 10 to 12, so it is left alone.
        assertEquals("05/", typed("5"))
        assertEquals("1", typed("1"))
        assertEquals("11/", typed("11"))
        // After "11/", going back to "11" leaves it as typed, so the slash is not forced back in
        // once the user deletes it.
        assertEquals("11", typed("11", "11/", "11"))
        assertEquals("12/27", typed("12/27"))
        assertNull(activity.snackbar())
        // Month 13 clears the field and shows errorDate; before that no snackbar appeared, which
        // shows that the valid inputs raised none.
        assertEquals("", typed("13"))
        assertEquals(activity.getString(R.string.errorDate), activity.snackbar())
    }

    @Test
    fun statusWordsMatchOnBothBytesOrOnSw1Alone() {
        // The match reads the last two bytes: the data 6F 10 before 90 00 does not stop SUCCESS
        // from matching.
        val success = byteArrayOf(0x6F, 0x10, 0x90.toByte(), 0x00)
        assertTrue(StatusWordChecker.matchesStatusWord(success, StatusWord.SUCCESS))
        assertFalse(StatusWordChecker.matchesStatusWord(success, StatusWord.WRONG_LENGTH))
        // BYTES_REMAINING holds only SW1, so any SW2, here 1A, matches. A two-byte word such as 69
        // 82 rejects 69 99.
        assertTrue(StatusWordChecker.matchesStatusWord(byteArrayOf(0x61, 0x1A), StatusWord.BYTES_REMAINING))
        assertFalse(StatusWordChecker.matchesStatusWord(byteArrayOf(0x69, 0x99.toByte()), StatusWord.SECURITY_STATUS_NOT_SATISFIED))
        // A null word, a null response or a response shorter than two bytes gives false, not an
        // exception.
        assertFalse(StatusWordChecker.matchesStatusWord(success, null))
        assertFalse(StatusWordChecker.matchesStatusWord(null, StatusWord.SUCCESS))
        assertFalse(StatusWordChecker.matchesStatusWord(byteArrayOf(0x90.toByte()), StatusWord.SUCCESS))
    }

    @Test
    fun sessionStateDropsOnlyTheCachedData() {
        // Clearing drops only cachedData; the session id S1 survives.
        val state = SessionState().apply { setSessionId("S1"); cachedData = byteArrayOf(1) }
        state.clearCachedData("/tables", activity)
        assertNull(state.cachedData)
        assertEquals("S1", state.sessionId)
    }

    @Test
    fun requestParsersChooseResultStepOrError() {
        val fault = mapOf("RefNo" to "F", "Token" to "T", "ResponseCode" to "5010", "ResponseDesc" to "3D", "Url3D" to "https://3d")
        val validate = ValidateTransactionRequest("1", "2", "3")
        // With both a body and a fault, a body with a RefNo wins and yields a
        // ValidateTransactionResult with its token.
        val won = validate.parseResponse(envelope(mapOf("RefNo" to "B", "Token" to "BT"), fault)) as ValidateTransactionResult
        assertEquals("BT", won.token)
        assertEquals("BT", (validate.parseResponse(envelope(mapOf("RefNo" to "B", "Token" to "BT"), null)) as ValidateTransactionResult).token)
        assertTrue(validate.parseResponse(envelope(null, fault)) is ServiceResponse)
        // A body whose RefNo is empty counts as absent, so the fault is parsed as a
        // ServiceResponse step with its Token and Url3D, and url3DSuccess stays null.
        val step = validate.parseResponse(envelope(mapOf("RefNo" to ""), fault)) as ServiceResponse
        assertEquals(listOf("T", "https://3d", null), listOf(step.token, step.url3D, step.url3DSuccess))

        val verify = VerifyPinRequest("t", "m", "r")
        // For VerifyPinRequest a fault whose Token is "null" or empty becomes a ServiceError that
        // keeps code 5010. A real token makes it a step instead.
        for (token in listOf("null", "")) {
            val error = verify.parseResponse(envelope(fault = fault + ("Token" to token))) as ServiceError
            assertEquals("5010", error.responseCode)
        }
        assertTrue(verify.parseResponse(envelope(fault = fault)) is ServiceResponse)
        // A body with neither result nor fault, or a fault without RefNo, throws JSONException to
        // the caller.
        assertThrows(JSONException::class.java) { verify.parseResponse("""{"Data":{"Body":{}}}""") }
        assertThrows(JSONException::class.java) { validate.parseResponse(envelope(fault = mapOf("Token" to ""))) }
    }

    @Test
    fun dataBinderMapperChecksTagsAndMapsIdsBothWays() {
        val mapper = DataBinderMapperImpl()
        // The tag names button_layout with suffix 1, which the mapper refuses with
        // IllegalArgumentException; an untagged view fails with RuntimeException.
        val view = View(activity).apply { tag = "layout/button_layout_1" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.button_layout) }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(activity), R.layout.button_layout) }
        // An id that is not one of the mapped layouts gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, R.string.back))
        assertEquals(R.layout.app_bar_layout, mapper.getLayoutId("layout/app_bar_layout_0"))
        // Only the exact tag with suffix 0 maps to a layout id; an unknown tag gives 0.
        assertEquals(0, mapper.getLayoutId("layout/app_bar_layout_1"))
        // Ids 0, 1 and 6 map to their names, and 7, past the known ones, gives null.
        assertEquals(listOf("_all", "appBarTitle", "viewmodel", null), listOf(0, 1, 6, 7).map { mapper.convertBrIdToString(it) })
    }

    private fun verifyResult(code: String) = ServiceResult().apply { responseCode = code; refNo = "R" }
    private fun serviceError(code: String) = ServiceError().apply { responseCode = code; responseDesc = "desc $code" }
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun validateTransactionRoutesByResponseCode() {
        val loading = mutableListOf<Boolean>()
        var resends = 0
        // The two lambdas record every loading change and count the resend requests, so each
        // routing step can be seen without a screen.
        val listener = ValidateTransactionServiceImpl(activity, snackbars, { loading += it }, { resends++ })

        // 5002 opens the OTP screen, 5010 the 3D screen and 0000 nothing. Each call adds one
        // loading value, which is what the waits count.
        listener.onVerifyUser(verifyResult("5002"))
        waitFor { loading.size == 1 }
        assertEquals(ValidateTransactionActivity::class.java.name, started().component!!.className)
        listener.onVerifyUser(verifyResult("5010"))
        waitFor { loading.size == 2 }
        assertEquals(ValidateTransaction3dActivity::class.java.name, started().component!!.className)
        listener.onVerifyUser(verifyResult("0000"))
        waitFor { loading.size == 3 }
        assertNull(started())

        // 1422 both asks for a resend and shows the description in a snackbar.
        listener.onServiceError(serviceError("1422"))
        waitFor { resends == 1 }
        assertEquals("desc 1422", activity.snackbar())
        listener.onServiceError(serviceError("1100"))
        listener.onInternalError(InternalError().apply { errorCode = "E000"; errorDesc = "internal" })
        // Three verify calls and three errors give six loading values, all false. 1100 and the
        // internal error do not trigger a resend, and this snackbar listener never answers
        // Flutter.
        waitFor { loading.size == 6 }
        assertEquals(List(6) { false }, loading)
        assertEquals(1, resends)
        assertFalse(result.replied)
    }

    @Test
    fun validateTransaction3dRoutesByResponseCode() {
        // "O" and "150" are the order number and amount that any new 3D screen is given.
        val listener = ValidateTransaction3dServiceImpl(activity, "O", "150")
        // 5015 finishes the current screen and starts another one that carries the code.
        listener.onVerifyUser(verifyResult("5015"))
        waitFor { activity.isFinishing }
        assertEquals("5015", started().getStringExtra("code"))
        listener.onVerifyUser(verifyResult("5010"))
        waitFor { true }
        val again: Intent = started()
        // After 5010 the started Intent carries the order number and amount from the constructor.
        assertEquals(listOf("O", "150"), listOf(again.getStringExtra("orderNo"), again.getStringExtra("paymentAmount")))

        // Unlike the OTP listener, this listener answers service errors to Flutter with code and
        // description.
        listener.onServiceError(serviceError("1100"))
        waitFor { result.replied }
        assertEquals(listOf("1100", "desc 1100"), listOf(result.errorCode, result.errorMessage))
    }

    @Test
    fun cardNumberDrawerKeepsOneParentAndRoundsDp() {
        val card = MasterPassEditText(activity)
        // 2.75 is the scale factor handed to the drawer; the expected sizes below are whole pixels
        // for it.
        val drawer = CardNumberDrawer.newInstance(card, 2.75f)
        val first = ConstraintLayout(activity).apply { id = View.generateViewId() }
        val second = ConstraintLayout(activity).apply { id = View.generateViewId() }
        drawer.drawCardNumber(first)
        // Drawing into a second parent moves the card field, so it ends up under second and first
        // is left empty.
        drawer.drawCardNumber(second)
        assertSame(second, card.parent)
        assertEquals(0, first.childCount)
        val params = card.layoutParams as ConstraintLayout.LayoutParams
        // topToTop names the latest parent's id, so the field stays pinned to the layout it was
        // drawn into.
        assertEquals(listOf(963, 165, 83, second.id), listOf(params.width, params.height, params.topMargin, params.topToTop))
        assertEquals(activity.getString(R.string.cardNumberHint), card.hint.toString())
    }
}
