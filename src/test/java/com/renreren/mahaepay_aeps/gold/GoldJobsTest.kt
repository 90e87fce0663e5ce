package com.renreren.mahaepay_aeps.gold

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.onLast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import stubs.backend.BackendServer

/** FASTag, government services (UMANG) and digital gold, from the home tiles. */
@RunWith(AndroidJUnit4::class)
class GoldJobsTest : JobTest() {

    @Test
    fun fastagRechargeOfAVehicleTag() {
        val home = loginToHome()
        openTile("FASTag")
        typeInto("Vehicle registration number", "MH99ZZ0001")
        clickText("SUBMIT")
        waitForText("No FASTag found for vehicle MH99ZZ0001")
        compose.onNode(hasSetTextAction() and hasText("MH99ZZ0001")).performTextClearance()
        typeInto("Vehicle registration number", "MH12AB1234")
        clickText("SUBMIT")
        waitForText("Ramesh Patil")
        typeInto("Amount", "500")
        clickText("SUBMIT")
        verifyPin(home)
        waitForText("FASTag recharge MH12AB1234")
    }

    @Test
    fun governmentServicesOpenTheServicesPage() {
        val home = loginToHome()
        openTile("Government Services")
        val url = loadedUrl(home)
        assertTrue("loaded $url", url.contains("umang/index.html?mid="))
    }

    @Test
    fun governmentServicesHistoryListsTheAvailedService() {
        val home = loginToHome()
        openTile("Government Services")
        val page = loadedUrl(home)
        // What the page's "Avail" form sends for the gas cylinder booking.
        val avail = java.net.URL(page.replace("index.html", "avail") + "&service=1").openConnection() as java.net.HttpURLConnection
        avail.requestMethod = "POST"
        assertTrue(String(avail.inputStream.readBytes()).contains("Gas cylinder booking done"))
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openTile("Government Services History")
        waitForText("Gas cylinder booking")
        waitForText("Ministry of Petroleum")
        pickDateRange(home)
        waitForText("Gas cylinder booking")
    }

    /** Logs a gold customer in: mobile, then the OTP (texted to the agent) in OtpActivity. */
    private fun goldLogin(home: ActivityScenario<HomeActivity>, mobile: String) {
        typeInto("Mobile number", mobile)
        clickText("Submit")
        enterOtp(home)
    }

    /** Logs the agent in and opens Digital Gold. */
    private fun openGold(): ActivityScenario<HomeActivity> {
        val home = loginToHome()
        openTile("Digital Gold")
        return home
    }

    @Test
    fun goldCustomerLogsInToGoldHome() {
        val home = openGold()
        goldLogin(home, "9012345678")
        waitForText("Meena Joshi")
        waitForText("Passbook")
    }

    /** Buys gold worth [amount] rupees on the buy tab and confirms it with the PIN (VerifyPIN 3). */
    private fun buyGold(home: ActivityScenario<HomeActivity>, amount: String) {
        waitForText("Meena Joshi")
        typeInto("Amount", amount)
        clickText("Estimate")
        waitForText("Payable amount")
        clickText("Buy now")
        verifyPin(home)
    }

    @Test
    fun buyGoldByAmountEndsOnReceipt() {
        val home = openGold()
        goldLogin(home, "9012345678")
        buyGold(home, "1000")
        waitForText("Gold buy 0.1600 g for Meena Joshi")
    }

