package com.renreren.mahaepay_aeps.aeps

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AepsJobsTest : JobTest() {

    /** 5.1, 4.2: a withdrawal for the seeded customer ends on its receipt, which is shared and printed; Proceed without a bank is refused. */
    @Test
    fun cashWithdrawalShowsReceipt() {
        val home = openAeps()
        val orderId = aepsCashWithdrawal(home, "500") {
            clickText("Proceed")
            waitForToast("Please select the customer's bank")
        }
        waitForText(orderId, substring = true)
        shareAndPrint(home, orderId)
    }

    /** 5.2: the balance enquiry shows the customer's balance at the bank. */
    @Test
    fun balanceEnquiryShowsBalance() {
        val (_, capture) = aepsCapture(openAeps(), "Balance Enquiry", null)
        stepUntil { shows("Balance: 12500.00") }
        capture.close()
    }

    /** 5.3: the mini statement lists the customer's recent entries. */
    @Test
    fun miniStatementListsEntries() {
        val (_, capture) = aepsCapture(openAeps(), "Mini Statement", null)
        stepUntil { shows("NEFT") && shows("₹3000.00") }
        capture.close()
    }
}
