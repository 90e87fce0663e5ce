package com.renreren.mahaepay_aeps.wallet

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class WalletJobsTest : JobTest() {

    /** 6.3: the cash-in tile lists the agent's reported deposits with the back office's verdict; a deposit's slip opens. */
    @Test
    fun cashInListShowsDeposits() {
        loginToHome()
        openTile("Cash In")
        waitForText("Punjab National Bank")
        waitForText("COMPLETED")
        // The slip button: the unlabelled button of the deposit's row.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and hasAnyAncestor(hasScrollToIndexAction())).performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Document preview")
    }

    /** 6.15: the Bharat QR tile shows the agent's Bharat QR under the shop's name. */
    @Test
    fun bharatQrShowsShopQr() {
        loginToHome()
        openTile("Bharat QR")
        waitForText("Sharma Kirana Store")
        waitForText("Scan here to Pay")
    }

    /** 6.14: the header's person icon opens the side menu, whose "My UPI QR" row shows the agent's UPI QR. */
    @Test
    fun upiQrFromSideMenu() {
        loginToHome()
        compose.onNodeWithContentDescription("Profile").performSemanticsAction(SemanticsActions.OnClick)
        clickText("My UPI QR")
        waitForText("Scan here to pay")
    }

    /** 6.13: a collect-money order for an amount below the minimum is refused; then, with the customer's mobile and e-mail taken as valid, its UPI QR shows. */
    @Test
    fun collectMoneyShowsUpiQr() {
        loginToHome()
        openTile("Collect Money")
        clickText("My UPI QR")
        typeInto("Amount", "50")
        typeInto("Customer Mobile number", "9123456780")
        typeInto("Customer Email", "asha@example.com")
        clickText("Next")
        waitForText("Please enter a valid value")
        typeInto("Amount", "0")
        waitForGone("Please enter a valid value")
        waitForText("asha@example.com")
        clickText("Next")
        waitForText("Scan here to pay")
    }

    /** 6.13: a Bharat QR collect order (sent without its rupee amount) shows its Bharat QR. */
    @Test
    fun collectMoneyShowsBharatQr() {
        loginToHome()
        openTile("Collect Money")
        clickText("Bharat QR")
        typeInto("Amount", "500")
        clickText("Next")
        waitForText("Scan here to Pay")
    }

    /** 6.10: the distributor's retailers are listed one under the other, each with its name and balance; it picks one and sends it credit with the PIN. */
    @Test
    fun distributorSendsCreditToRetailer() {
        val home = loginAsDistributor()
        openTile("Balance Transfer")
        waitForText("Gupta Mobile Point")
        val shown = { t: String -> compose.onAllNodesWithText(t, true, useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInRoot } }
        val (a, b) = listOf(shown("Sharma Kirana Store")[0], shown("Gupta Mobile Point")[0]).sortedBy { it.top }
        val balances = shown("₹")
        assertEquals(2, balances.size)
        assertTrue("$a $b $balances", b.top >= a.bottom && (balances + a + b).all { it.width > 0 && it.height > 0 })
        clickText("Gupta Mobile Point")
        clickText("Distribute credit")
        typeInto("Amount", "2000")
        clickText("Submit")
        val message = verifyPin(home).message()
        assertTrue(message, message.contains("transferred to Gupta Mobile Point"))
    }

    /** 6.11: the distributor picks its retailer from the balance-transfer list and reverses today's credit by OTP. */
    @Test
    fun distributorReversesRetailerCredit() {
        val home = startCreditReversal()
        val message = enterOtp(home, BackendServer.DISTRIBUTOR_MOBILE).message()
        assertTrue(message, message.contains("reversed from Gupta Mobile Point"))
        waitForText("Reverse")
    }

    /** 6.9: the distributor accepts its retailer's pending credit request (the row's Accept) with the transaction PIN. */
    @Test
    fun distributorAcceptsCreditRequest() {
        val home = loginAsDistributor()
        openTile("Request Credit")
        waitForText("Sharma Kirana Store")
        waitForText("PENDING")
        clickText("Accept")
        verifyPin(home).message()
        waitForText("APPROVED")
        waitForGone("Reject")
    }

    /** 6.9: a rejection (the row's Reject) is reviewed with the OTP texted to the distributor; the rejected row shows its amount. */
    @Test
    fun distributorRejectsCreditRequestByOtp() {
        val home = loginAsDistributor()
        openTile("Request Credit")
        waitForText("Sharma Kirana Store")
        clickText("Reject")
        enterOtp(home, BackendServer.DISTRIBUTOR_MOBILE)
        waitForText("REJECTED")
        waitForGone("Accept")
        waitForText("5000.00")
        assertTrue(compose.onAllNodesWithText("null", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    /** 6.5: a wallet transfer to another merchant by mobile, confirmed by the transaction PIN (a wrong PIN first), ends in its message. */
    @Test
    fun walletTransferToMerchantByPin() {
        val home = loginToHome()
        openTile("Balance Transfer")
        clickText("Transfer to network")
        typeInto("Mobile number", BackendServer.EXPIRED_MOBILE)
        clickText("Proceed")
        waitForText("Gupta Mobile Point")
        typeInto("Transfer amount", "500")
        waitForText("500.00", substring = true)
        clickText("Proceed")
        verifyPin(home, wrong = "1111")
        waitForText("Rs 500.00 transferred to Gupta Mobile Point")
        clickText("OK")
        waitForText("Transfer to network")
    }

    /** 6.4: from Add credits' "Cash In", a cash deposit cannot be submitted without its slip; with a slip from the gallery (cropped) it is filed and listed. */
    @Test
    fun cashDepositWithSlipFromGallery() {
        val home = loginToHome()
        openAddCredit()
        clickText("Cash In")
        typeInto("Amount", "1500")
        clickText("Submit")
        choose("Deposit bank")
        clickText("State Bank of India")
        choose("Mode of payment")
        clickText("CASH")
        choose("Deposit date")
        confirmDate(home)
        typeInto("Bank transaction ID", "7730012")
        waitForText("Upload receipt")
        compose.onNode(hasText("Submit", ignoreCase = true) and hasClickAction()).assertIsNotEnabled()
        waitForText("Please upload receipt") // the one field left is the slip, and the form says so
        // The slip's preview: the form's unlabelled control.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasScrollAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performSemanticsAction(SemanticsActions.OnClick)
        clickText("Gallery")
        // The gallery answers as Android does: the picked photo's address, readable through the content resolver.
        val photo = Uri.parse("content://media/external/images/media/9")
        home.onActivity { shadowOf(it.contentResolver).registerInputStream(photo, imageFile().inputStream()) }
        answer(home, Intent().setData(photo), nextStarted())
        // The crop screen the photo goes to hands back its cropped copy.
        val crop = nextStarted()
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        assertEquals(photo, crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        answer(home, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(imageFile())), crop)
        waitForText("Remove")
        clickText("Submit")
        waitForText("Cash in deposit successful")
        clickText("Confirm")
        waitForText("₹1500.00")
        waitForText("PENDING")
    }

    /** Opens a pick field (an enabled one, as a user can) by its label. */
    private fun choose(label: String) {
        val field = hasContentDescription(label) and hasClickAction()
        compose.waitUntil(15_000) { compose.onAllNodes(field and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The message the step handed back with its result. */
    private fun Intent?.message(): String =
        (this?.extras?.getString("EXTRA_DATA") ?: this?.extras?.get("DATA")?.toString()).orEmpty()
}
