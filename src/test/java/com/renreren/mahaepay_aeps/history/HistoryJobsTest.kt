package com.renreren.mahaepay_aeps.history

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.aeps.aepsCashWithdrawal
import com.renreren.mahaepay_aeps.aeps.openAeps
import com.renreren.mahaepay_aeps.aeps.shows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HistoryJobsTest : JobTest() {

    /** 4.1: the history tab lists the AEPS withdrawal just made, with its amount. */
    @Test
    fun historyTabListsTransactions() {
        val home = openAeps()
        val orderId = aepsCashWithdrawal(home, "700")
        waitForText(orderId, substring = true)
        home.onActivity { it.findViewById<View>(R.id.navigation_transaction_history).performClick() }
        waitForText("Transaction history")
        waitForText(orderId)
        waitForText("₹700.00")
    }

    /** 4.5: the retailer transaction history lists the withdrawal just made, with its amount. */
    @Test
    fun retailerHistoryListsTransactions() {
        val home = openAeps()
        val orderId = aepsCashWithdrawal(home, "300")
        waitForText(orderId, substring = true)
        // Back from the receipt and the AEPS form to the home screen (the bottom bar's Home is
        // still the selected tab there, so tapping it again does nothing).
        compose.waitUntil(15_000) {
            if (!shows("Banking")) home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shows("Banking")
        }
        openTile("Transaction History")
        waitForText(orderId, substring = true)
        waitForText("₹300.00")
    }

    /** 4.4: the business dashboard shows the month's cash-in by source (the seeded credit). */
    @Test
    fun businessDashboardShowsCashIn() {
        loginToHome()
        openTile("Business Dashboard")
        waitForText("Cash in")
        waitForText("Credit request approved", substring = true)
    }

    /** 4.3: the credit ledger shows the wallet balance and the day's entries. */
    @Test
    fun creditLedgerShowsEntries() {
        loginToHome()
        openTile("Credit Ledger")
        waitForText("Balance : ₹22250.00")
        waitForText("Credit request approved")
        waitForText("Mobile recharge")
    }

    /** Scrolls the home list until the tile is composed (the list is lazy), then opens it. */
}
