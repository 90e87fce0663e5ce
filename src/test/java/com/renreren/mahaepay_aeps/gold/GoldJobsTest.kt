package com.renreren.mahaepay_aeps.gold

import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import stubs.backend.BackendServer

/** FASTag, government services (UMANG) and digital gold, from the home tiles. */
@RunWith(AndroidJUnit4::class)
class GoldJobsTest : JobTest() {

    /** Types into an Android field of [scenario] once its screen has put it on (the PIN/OTP box). */
    private fun typeWhenShown(scenario: ActivityScenario<out android.app.Activity>, id: Int, value: String) {
        compose.waitUntil(15_000) {
            var shown = false
            scenario.onActivity { shown = it.findViewById<android.view.View>(id) != null }
            shown
        }
        typeIntoView(scenario, id, value)
    }

    /** Waits until the step activity of [scenario] has finished (set its result). */
    private fun awaitFinish(scenario: ActivityScenario<out android.app.Activity>) {
        compose.waitUntil(15_000) {
            var finished = false
            runCatching { scenario.onActivity { finished = it.isFinishing } }.onFailure { finished = true }
            finished
        }
    }

    /** Runs the PIN step the job started and hands its result back to the home screen. */
    private fun verifyPin(home: ActivityScenario<HomeActivity>, pin: String = BackendServer.PIN) {
        val started = nextStarted()
        val step = ActivityScenario.launchActivityForResult<VerifyPINActivity>(started)
        waitForText("VERIFY PIN")
        typeWhenShown(step, R.id.pin, pin)
        clickText("VERIFY PIN")
        awaitFinish(step)
        val result = step.result
        home.onActivity { shadowOf(it).receiveResult(started, result.resultCode, result.resultData) }
        compose.waitForIdle()
    }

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
    }

    /** Logs a gold customer in: mobile, then the OTP (texted to the agent) in OtpActivity. */
    private fun goldLogin(home: ActivityScenario<HomeActivity>, mobile: String) {
        typeInto("Mobile number", mobile)
        clickText("Submit")
        val started = nextStarted()
        val otp = opened(ActivityScenario.launchActivityForResult<OtpActivity>(started))
        waitForText("Verify OTP")
        typeWhenShown(otp, R.id.otp, BackendServer.lastOtp(BackendServer.MOBILE))
        clickText("Verify OTP")
        awaitFinish(otp)
        val result = otp.result
        home.onActivity { shadowOf(it).receiveResult(started, result.resultCode, result.resultData) }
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
        // She holds 1.25 g: selling 2 g is refused on the screen.
        typeInto("Enter sell quantity(in gm)", "2")
        clickText("Estimate")
        waitForToast("Sell quantity should be less than available quantity")
        compose.onNode(hasSetTextAction() and hasText("2")).performTextClearance()
        typeInto("Enter sell quantity(in gm)", "1")
        clickText("Estimate")
        clickText("Sell now")
        verifyPin(home)
        waitForText("Gold sell 1.0000 g for Meena Joshi")
    }

    @Test
    fun passbookShowsTheOrderDetails() {
        val home = openGold()
        goldLogin(home, "9012345678")
        buyGold(home, "1000")
        waitForText("Gold buy 0.1600 g for Meena Joshi")
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        clickText("Passbook")
        waitForText("BUY(0.1600 gms)")
        // The row's order id (the stand-in's MA… number) is the link to the order details.
        val orderId = SemanticsMatcher("an order id") { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(Regex("MA\\d+")) } == true
        }
        compose.onAllNodes(orderId and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Transaction ID : MA", substring = true)
        waitForText("0.1600")
    }
}