    @Test
    fun sellGoldEndsOnReceipt() {
        val home = openGold()
        goldLogin(home, "9012345678")
        clickText("Sell gold")
        waitForText("Meena Joshi")
        // She holds 1.25 g: Estimate stays off for 2 g.
        typeInto("Enter sell quantity(in gm)", "2")
        compose.onNode(hasText("Estimate", ignoreCase = true) and hasClickAction()).assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("2")).performTextClearance()
        typeInto("Enter sell quantity(in gm)", "1")
        clickText("Estimate")
        clickText("Sell now")
        verifyPin(home)
        waitForText("Gold sell 1.0000 g for Meena Joshi")
    }

    /** Meena Joshi buys gold for Rs 1000, then opens the passbook showing the order. */
    private fun passbookAfterABuy(): ActivityScenario<HomeActivity> {
        val home = openGold()
        goldLogin(home, "9012345678")
        buyGold(home, "1000")
        waitForText("Gold buy 0.1600 g for Meena Joshi")
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        clickText("Passbook")
        waitForText("BUY(0.1600 gms)")
        return home
    }

    @Test
    fun passbookShowsTheOrderDetails() {
        passbookAfterABuy()
        // The row's order id (the stand-in's MA… number) is the link to the order details.
        val orderId = SemanticsMatcher("an order id") { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(Regex("MA\\d+")) } == true
        }
        compose.onAllNodes(orderId and hasClickAction())[0].assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Transaction ID : MA", substring = true)
        waitForText("0.1600")
    }

    @Test
    fun passbookDownloadsTheHistoryAndOpensTheInvoice() {
        val home = passbookAfterABuy()
        // The history download goes to the portal the setting names, as a PDF of today's orders.
        clickText("Download")
        clickText("PDF")
        val downloads = shadowOf(home.let { var dm: DownloadManager? = null; it.onActivity { a -> dm = a.getSystemService(DownloadManager::class.java) }; dm!! })
        val url = (0 until downloads.requestCount).map { shadowOf(downloads.getRequest(it.toLong())).uri.toString() }
            .single { it.contains("downloadGoldTransactionHistoryAPI") }
        assertTrue(url, url.startsWith(System.getProperty("portal.url")!!))
        val history = String(java.net.URL(url).readBytes())
        assertTrue(history, history.startsWith("%PDF") && history.contains("Meena Joshi") && history.contains("BUY  0.1600 g"))
        // The row's invoice opens the invoice PDF.
        // The row itself opens the order details: the invoice button is the inner node.
        compose.onAllNodes(hasText("Gold order no") and hasClickAction()).onLast()
            .assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        waitForPdf(home)
    }

    @Test
    fun newCustomerRegistersAndReachesGoldHome() {
        val home = openGold()
        goldLogin(home, "9876501234")
        // Details (the mobile comes from the login), then UPI, the nominee (born in 1982: an adult) and the PAN card.
        typeInto("Customer name", "Ravi Kumar")
        typeInto("Email", "ravi@example.com")
        // The date field is read-only (drawn disabled): a tap on it opens the date picker.
        val dob = hasText("Date of birth") and hasClickAction()
        compose.onNode(dob).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(pickDate(home, "03/15/2015"))
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton), useUnmergedTree = true)[0]
            .assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        typeInto("Address line1", "12 Station Road")
        typeInto("Address line2", "Pune")
        typeInto("Pincode", "411001")
        clickText("Next")
        // A typed IFSC is looked up: its bank shows, without the search sheet.
        typeInto("IFSC code", "HDFC0001111")
        waitForText("Bank name: HDFC Bank")
        clickText("UPI")
        typeInto("UPI ID", "ravi@ok.hdfc")
        clickText("Verify")
        waitForText("RAVI")
        clickText("Next")
        // Born in 2015, a minor, he needs a guardian; back on the details, born in 1982, he names a nominee.
        waitForText("Guardian name")
        repeat(2) { home.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        compose.onNode(dob).performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(pickDate(home, "03/15/1982"))
        clickText("Next")
        clickText("Next")
        typeInto("Nominee name", "Sita Kumar")
        typeInto("Nominee mobile", "9876501235")
        clickText("Relationship")
        clickText("Spouse")
        clickText("Next")
        clickText("KYC document")
        clickText("PAN Card")
        typeInto("Document ID", "ABCDE1234F")
        clickText("Choose file")
        compose.onAllNodes(hasText("Choose file", ignoreCase = true) and hasClickAction()).onLast()
            .assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        val pick = nextStarted()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        pickFile(home, request = pick)
        clickText("Upload")
        waitForText("File upload success")
        clickText("Dismiss")
        clickText("Submit")
        waitForText("KYC updated successfully")
        waitForText("Ravi Kumar")
        waitForText("Sita Kumar")
        waitForText("Nominee details")
        compose.onNode(hasText("Guardian details")).assertDoesNotExist()
        waitForText("ravi@ok.hdfc")
        // Back to the gold login: the registered customer now opens gold home.
        val login = hasText("Mobile number") and hasSetTextAction()
        repeat(6) {
            if (compose.onAllNodes(login).fetchSemanticsNodes().isEmpty()) {
                home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                compose.waitForIdle()
            }
        }
        goldLogin(home, "9876501234")
        waitForText("Ravi Kumar")
        waitForText("Passbook")
    }
}
