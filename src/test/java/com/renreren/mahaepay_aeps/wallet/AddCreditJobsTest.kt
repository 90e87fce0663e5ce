package com.renreren.mahaepay_aeps.wallet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.airpaysdk_simplifiedotp.RenrerenActivity
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class AddCreditJobsTest : JobTest() {

    private val submit = hasText("Submit", ignoreCase = true) and hasClickAction()

    /** 6.2: an amount under the Rs 100 minimum is refused; the charges dialog closed once, the request goes to the agent's distributor and View request lists it; back on the form, the next request shows its own success. */
    @Test
    fun requestCreditFromDistributor() {
        val home = loginToHome()
        openAddCredit()
        clickText("Request Credit")
        typeInto("Amount", "50")
        compose.onAllNodes(submit).onFirst().assertIsNotEnabled()
        typeInto("Amount", "0")
        clickText("Submit")
        waitForText("Verma Distributors")
        compose.onNodeWithText("Alert").assertDoesNotExist()
        // The charges dialog's close (the unlabelled button in it) cancels it; Submit then shows it again.
        compose.onNode(hasAnyAncestor(isDialog()) and hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForGone("Verma Distributors")
        clickText("Submit")
        waitForText("₹500.00")
        compose.onAllNodes(submit).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Credit request of Rs 500.00 raised successfully")
        clickText("View request")
        clickText("Request credit") // the list's tab of the agent's own requests
        waitForText("₹500.00")
        waitForText("PENDING")
        compose.onNodeWithText("Accept").assertDoesNotExist() // the agent's own rows have no review buttons
        // Back on the form, the next request shows its own success and empties the amount.
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        typeInto("Amount", "1415")
        clickText("Submit")
        waitForText("₹1415.00")
        compose.onAllNodes(submit).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Credit request of Rs 1415.00 raised successfully")
        compose.onNode(hasSetTextAction() and hasText("1415", substring = true)).assertDoesNotExist()
    }

    /** 6.1: the payment page posts the order to the gateway stand-in, which takes no payment; the app shows that. */
    @Test
    fun onlinePaymentIsNotReceived() {
        val home = loginToHome()
        openAddCredit()
        clickText("Online payment")
        typeInto("Amount", "500")
        clickText("Submit")
        runStep(home, RenrerenActivity::class.java) { page, request ->
            page.onActivity { assertEquals(BackendServer.url("pay/index.php"), it.paymentUrl) }
            // The gateway's page says "Payment not received" and returns to the failure URL; Robolectric's
            // WebView loads no page, so that return is played here.
            page.onActivity {
                shadowOf(RenrerenActivity.webView).webViewClient
                    .onPageStarted(RenrerenActivity.webView, request.getStringExtra("FAILURE_URL"), null)
            }
        }
        waitForToast("Payment not received for order")
    }
}

/** The side menu's person icon (the unlabelled card under the agent's name) opens "Add credits". */
fun JobTest.openAddCredit() {
    compose.onNodeWithContentDescription("Profile").performSemanticsAction(SemanticsActions.OnClick)
    waitForText("Logout")
    compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))
        .onLast().performSemanticsAction(SemanticsActions.OnClick)
    waitForText("Online payment")
}
