package com.renreren.mahaepay_aeps.dmt

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Money transfer (DMT) from the home tile: remitter login, beneficiaries, transfer with receipt, refund, limits and e-KYC. */
@RunWith(AndroidJUnit4::class)
class DmtJobsTest : JobTest() {

    private fun remitterLogin(mobile: String) = loginToHome().also {
        openTile("Money Transfer")
        typeInto("Remitter mobile", mobile)
        clickText("Proceed")
        waitForText("Mobile: $mobile")
    }

    /**
     * Runs the step the screen started for a result (the OTP or PIN screen): types [value] into its
     * view [viewId] (after [wrong], refused with [refusal]), presses [button] and hands the result back.
     */
    private fun <A : Activity> answer(
        home: ActivityScenario<HomeActivity>, type: Class<A>, viewId: Int, value: () -> String, button: String,
        wrong: String? = null, refusal: String = ""
    ) {
        val request = nextStarted()
        assertEquals(type.name, request.component?.className)
        // A screen under the step may show the same button: the step's button is the last one.
        val buttons = hasText(button, ignoreCase = true) and hasClickAction()
        val before = compose.onAllNodes(buttons).fetchSemanticsNodes().size
        val step = opened(ActivityScenario.launchActivityForResult<A>(request))
        compose.waitUntil(15_000) { compose.onAllNodes(buttons).fetchSemanticsNodes().size > before }
        val press = { compose.onAllNodes(buttons).onLast().performSemanticsAction(SemanticsActions.OnClick) }
        if (wrong != null) {
            typeIntoView(step, viewId, wrong)
            press()
            waitForText(refusal)
            clickText("Dismiss")
        }
        typeIntoView(step, viewId, value())
        press()
        compose.waitUntil(15_000) {
            var done = false
            runCatching { step.onActivity { done = it.isFinishing } }.onFailure { done = true } // destroyed: finished
            done
        }
        val result = step.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        home.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
        compose.waitForIdle()
    }

    private fun otp(home: ActivityScenario<HomeActivity>) =
        answer(home, OtpActivity::class.java, R.id.otp, { BackendServer.lastOtp(BackendServer.MOBILE) }, "Verify OTP")

    private fun pin(home: ActivityScenario<HomeActivity>, wrong: String? = null) =
        answer(home, VerifyPINActivity::class.java, R.id.pin, { BackendServer.PIN }, "Verify PIN", wrong, "Invalid transaction PIN")

    private fun send(home: ActivityScenario<HomeActivity>, bene: String, amount: String, wrongPin: String? = null) {
        clickText(bene)
        clickText("Airtel Payments Bank")
        typeInto("Amount", amount)
        clickText("Continue")
        waitForText("Transfer charges", substring = true)
        clickText("Confirm amount $amount")
        pin(home, wrongPin)
    }

    private fun registerWithPaytm(home: ActivityScenario<HomeActivity>) {
        clickText("Limits")
        clickText("Not registered with Paytm Payments Bank", substring = true)
        otp(home)
        waitForText("Complete the remitter's e-KYC with Paytm Payments Bank", substring = true)
    }

    private fun gone(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun beneficiaryIsDeletedWithOtp() {
        val home = remitterLogin("9123456780")
        waitForText("Anita Patil")
        compose.onNodeWithContentDescription("Delete Anita Patil").performSemanticsAction(SemanticsActions.OnClick)
        otp(home)
        gone("Anita Patil")
        waitForText("Ravi Patil")
    }

    @Test
    fun beneficiaryIsAddedAfterBankVerificationWithOtp() {
        val home = remitterLogin("9123456780")
        clickText("Add Beneficiary")
        typeInto("Beneficiary name", "Kiran Rao")
        typeInto("Beneficiary account number", "123456789012")
        typeInto("IFSC code", "HDFC0000060")
        clickText("Search IFSC")
        waitForText("HDFC Bank", substring = true)
        clickText("Verify")
        waitForText("Account verified: KIRAN RAO")
        clickText("Submit")
        otp(home)
        waitForText("Kiran Rao")
        waitForText("HDFC Bank • 123456789012")
    }

    @Test
    fun moneyIsSentWithPinAndTheReceiptShown() {
        val home = remitterLogin("9123456780")
        clickText("Anita Patil")
        clickText("Airtel Payments Bank")
        // More than the bank's monthly limit is refused before anything is sent.
        typeInto("Amount", "30000")
        clickText("Continue")
        waitForText("Selected bank available limit", substring = true)
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // A wrong PIN is refused; the right one sends.
        send(home, "Anita Patil", "1000", wrongPin = "1111")
        waitForText("Transaction Success")
    }

    @Test
    fun failedTransferIsRefundedWithOtp() {
        val home = remitterLogin("9123456780")
        send(home, "Ravi Patil", "500")
        waitForText("Transaction Failed")
        repeat(2) { home.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        clickText("Refund")
        waitForText("Initiate refund")
        waitForText("# 9", substring = true)
        clickText("Refund")
        otp(home)
        gone("# 9")
    }

    @Test
    fun remitterRegistersWithAnotherBankAndOpensItsKycPage() {
        val home = remitterLogin("9123456780")
        registerWithPaytm(home)
        clickText("Complete the remitter's e-KYC with Paytm Payments Bank", substring = true)
        val url = loadedUrl(home)
        assertTrue("loaded $url", url.contains("dmtkyc/9123456780/2"))
    }

    @Test
    fun failedTransferIsSentAgainThroughAnotherBank() {
        val home = remitterLogin("9123456780")
        registerWithPaytm(home)
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        send(home, "Ravi Patil", "500")
        waitForText("Transaction Failed")
        clickText("Try with other bank")
        clickText("Confirm amount 500")
        pin(home)
        waitForText("Transaction Success")
    }
}
