package com.renreren.mahaepay_aeps.bills

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BillsJobsTest : JobTest() {

    /** 8.1, 4.2: a prepaid number's operator is found, a plan is picked, the PIN (once wrong) pays it and the receipt, headed by the merchant's name, is shared and printed. */
    @Test
    fun mobileRechargeEndsOnReceipt() {
        val home = loginToHome()
        openJob("Mobile Recharge", "Mobile number")
        typeInto("Mobile number", "9876543210")
        clickText("Submit")
        waitForText("9876543210")
        clickText("Popular 239")
        val orderId = payWithPin(home, wrongPinFirst = true)
        // The receipt's heading names the merchant, as its merchant row does.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Sharma Kirana Store").fetchSemanticsNodes().size == 2 }
        shareAndPrint(home, orderId)
    }

    /** 8.2: a DTH subscriber's operator is found and a plan paid with the PIN; with the printer out of paper, the receipt is shared. */
    @Test
    fun dthRechargeEndsOnReceipt() {
        val home = loginToHome()
        openJob("DTH Recharge", "Subscriber ID")
        typeInto("Subscriber ID", "3012345678")
        clickText("Proceed")
        clickText("Popular 239")
        shareAndPrint(home, payWithPin(home), outOfPaper = true)
    }

    /** 8.3: a consumer's electricity bill is fetched from the state's board and paid with the PIN. */
    @Test
    fun electricityBillEndsOnReceipt() {
        val home = loginToHome()
        openJob("Electricity", "Select state")
        clickText("Select state")
        clickText("Maharashtra")
        clickText("Select provider")
        clickText("Maharashtra State Electricity Distribution")
        typeInto("Consumer Number", "123456789012")
        clickText("Proceed")
        waitForText("Rajesh Kumar")
        clickText("Proceed")
        payWithPin(home)
    }

    /** 8.4: the LIC premium of a policy is fetched from the board and paid with the PIN. */
    @Test
    fun licPremiumEndsOnReceipt() {
        val home = loginToHome()
        openJob("LIC Premium", "Select provider")
        // The board list holds one board, which the form takes as soon as the list has loaded.
        waitForText("Life Insurance Corporation of India")
        typeInto("Policy Number", "987654321")
        clickText("Proceed")
        waitForText("Customer Name")
        clickText("Proceed")
        payWithPin(home)
    }

    /** 8.5: a water bill is fetched through BBPS for a connection number and paid with the PIN. */
    @Test
    fun bbpsBillEndsOnReceipt() {
        val home = loginToHome()
        openJob("Bill Payment", "Water")
        clickText("Water")
        clickText("Select biller")
        clickText("Municipal Corporation Water")
        typeInto("Connection Number", "W100234")
        typeInto("Mobile number", "9123456780")
        clickText("Proceed")
        waitForText("640.00", substring = true)
        clickText("Proceed")
        payWithPin(home)
    }

    /** 8.7: a new FASTag for a known customer: customer's OTP, tag and product, RC details and photos, PIN, receipt. */
    @Test
    fun fastagIssueEndsOnReceipt() {
        val home = loginToHome()
        openJob("FASTag", "Issue taltazo")
        clickText("Issue taltazo")
        typeInto("Mobile number", "9822012345")
        clickText("Submit")
        clickText("Buy Taltazo")
        waitForText("Verify OTP")
        typeIntoView(home, R.id.otp, textedOtp("9822012345")) // texted to the customer
        clickText("Verify OTP")
        typeInto("Vehicle registration number", "MH14CD5678")
        typeInto("Barcode", "608268-001-0000002")
        clickText("Next")
        clickText("Vehicle class")
        clickText("Car / Jeep / Van")
        clickText("Product")
        clickText("FASTag Car / Jeep / Van")
        clickText("Proceed")
        typeInto("Engine number", "EN4455667")
        clickText("Registration date")
        confirmDate(home)
        // Each RC card first shows the photo's requirements; OK opens the camera.
        clickText("RC front")
        takePhoto(home, "OK")
        clickText("RC back")
        takePhoto(home, "OK")
        // An initial recharge above the product's minimum (150): issue 100 + security 200 + 300 leave the wallet.
        replaceText("Initial recharge", "300")
        waitForText("600.0") // the total line: recharge + security + issue
        clickText("Continue")
        payWithPin(home)
        waitForText("FASTag issued to MH14CD5678", substring = true)
        waitForText("600.00", substring = true)
    }

    /** Opens a home tile (its click action, again while the home list is still settling) until [shows] appears. */
    private fun openJob(tile: String, shows: String) {
        repeat(3) {
            openTile(tile)
            if (runCatching { waitForText(shows, timeoutMillis = 5_000) }.isSuccess) return
        }
        waitForText(shows)
    }

    /** The transaction-PIN step: VerifyPIN refuses a wrong PIN, pays with the right one and hands the order to the receipt; returns the order id. */
    private fun payWithPin(home: ActivityScenario<HomeActivity>, wrongPinFirst: Boolean = false): String {
        val result = verifyPin(home, if (wrongPinFirst) "1111" else null)!!
        // A string order id, or (BBPS) the receipt payload carrying it.
        val extra = result.extras!!.get("EXTRA_DATA")
        val orderId = (extra as? BbpsReceiptPayload)?.orderId ?: extra as String
        waitForText(orderId, substring = true)
        return orderId
    }
}
