package com.renreren.mahaepay_aeps.bills

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class BillsJobsTest : JobTest() {

    /** 8.1: a prepaid number's operator is found, a plan is picked, the PIN (once wrong) pays it and the receipt shows. */
    @Test
    fun mobileRechargeEndsOnReceipt() {
        val home = loginToHome()
        openJob("Mobile Recharge", "Mobile number")
        typeInto("Mobile number", "9876543210")
        tap("Submit")
        waitForText("9876543210")
        tap("Popular 239")
        payWithPin(home, wrongPinFirst = true)
    }

    /** 8.2: a DTH subscriber's operator is found and a plan paid with the PIN. */
    @Test
    fun dthRechargeEndsOnReceipt() {
        val home = loginToHome()
        openJob("DTH Recharge", "Subscriber ID")
        typeInto("Subscriber ID", "3012345678")
        tap("Proceed")
        tap("Popular 239")
        payWithPin(home)
    }

    /** 8.3: a consumer's electricity bill is fetched from the state's board and paid with the PIN. */
    @Test
    fun electricityBillEndsOnReceipt() {
        val home = loginToHome()
        openJob("Electricity", "Select state")
        tap("Select state")
        tap("Maharashtra")
        tap("Select provider")
        tap("Maharashtra State Electricity Distribution")
        typeInto("Consumer Number", "123456789012")
        tap("Proceed")
        waitForText("Rajesh Kumar")
        tap("Proceed")
        payWithPin(home)
    }

    /** 8.4: the LIC premium of a policy is fetched from the board and paid with the PIN. */
    @Test
    fun licPremiumEndsOnReceipt() {
        val home = loginToHome()
        openJob("LIC Premium", "Select provider")
        tap("Select provider")
        tap("Life Insurance Corporation of India")
        typeInto("Policy Number", "987654321")
        tap("Proceed")
        waitForText("Customer Name")
        tap("Proceed")
        payWithPin(home)
    }


    /** Opens a home tile (its click action, again while the home list is still settling) until [shows] appears. */
    private fun openJob(tile: String, shows: String) {
        repeat(3) {
            tap(tile)
            if (runCatching { waitForText(shows, timeoutMillis = 5_000) }.isSuccess) return
        }
        waitForText(shows)
    }

    /** Runs the click action of the clickable element showing [text] (a loader over it does not swallow it). */
    private fun tap(text: String) {
        val node = hasText(text, ignoreCase = true) and hasClickAction()
        compose.waitUntil(15_000) { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node)[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The transaction-PIN step: VerifyPIN refuses a wrong PIN, pays with the right one and hands the order to the receipt. */
    private fun payWithPin(home: ActivityScenario<HomeActivity>, wrongPinFirst: Boolean = false) {
        val request = nextStarted()
        assertEquals(VerifyPINActivity::class.java.name, request.component?.className)
        val pin = ActivityScenario.launchActivityForResult<VerifyPINActivity>(request)
        if (wrongPinFirst) {
            typeIntoView(pin, R.id.pin, "1111")
            tap("Verify PIN")
            waitForText("Invalid transaction PIN")
            tap("Dismiss")
        }
        typeIntoView(pin, R.id.pin, BackendServer.PIN)
        tap("Verify PIN")
        compose.waitUntil(15_000) {
            var done = false
            runCatching { pin.onActivity { done = it.isFinishing } }.onFailure { done = true } // destroyed: finished
            done
        }
        val finished = pin.result
        assertEquals(Activity.RESULT_OK, finished.resultCode)
        val result: Intent = finished.resultData
        // A string order id, or (BBPS) the receipt payload carrying it.
        val extra = result.extras!!.get("EXTRA_DATA")
        val orderId = (extra as? BbpsReceiptPayload)?.orderId ?: extra as String
        home.onActivity { shadowOf(it).receiveResult(request, Activity.RESULT_OK, result) }
        waitForText(orderId, substring = true)
    }
}
