package com.renreren.mahaepay_aeps.wallet

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.ApplicationMain
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WalletJobsTest : JobTest() {

    /** Scrolls the lists on screen (they compose only what they show) until [text] is composed. */
    private fun scrollTo(text: String) {
        val lists = compose.onAllNodes(hasScrollToNodeAction(), useUnmergedTree = true)
        for (i in 0 until lists.fetchSemanticsNodes().size) {
            if (runCatching { lists[i].performScrollToNode(hasText(text, ignoreCase = true)) }.isSuccess) return
        }
    }

    /** 6.3: the cash-in tile lists the agent's reported deposits with the back office's verdict. */
    @Test
    fun cashInListShowsDeposits() {
        loginToHome()
        openTile("Cash In")
        waitForText("Punjab National Bank")
        waitForText("COMPLETED")
    }

    /** 6.15: the Bharat QR tile shows the agent's Bharat QR under the shop's name. */
    @Test
    fun bharatQrShowsShopQr() {
        loginToHome()
        scrollTo("Bharat QR")
        openTile("Bharat QR")
        waitForText("Sharma Kirana Store")
        waitForText("Scan here to Pay")
    }

}
