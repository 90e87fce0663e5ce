package com.renreren.mahaepay_aeps.history

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.aeps.aepsCashWithdrawal
import com.renreren.mahaepay_aeps.aeps.openAeps
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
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


    /** 4.4: the business dashboard shows the month's cash-in by source (the seeded credit). */
    @Test
    fun businessDashboardShowsCashIn() {
        loginToHome()
        openFarTile("Business Dashboard")
        waitForText("Cash in")
        waitForText("Credit request approved", substring = true)
    }

    /** 4.3: the credit ledger shows the wallet balance and the day's entries. */
    @Test
    fun creditLedgerShowsEntries() {
        loginToHome()
        openFarTile("Credit Ledger")
        waitForText("Balance : ₹22250.00")
        waitForText("Credit request approved")
        waitForText("Mobile recharge")
    }

    /** Scrolls the home list until the tile is composed (the list is lazy), then opens it. */
    private fun openFarTile(title: String) {
        waitForText("Banking")
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(title))
        openTile(title)
    }
}
