/*
 * Runs each screen as a user would. The screen is opened from an Intent, its fields are filled and
 * its button is clicked. The test then checks the snackbar, the next Intent, the request body the
 * server received and the answer on the shared RecordingResult. Properties are built before init,
 * so services already point at this server when init registers them and the result. The
 * verification screens follow the routes tested in RulesTest, here driven through real server
 * replies.
 */
package com.jaldato.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import cardtek.masterpass.MasterPassServices
import cardtek.masterpass.attributes.MasterPassEditText
import cardtek.masterpass.attributes.MasterPassWebView
import cardtek.masterpass.management.ServiceResponse
import cardtek.masterpass.management.n
import cardtek.masterpass.response.InternalError
import com.jaldato.app.feature.direct_purchase.DirectPurchaseActivity
import com.jaldato.app.feature.nfc_reader.NfcReaderActivity
import com.jaldato.app.feature.nfc_reader.NfcReaderServiceImpl
import com.jaldato.app.feature.open_loan.OpenLoanActivity
import com.jaldato.app.feature.register_card.RegisterCardActivity
import com.jaldato.app.feature.register_card.RegisterCardViewModel
import com.jaldato.app.feature.validate_transaction.ValidateTransactionActivity
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dActivity
import com.jaldato.app.product.init.FlutterResultManager
import com.jaldato.app.product.init.SnackbarManager
import masterpass.server.PaymentServerStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Jobs 11 to 17: each screen from its Intent through its view model, binding, listener and SDK. */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {
    private val server = PaymentServerStandIn(0)
    private val services = MasterPassServices(server.url())
    private val result = RecordingResult()

    init {
        FlutterResultManager.newMasterpassServices(services)
        FlutterResultManager.newInstance(result)
        // Cleared here so that no value set by an earlier test is visible; threeD sets it again
        // before opening its screen.
        n.h = null
        forgetEarlierSnackbars()
    }

    @After
    fun stop() = server.close()

    /**
     * Int extras stay Int and all other values are cast to String, so only those two types can be
     * passed. setup runs the activity up to resumed before it is returned.
     */
    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        for ((key, value) in extras) if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!
    private fun Activity.text(id: Int) = view<EditText>(id)
    /**
     * Reads the toolbar by child position: index 1 is taken as the title text and index 0 as the
     * back icon, so a change in the app bar layout's child order breaks these helpers.
     */
    private fun Activity.title() = (view<Toolbar>(R.id.app_bar).getChildAt(1) as TextView).text.toString()
    private fun Activity.backIcon() = view<Toolbar>(R.id.app_bar).getChildAt(0)
    private fun Activity.button(id: Int) = view<ViewGroup>(id)
    private fun ViewGroup.label() = (getChildAt(0) as TextView).text.toString()
    private fun Activity.string(id: Int) = getString(id)
    /**
     * The last request on the path is taken, so when a screen sends the same request twice, the
     * newer body is the one checked.
     */
    private fun sent(path: String) = JSONObject(server.requests().last { it.path == path }.body)

    @Test
    fun registerCardChecksFieldsThenSendsTheCardAndAnswersTheToken() {
        val screen = open(RegisterCardActivity::class.java, "token" to "T", "referenceNo" to "R")
        assertEquals(screen.string(R.string.registerCardTitle), screen.title())
        assertEquals(screen.string(R.string.registerCardButton), screen.button(R.id.button_register_card).label())

        // Twelve digits are refused locally with errorCardNumber, and the server sees no request
        // at all.
        screen.text(R.id.card_number).setText("4111 1111 1111")
        screen.button(R.id.button_register_card).performClick()
        assertEquals(screen.string(R.string.errorCardNumber), screen.snackbar())
        assertTrue(server.requests().isEmpty())

        server.answer("/registerCard", envelope(mapOf("RefNo" to "1", "Token" to "CARD-T")))
        screen.text(R.id.card_number).setText("4111 1111 1111 1111")
        screen.text(R.id.card_name).setText("Salary")
        screen.view<CheckBox>(R.id.terms_condition).isChecked = true
        // Five digits cannot form a month and year, so errorDate is shown before anything is sent.
        screen.text(R.id.expire_date).setText("12345")
        screen.button(R.id.button_register_card).performClick()
        assertEquals(screen.string(R.string.errorDate), screen.snackbar())
        // Typing "3" is padded to "03/" and the appended "27" completes "03/27", which is sent as
        // "0327".
        screen.text(R.id.expire_date).setText("3")
        screen.text(R.id.expire_date).append("27")
        screen.button(R.id.button_register_card).performClick()
        waitFor { result.replied }

        assertEquals("CARD-T", result.value)
        assertTrue(screen.isFinishing)
        val card = sent("/registerCard")
        // The spaces typed in the card number are removed, and token and referenceNo come from the
        // opening Intent.
        assertEquals(listOf("4111111111111111", "0327", "T", "R"),
            listOf("cardNumber", "expiryDate", "token", "referenceNo").map { card.getString(it) })
    }

    @Test
    fun registerCardVerificationOpensTheOtpScreenAndErrorsFreeTheButton() {
        val screen = open(RegisterCardActivity::class.java)
        screen.text(R.id.card_number).setText("4111 1111 1111 1111")
        screen.text(R.id.expire_date).setText("12/27")
        screen.view<CheckBox>(R.id.terms_condition).isChecked = true
        // A refused card shows the server's description and hides the progress bar again, so the
        // button can be used once more.
        server.answer("/registerCard", envelope(fault = mapOf("RefNo" to "R", "ResponseCode" to "1100", "ResponseDesc" to "Card refused")))
        screen.button(R.id.button_register_card).performClick()
        waitFor { screen.snackbar() == "Card refused" }
        assertEquals(View.GONE, screen.view<View>(R.id.circular_progress_bar).visibility)

        // Code 5015 opens the OTP screen with the fault's RefNo R7 and finishes the register
        // screen.
        server.answer("/registerCard", envelope(fault = mapOf("RefNo" to "R7", "Token" to "T7", "ResponseCode" to "5015", "ResponseDesc" to "OTP")))
        screen.button(R.id.button_register_card).performClick()
        waitFor { screen.isFinishing }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ValidateTransactionActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("5015", "R7"), listOf(next.getStringExtra("code"), next.getStringExtra("referenceNo")))
    }

    /**
     * The terms box must be ticked on every attempt, so pay always ticks it before the click.
     */
    private fun pay(screen: DirectPurchaseActivity, amount: String) {
        screen.text(R.id.payment_amount).setText(amount)
        screen.view<CheckBox>(R.id.terms_condition).isChecked = true
        screen.button(R.id.button_direct_purchase).performClick()
    }

    @Test
    fun directPurchaseSendsTheAmountTimes100AndAnswersTheJson() {
        val screen = open(DirectPurchaseActivity::class.java, "token" to "T", "referenceNo" to "R", "orderNo" to "O1")
        assertEquals(screen.string(R.string.directPurchaseCardTitle), screen.title())
        assertEquals(screen.string(R.string.directPurchase), screen.button(R.id.button_direct_purchase).label())
        server.answer("/directPurchase", envelope(mapOf("RefNo" to "1", "Token" to "DT", "CardUniqueId" to "U1")))
        screen.text(R.id.card_number).setText("4111 1111 1111 1111")
        screen.text(R.id.expire_date).setText("12345")
        pay(screen, "150")
        assertEquals(screen.string(R.string.errorDate), screen.snackbar())
        screen.text(R.id.expire_date).setText("12/27")
        // An amount with decimals is refused with directPurchaseAmountError, even though 1.50
        // could be read as a number.
        pay(screen, "1.50")
        assertEquals(screen.string(R.string.directPurchaseAmountError), screen.snackbar())
        pay(screen, "150")
        waitFor { result.replied }

        // The answer JSON carries the amount as the typed string "150", while the request sends
        // 15000, the typed amount times 100.
        assertEquals(JSONObject(mapOf("token" to "DT", "cardUniqueId" to "U1", "orderNo" to "O1", "amount" to "150")).toString(),
            JSONObject(result.value as String).toString())
        assertEquals(15000, sent("/directPurchase").getInt("amount"))
        // The purchase token must not appear in the success log.
        assertTrue(ShadowLog.getLogsForTag("onSuccess").none { "DT" in it.msg })
    }

    @Test
    fun directPurchaseVerificationOpensTheOtpScreen() {
        val screen = open(DirectPurchaseActivity::class.java)
        // 5007 from a direct purchase opens the OTP screen, just as for recurring payments.
        server.answer("/directPurchase", envelope(fault = mapOf("RefNo" to "R", "Token" to "T", "ResponseCode" to "5007", "ResponseDesc" to "OTP")))
        screen.text(R.id.card_number).setText("4111 1111 1111 1111")
        screen.text(R.id.expire_date).setText("12/27")
        pay(screen, "150")
        waitFor { screen.isFinishing }
        assertEquals("5007", shadowOf(screen).nextStartedActivity.getStringExtra("code"))
    }

    @Test
    fun nfcReadOpensDirectPurchaseWithTheReadCardWhichIsPaidWith() {
        val reader = open(NfcReaderActivity::class.java, "token" to "T", "referenceNo" to "R", "orderNo" to "O")
        assertEquals(reader.string(R.string.nfcAppbarTitle), reader.title())
        // A failed read only shows nfcCardReadError; the reader stays open and waits for another
        // card.
        services.presentFailedRead()
        assertEquals(reader.string(R.string.nfcCardReadError), reader.snackbar())

        // Month 3 and year 2027 reach DirectPurchase as 3 and 27, the year cut to two digits.
        services.presentCard("5400010000000001", 3, 2027)
        waitFor { reader.isFinishing }
        val next = shadowOf(reader).nextStartedActivity
        assertEquals(listOf(3, 27), listOf(next.getIntExtra("month", 0), next.getIntExtra("year", 0)))

        // The purchase screen is built from the reader's own Intent, so this checks the real
        // hand-over.
        val screen = Robolectric.buildActivity(DirectPurchaseActivity::class.java, next).setup().get()
        assertEquals("03/27", screen.text(R.id.expire_date).text.toString())
        // The typed card field is hidden, and a separate MasterPassEditText shows the read number
        // grouped in fours.
        assertEquals(View.INVISIBLE, screen.text(R.id.card_number).visibility)
        val drawn = (0 until screen.view<ViewGroup>(R.id.constraint_layout).childCount)
            .map { screen.view<ViewGroup>(R.id.constraint_layout).getChildAt(it) }.filter { it is MasterPassEditText && it.id != R.id.card_number }
        assertEquals("5400 0100 0000 0001", (drawn.single() as EditText).text.toString())

        server.answer("/directPurchase", envelope(mapOf("RefNo" to "1", "Token" to "DT", "CardUniqueId" to "U")))
        pay(screen, "200")
        waitFor { result.replied }
        // The request carries the read number without spaces and the expiry "0327".
        assertEquals("5400010000000001", sent("/directPurchase").getString("cardNumber"))
        assertEquals("0327", sent("/directPurchase").getString("expiryDate"))
    }

    @Test
    fun nfcInternalErrorTurnsTheReaderOffReportsAndFinishes() {
        val reader = open(NfcReaderActivity::class.java)
        // The listener is built directly with empty token, referenceNo and orderNo, so only its
        // error path is tested.
        val listener = NfcReaderServiceImpl(reader, SnackbarManager(reader, reader.view(R.id.relative_layout)), "", "", "")
        listener.onInternalError(InternalError().apply { errorCode = "E000"; errorDesc = "Reader failed" })
        waitFor { result.replied }
        // The internal error is answered to Flutter with its own code and text, and the reader
        // finishes.
        assertEquals(listOf("E000", "Reader failed"), listOf(result.errorCode, result.errorMessage))
        assertTrue(reader.isFinishing)
    }

    private fun otpScreen(code: String) = open(ValidateTransactionActivity::class.java, "code" to code, "referenceNo" to "R1")

    private fun submit(screen: Activity, code: String) {
        screen.view<EditText>(R.id.validate_code).setText(code)
        screen.button(R.id.button_validate_card).performClick()
    }

    @Test
    fun otpTitleFollowsTheCodeAndASixDigitCodeValidates() {
        // Code 5001 has a title of its own, and 5002 shares the 5008 title.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validateTransaction5001), otpScreen("5001").title())
        val screen = otpScreen("5002")
        assertEquals(screen.string(R.string.validateTransaction5008), screen.title())
        assertEquals(screen.string(R.string.validateTransactionButton), screen.button(R.id.button_validate_card).label())

        // Three digits are refused with errorValidateCode, and no request is made.
        submit(screen, "123")
        assertEquals(screen.string(R.string.errorValidateCode), screen.snackbar())
        assertTrue(server.requests().isEmpty())

        server.answer("/validateTransaction", envelope(mapOf("RefNo" to "1", "Token" to "VT")))
        submit(screen, "123456")
        waitFor { result.replied }
        assertEquals("VT", result.value)
        assertTrue(screen.isFinishing)
        // The code goes out as validationCode together with the R1 referenceNo from the Intent.
        assertEquals(listOf("123456", "R1"), listOf("validationCode", "referenceNo").map { sent("/validateTransaction").getString(it) })
    }

    @Test
    fun otpVerifyStepReopensTheScreenAnd1422ExpiresTheCode() {
        val screen = otpScreen("5001")
        // 1422 shows the server's text and makes the resend control visible.
        server.answer("/validateTransaction", envelope(fault = mapOf("RefNo" to "1", "ResponseCode" to "1422", "ResponseDesc" to "Code expired")))
        submit(screen, "123456")
        waitFor { screen.snackbar() == "Code expired" }
        assertEquals(View.VISIBLE, screen.view<View>(R.id.resend_otp).visibility)

        // After a resend, a 5008 step opens a new OTP screen with code 5008 and RefNo R2, and the
        // current screen finishes.
        server.answer("/validateTransaction", envelope(fault = mapOf("RefNo" to "R2", "Token" to "T2", "ResponseCode" to "5008", "ResponseDesc" to "Another step")))
        server.answer("/resendOtp", envelope(mapOf("RefNo" to "1", "MaskedPan" to "4111 11** **** 1111")))
        screen.view<View>(R.id.resend_otp).performClick()
        waitFor { server.requests().any { it.path == "/resendOtp" } }
        submit(screen, "654321")
        waitFor { screen.isFinishing }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(listOf("5008", "R2"), listOf(next.getStringExtra("code"), next.getStringExtra("referenceNo")))
    }

    @Test
    fun otpCodeIsRefusedAfterTheCountdownUntilResent() {
        val screen = otpScreen("5001")
        // Advancing the main looper 181 seconds runs out the countdown, and the timer shows
        // validateTransactionTimerZero.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        assertEquals(screen.string(R.string.validateTransactionTimerZero), screen.view<TextView>(R.id.text_timer).text.toString())
        // An expired code is refused locally with resendOtpExpireTime until a resend succeeds.
        submit(screen, "123456")
        assertEquals(screen.string(R.string.resendOtpExpireTime), screen.snackbar())

        server.answer("/resendOtp", envelope(mapOf("RefNo" to "1", "MaskedPan" to "4111 11** **** 1111")))
        screen.view<View>(R.id.resend_otp).performClick()
        waitFor { screen.snackbar() == screen.string(R.string.resendOtpSuccess) }
        // The resend uses the referenceNo R1 from the Intent, and afterwards the same six digits
        // are accepted.
        assertEquals("R1", sent("/resendOtp").getString("referenceNo"))
        server.answer("/validateTransaction", envelope(mapOf("RefNo" to "1", "Token" to "VT")))
        submit(screen, "123456")
        waitFor { result.replied }
        assertEquals("VT", result.value)
    }

    /**
     * The ServiceResponse is set before the screen is opened, and the test then expects the web
     * view to have loaded its url3D.
     */
    private fun threeD(): Pair<ValidateTransaction3dActivity, MasterPassWebView> {
        n.h = ServiceResponse().apply {
            token = "T3"; url3D = "https://bank/3d"; url3DSuccess = "https://bank/ok"; url3DError = "https://bank/fail"
        }
        val screen = open(ValidateTransaction3dActivity::class.java, "orderNo" to "O", "paymentAmount" to "150")
        val page = screen.view<MasterPassWebView>(R.id.web_view_3d)
        assertEquals("https://bank/3d", shadowOf(page).lastLoadedUrl)
        return screen to page
    }

    @Test
    fun threeDSuccessPageAnswersTokenOrderAndAmount() {
        val (screen, page) = threeD()
        assertEquals(screen.string(R.string.validateCard3DTitle), screen.title())
        // A page starting with url3DSuccess, even with a query added, answers JSON with the token
        // T3 and the order and amount extras.
        shadowOf(page).webViewClient.onPageStarted(page, "https://bank/ok?id=1", null)
        waitFor { result.replied }
        assertEquals(JSONObject(mapOf("token" to "T3", "orderNo" to "O", "amount" to "150")).toString(),
            JSONObject(result.value as String).toString())
        assertTrue(screen.isFinishing)
        // The 3D token must not appear in the success log.
        assertTrue(ShadowLog.getLogsForTag("onSuccess").none { "T3" in it.msg })
    }

    @Test
    fun threeD4058AnswersTheLocalMessage() {
        val (screen, page) = threeD()
        // For 4058 on the error URL the answer uses the app's own validateCard3DNotValidated text
        // instead of the server's "No".
        shadowOf(page).webViewClient.onPageStarted(page, "https://bank/fail?responseCode=4058&responseDesc=No", null)
        waitFor { result.replied }
        assertEquals(listOf("4058", screen.string(R.string.validateCard3DNotValidated)), listOf(result.errorCode, result.errorMessage))
    }

    @Test
    fun openLoanLoadsThePageAndReachingReturnUrlAnswers0000() {
        // On opening, the screen requests the loan URL, sending the iFrameSignature from its
        // Intent, and loads the returned page.
        server.answer("/openLoanUrl", envelope(mapOf("RefNo" to "1", "Url" to "https://loan/page")))
        val screen = open(OpenLoanActivity::class.java, "returnUrl" to "https://app/back", "iFrameSignature" to "SIG")
        assertEquals(screen.string(R.string.openLoanTitle), screen.title())
        val page = screen.view<MasterPassWebView>(R.id.web_view_open_loan)
        waitFor { shadowOf(page).lastLoadedUrl == "https://loan/page" }
        assertEquals("SIG", sent("/openLoanUrl").getString("iFrameSignature"))

        // Pages other than returnUrl leave Flutter unanswered.
        shadowOf(page).webViewClient.onPageStarted(page, "https://loan/next", null)
        assertFalse(result.replied)
        page.loadUrl("https://app/back")
        // Reaching returnUrl answers "0000" at once, without a wait, and finishes the screen.
        shadowOf(page).webViewClient.onPageStarted(page, "https://app/back", null)
        assertEquals("0000", result.value)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun appBarBackFinishesWithUserCancelButNotWhileLoading() {
        val screen = open(RegisterCardActivity::class.java)
        // While the view model reports loading, the back icon is ignored, so a request in progress
        // is not abandoned.
        ViewModelProvider(screen)[RegisterCardViewModel::class.java].setLoading(true)
        screen.backIcon().performClick()
        assertFalse(screen.isFinishing)
        assertNull(result.errorCode)

        ViewModelProvider(screen)[RegisterCardViewModel::class.java].setLoading(false)
        screen.backIcon().performClick()
        assertTrue(screen.isFinishing)
        // Once loading stops, back finishes the screen and answers Flutter with "-1" and the
        // userCancel text.
        assertEquals(listOf("-1", screen.string(R.string.userCancel)), listOf(result.errorCode, result.errorMessage))
    }
}
