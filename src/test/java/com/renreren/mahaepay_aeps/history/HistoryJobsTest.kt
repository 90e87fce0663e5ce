package com.renreren.mahaepay_aeps.history

import android.app.Application
import android.app.DownloadManager
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import stubs.backend.BackendServer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.aeps.aepsCashWithdrawal
import com.renreren.mahaepay_aeps.aeps.backToHome
import com.renreren.mahaepay_aeps.aeps.openAeps
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity
import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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
        backToHome(home) // from the receipt and the AEPS form
        openTile("Transaction History")
        waitForText(orderId, substring = true)
        waitForText("₹300.00")
    }

    /**
     * 4.5: a distributor's retailer history, re-applied from the filter sheet; the sheet's CSV
     * download is the report of the range, listing its retailer's balance transfer.
     */
    @Test
    fun retailerHistoryDownloadsReport() {
        val home = loginAsDistributor()
        openTile("Transaction History")
        waitForText("₹1000.00")
        compose.onNodeWithContentDescription("Filter").performClick()
        pickDateRange(home)
        clickText("Apply")
        waitForText("₹1000.00")
        compose.onNodeWithContentDescription("Filter").performClick()
        clickText("CSV")
        val report = downloadedReport("Transaction history.csv")
        assertTrue(report, report.contains("Gupta Mobile Point,Credits,1000.00"))
    }

    /** The file the screen handed to the download manager (named [title]), fetched as the manager does. */
    private fun downloadedReport(title: String): String {
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(DownloadManager::class.java))
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper() // the address is built off the main thread and handed back to it
            downloads.requestCount > 0
        }
        val enqueued = shadowOf(downloads.getRequest(0))
        assertEquals(title, enqueued.title.toString())
        // The download manager fetches the address (its HTTP client percent-encodes the line breaks).
        return URL(enqueued.uri.toString().replace("\n", "%0A")).readText()
    }

    /** A wrong code in the OTP step (here the distributor's reverse credit) is refused, and the screen says so. */
    @Test
    fun wrongOtpIsRefusedAndShown() {
        startCreditReversal()
        val otp = follow(OtpActivity::class.java)
        waitForText("Verify OTP")
        typeIntoView(otp, R.id.otp, if (BackendServer.lastOtp(BackendServer.DISTRIBUTOR_MOBILE) == "000000") "111111" else "000000")
        compose.onAllNodes(hasText("Verify OTP", ignoreCase = true) and hasClickAction()).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForToast("Invalid OTP")
    }

    /** 4.4: the business dashboard shows the month's cash-in by source (the seeded credit) in its pie chart. */
    @Test
    fun businessDashboardShowsCashIn() {
        loginToHome()
        openTile("Business Dashboard")
        // The cash-in card is below the transactions pie: scroll the dashboard to it once it is loaded.
        val source = hasText("Credit request approved", substring = true)
        compose.waitUntil(15_000) {
            val lists = compose.onAllNodes(hasScrollToNodeAction())
            lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(source) }.isSuccess }
        }
        waitForText("Cash in")
        // The chart's centre shows the month's total (₹5000.00) beside the source's own row.
        assertEquals(2, compose.onAllNodesWithText("₹5000.00", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    /** 4.3: the credit ledger shows the day's entries, each with the balance after it. */
    @Test
    fun creditLedgerShowsEntries() {
        loginToHome()
        openTile("Credit Ledger")
        waitForText("Balance : ₹22250.00")
        waitForText("Credit request approved")
        waitForText("Mobile recharge")
    }

    /**
     * 4.3: the filter sheet's date range (picked through the picker's OK) and Debit mode leave only
     * the debits; the share menu's CSV is the ledger report. A type from the sheet's type list and a
     * range from the top bar's date icon each filter the list; an applied type stays in the reopened sheet until cleared.
     */
    @Test
    fun creditLedgerFilterAndDownload() {
        val home = loginToHome()
        openTile("Credit Ledger")
        waitForText("Credit request approved")
        compose.onNodeWithContentDescription("Filter").performClick()
        pickDateRange(home)
        val day = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        waitForText(day.format(yesterday) + " - " + day.format(Date()))
        // Only the radio buttons (All, Credit, Debit) take the tap.
        val mode = { i: Int -> compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[i].performSemanticsAction(SemanticsActions.OnClick) }
        mode(2)
        clickText("Apply")
        waitForGone("Credit request approved")
        waitForText("Mobile recharge")
        compose.onNodeWithContentDescription("Download").performClick()
        clickText("CSV")
        val report = downloadedReport("Credit ledger history.csv")
        assertTrue(report, report.contains("Mobile recharge") && report.contains("Credit request approved"))
        // A type picked in the sheet's type list: Recharge, which no entry has, empties the list; Credits lists them again.
        val filterByType = { type: String ->
            compose.onNodeWithContentDescription("Filter").performClick()
            compose.onNodeWithContentDescription("Transaction type").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
            runStep(home, TransactionTypeActivity::class.java) { _, _ ->
                // Once the types load, search them: a type list closed before stays composed, so this one's search field is the last.
                waitForText("AePS Cash Withdrawal")
                compose.onAllNodes(hasSetTextAction() and hasText("Search", substring = true)).onLast().performTextInput(type.take(4))
                clickText(type)
            }
            clickText("Apply")
        }
        filterByType("Recharge")
        waitForGone("Mobile recharge")
        filterByType("Credits")
        waitForText("Mobile recharge")
        filterByType("Bill Payment")
        waitForGone("Mobile recharge")
        // Reopened, the sheet shows the applied Bill Payment with the clear icon on its field; cleared, with All, every type is listed again.
        compose.onNodeWithContentDescription("Filter").performClick()
        val typeField = hasAnySibling(hasContentDescription("Transaction type"))
        compose.onNode(hasText("Bill Payment") and typeField).assertExists()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("Apply", ignoreCase = true)
            and typeField).assertIsEnabled().performClick()
        compose.onNode(hasText("Bill Payment") and typeField).assertDoesNotExist()
        mode(0)
        clickText("Apply")
        waitForText("Credit request approved")
        waitForText("Mobile recharge")
        // A transaction id typed after a type was applied empties the type field, and the type no longer filters.
        filterByType("Money Transfer")
        waitForGone("Mobile recharge")
        compose.onNodeWithContentDescription("Filter").performClick()
        typeInto("Transaction ID", "LDG1002")
        clickText("Apply")
        waitForText("Mobile recharge")
        compose.onNodeWithContentDescription("Filter").performClick()
        replaceText("Transaction ID", "")
        clickText("Apply")
        waitForText("Credit request approved")
        // The top bar's date icon (unlabelled, after the back arrow), its range typed into the picker: 45 to 35
        // days back lists the opening balance (40 days back) in place of the day's entries.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription("Filter")) and !hasContentDescription("Filter")
            and !hasContentDescription("Download")).onLast().assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        home.onActivity { a ->
            val picker = a.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last().requireView()
            picker.findViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
            for ((field, days) in listOf(MaterialR.id.mtrl_picker_text_input_range_start to -45, MaterialR.id.mtrl_picker_text_input_range_end to -35)) {
                val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time
                picker.findViewById<TextInputLayout>(field).editText!!.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(date))
            }
            assertTrue(picker.findViewById<View>(MaterialR.id.confirm_button).isEnabled)
        }
        confirmDate(home)
        waitForText("Opening balance")
        waitForGone("Mobile recharge")
    }

    /**
     * 4.1: the filter page (opened from the date-range bar) narrows the list by a type picked in
     * the type list; letters typed into its mobile-number filter are refused.
     */
    @Test
    fun historyFilterNarrowsByType() {
        val home = openAeps()
        val orderId = aepsCashWithdrawal(home, "700")
        waitForText(orderId, substring = true)
        home.onActivity { it.findViewById<View>(R.id.navigation_transaction_history).performClick() }
        waitForText(orderId)
        openFilter()
        clickText(range) // the filter page's date field opens the range picker
        confirmDate(home)
        waitForText(range)
        typeInto("Mobile number", "98x")
        assertTrue(compose.onAllNodesWithText("98x", substring = true).fetchSemanticsNodes().isEmpty())
        pickType(home, "Rech", "Recharge")
        clickText("Apply")
        waitForGone(orderId)
        openFilter()
        pickType(home, "", "AePS Cash Withdrawal")
        clickText("Apply")
        waitForText(orderId)
    }

    /** The history's preset date range, yesterday to today, as its date-range bar shows it. */
    private val range = SimpleDateFormat("dd MMM, yyyy", Locale.US).let { day ->
        day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time) + " - " + day.format(Date())
    }

    /** Taps the history's date-range bar, which opens the filter page. */
    private fun openFilter() {
        clickText(range)
        waitForText("Transaction status")
    }

    /** Opens the type list from the filter page, searches it for [search] and picks [type]. */
    private fun pickType(home: ActivityScenario<HomeActivity>, search: String, type: String) {
        clickText("Transaction type")
        runStep(home, TransactionTypeActivity::class.java) { _, _ ->
            waitForText(type)
            if (search.isNotEmpty()) {
                typeInto("Search", search)
                waitForGone("AePS Cash Withdrawal")
            }
            clickText(type)
        }
        waitForText(type)
    }
}
