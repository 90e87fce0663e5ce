package com.renreren.mahaepay_aeps.dmt

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Money transfer (DMT) from the home tile: remitter login, beneficiaries, transfer with receipt, refund, limits and e-KYC. */
@RunWith(AndroidJUnit4::class)
class DmtJobsTest : JobTest() {

    private fun remitterLogin(mobile: String) = loginToHome().also {
        openTile("Money Transfer")
        typeInto("Remitter mobile", mobile)
        clickText("Submit")
        waitForText("Mobile: $mobile")
    }

    private fun send(home: ActivityScenario<HomeActivity>, bene: String, amount: String, wrongPin: String? = null) {
        clickText(bene)
        clickText("Airtel Payments Bank")
        typeInto("Amount", amount)
        clickText("Validate")
        waitForText("Transaction charges", substring = true)
        clickText("Continue")
        verifyPin(home, wrongPin)
    }

    private fun registerWithPaytm(home: ActivityScenario<HomeActivity>) {
        clickText("Limits")
        clickText("Not registered with Paytm Payments Bank", substring = true)
        enterOtp(home)
        waitForText("Complete the remitter's e-KYC with Paytm Payments Bank", substring = true)
    }

    /** 7.1: a new remitter's mobile gets the name form; the names go with the OTP that registers the remitter. */
    @Test
    fun newRemitterRegistersWithNameAndOtp() {
        val home = loginToHome()
        openTile("Money Transfer")
        // A number that is not a mobile number cannot be sent.
        val submit = hasText("Submit", ignoreCase = true) and hasClickAction()
        typeInto("Remitter mobile", "12345")
        compose.onAllNodes(submit)[0].assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Remitter mobile", substring = true)).performTextClearance()
        typeInto("Remitter mobile", "9000011111")
        clickText("Submit")
        // The name form sits in a hidden sheet until the login reply has filled it and shown it.
        val firstName = hasSetTextAction() and hasText("First name", substring = true)
        compose.waitUntil(15_000) { runCatching { compose.onNode(firstName).assertIsDisplayed() }.isSuccess }
        typeInto("First name", "Meena")
        typeInto("Last name", "Joshi")
        // The sheet's Submit comes after the mobile number's.
        compose.onAllNodes(submit).onLast().assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        enterOtp(home)
        waitForText("Mobile: 9000011111")
        waitForText("Add Beneficiary")
    }

    @Test
    fun beneficiaryIsDeletedWithOtp() {
        val home = remitterLogin("9123456780")
        waitForText("Anita Patil")
        compose.onNodeWithContentDescription("Delete Anita Patil").performSemanticsAction(SemanticsActions.OnClick)
        enterOtp(home)
        waitForGone("Anita Patil")
        waitForText("Ravi Patil")
    }

    @Test
    fun beneficiaryIsAddedAfterBankVerificationWithOtp() {
        val home = remitterLogin("9123456780")
        clickText("Add Beneficiary")
        typeInto("Beneficiary name", "Kiran Rao")
        typeInto("Account number", "123456789012")
        typeInto("IFSC code", "HDFC0000060")
        waitForText("HDFC Bank,Fort, Mumbai") // the bank and branch the typed IFSC was looked up to
        // A changed IFSC that no bank has leaves no bank: its line goes and Verify is refused.
        replaceText("IFSC code", "HDFC0009999")
        clickText("Verify")
        assertTrue(runCatching { waitForText("Account verified", true, 3_000) }.isFailure)
        waitForGone("HDFC Bank,Fort, Mumbai")
        replaceText("IFSC code", "HDFC0000060")
        waitForText("HDFC Bank,Fort, Mumbai")
        clickText("Verify")
        waitForText("Account verified: KIRAN RAO")
        // the verify dialog shows its own title (no "Select" before it), and no "Alert" title or "Dismiss" button
        compose.onNode(hasText("Add bene") and hasAnyAncestor(isDialog())).assertExists()
        compose.onNode(hasText("Alert") and hasAnyAncestor(isDialog())).assertDoesNotExist()
        compose.onNode(hasText("Dismiss", ignoreCase = true) and hasAnyAncestor(isDialog())).assertDoesNotExist()
        // its own Cancel closes it; verifying again brings it back
        clickText("Cancel")
        waitForGone("Account verified: KIRAN RAO")
        clickText("Verify")
        waitForText("Account verified: KIRAN RAO")
        clickText("Confirm")
        enterOtp(home)
        waitForText("Kiran Rao")
        // the beneficiary is added under the name the bank verified, not the one typed
        compose.onAllNodesWithText("KIRAN RAO", useUnmergedTree = true).onFirst().assertExists()
        waitForText("HDFC Bank • 123456789012")
    }

    @Test
    fun moneyIsSentWithPinAndTheReceiptShown() {
        val home = remitterLogin("9123456780")
        clickText("Anita Patil")
        clickText("Airtel Payments Bank")
        // More than the bank's monthly limit is refused before anything is sent.
        typeInto("Amount", "30000")
        clickText("Validate")
        waitForText("Selected bank available limit", substring = true)
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // A wrong PIN is refused; the right one sends.
        send(home, "Anita Patil", "1000", wrongPin = "1111")
        waitForText("Transaction Success")
        shareAndPrint(home, "Anita Patil")
    }

    @Test
    fun failedTransferIsRefundedWithOtp() {
        val home = remitterLogin("9123456780")
        send(home, "Ravi Patil", "500")
        waitForText("Transaction Failed")
        repeat(2) { home.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        clickText("Refund")
        waitForText("Initiate refund")
        waitForText("# 9001")
        clickText("Refund")
        enterOtp(home)
        waitForGone("# 9001")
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
        verifyPin(home)
        waitForText("Transaction Success")
    }
}
