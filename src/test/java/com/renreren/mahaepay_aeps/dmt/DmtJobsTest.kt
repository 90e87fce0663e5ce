package com.renreren.mahaepay_aeps.dmt

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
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

    /**
     * Runs the click action of the last clickable element showing [text] in any case (buttons show
     * their text in capitals; a loader over it does not swallow it).
     */
    private fun press(text: String) {
        val node = hasText(text, ignoreCase = true) and hasClickAction()
        compose.waitUntil(15_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Opens the DMT tile (a tap can be missed while the home list settles). */
    private fun openDmt() {
        repeat(3) {
            openTile("Money Transfer")
            if (runCatching { waitForText("Remitter mobile", timeoutMillis = 5_000) }.isSuccess) return
        }
    }

    private fun remitterLogin(mobile: String) = loginToHome().also {
        openDmt()
        typeInto("Remitter mobile", mobile)
        press("Proceed")
    }

    @Test
    fun knownRemitterLogsInAndSeesBeneficiaries() {
        loginToHome()
        openDmt()
        // A number that is not a mobile number is not sent.
        typeInto("Remitter mobile", "12345")
        press("Proceed")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Anita Patil").fetchSemanticsNodes().isEmpty())
        compose.onNode(hasSetTextAction() and hasText("Remitter mobile", substring = true)).performTextClearance()
        typeInto("Remitter mobile", "9123456780")
        press("Proceed")
        waitForText("Anita Patil")
        waitForText("Mobile: 9123456780")
    }


    /**
     * Runs the activity the screen started for a result (the OTP or PIN screen, titled [title]):
     * types [value] into its view [viewId], presses [button] and hands the result back to the screen.
     */
    private fun <A : android.app.Activity> answer(
        home: ActivityScenario<HomeActivity>, type: Class<A>, title: String, viewId: Int, value: () -> String, button: () -> Unit
    ) {
        val request = nextStarted()
        assertEquals(type.name, request.component?.className)
        val scenario = ActivityScenario.launch<A>(request)
        waitForText(title)
        typeIntoView(scenario, viewId, value())
        button()
        compose.waitUntil(15_000) { scenario.state == Lifecycle.State.DESTROYED }
        val result = scenario.result
        home.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
        compose.waitForIdle()
    }

    private fun otp(home: ActivityScenario<HomeActivity>) =
        answer(home, OtpActivity::class.java, "Verify OTP", R.id.otp, { BackendServer.lastOtp(BackendServer.MOBILE) }) {
            press("Verify OTP")
        }

    private fun pin(home: ActivityScenario<HomeActivity>) =
        answer(home, VerifyPINActivity::class.java, "VERIFY PIN", R.id.pin, { BackendServer.PIN }) { press("Verify PIN") }

    private fun send(home: ActivityScenario<HomeActivity>, bene: String, amount: String) {
        clickText(bene)
        clickText("Airtel Payments Bank")
        typeInto("Amount", amount)
        press("Continue")
        waitForText("Transfer charges", substring = true)
        press("Confirm amount $amount")
        pin(home)
    }



    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }



}
