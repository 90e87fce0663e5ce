package com.renreren.mahaepay_aeps.wallet

import android.app.Activity
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettlementJobsTest : JobTest() {

    /** 6.6: settle wallet balance to the seeded own bank account by OTP; an empty amount is refused first. */
    @Test
    fun settlementToOwnBankByOtp() {
        val home = loginToHome()
        openTile("Cash Withdrawal")
        waitForText("50100012345678", substring = true)
        clickText("Confirm")
        waitForText("Enter an amount between", substring = true)
        typeInto("Amount", "500")
        clickText("Confirm")
        enterOtp(home)
        waitForText("settled to your bank account", substring = true)
    }

    /**
     * 6.8: the settlement screen's history button lists the range's settlements (default: yesterday to
     * today); the filter's date range opens the range picker, and Apply lists the picked range's.
     */
    @Test
    fun settlementHistoryListsTodaysSettlement() {
        val home = loginToHome()
        openTile("Cash Withdrawal")
        clickText("Transaction history")
        waitForText("SW240001", substring = true)
        compose.onNodeWithContentDescription("Filter").performClick()
        clickText(" - ", substring = true)
        confirmDate(home)
        clickText("Apply")
        waitForText("SW240001", substring = true)
        waitForText("HDFC Bank", substring = true)
    }

    /** 6.7: add a settlement account (bank and branch found once the IFSC is complete), confirmed by OTP 14; the settlement screen then offers it. */
    @Test
    fun addSettlementBankByOtp() {
        val home = loginToHome()
        openTile("Cash Withdrawal")
        clickText("Add bank")
        typeInto("Account holder name", "Ramesh Kumar")
        clickText("Current") // its label, not the radio button
        typeInto("Account number", "123456789012")
        typeInto("Re-enter account number", "123456789012")
        typeInto("IFSC code", "SBIN0001234")
        waitForText("Pune Camp", substring = true)
        clickText("Submit")
        enterOtp(home)
        waitForText("CURRENT ACCOUNT 123456789012", substring = true)
    }

    /**
     * 6.12: a distributor's retailer history filter picks one retailer from the retailer picker
     * (DistributorListActivity, with balances); the list then leaves out the other retailer's credit.
     */
    @Test
    fun retailerPickedFromListFiltersRetailerHistory() {
        val home = loginAsDistributor()
        openTile("Transaction History")
        waitForText("₹1000.00")
        compose.onNodeWithContentDescription("Filter").performClick()
        clickText("Retailer")
        val picked = runStep(home, DistributorListActivity::class.java) { _, _ -> clickText("Sharma Kirana Store") }
        assertEquals(Activity.RESULT_OK, picked.resultCode)
        waitForText("Sharma Kirana Store")
        waitForGone("₹1000.00")
    }
}
