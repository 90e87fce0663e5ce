package com.renreren.mahaepay_aeps.csk

import java.net.HttpURLConnection
import java.net.URL
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class CmsJobsTest : JobTest() {

    /** 9.1: a loan instalment collected for a lender: form (submit refused while empty), amount, PIN, OTP, receipt. */
    @Test
    fun cmsCollectionEndsOnReceipt() {
        val home = loginToHome()
        openTile("CMS Collection")
        clickText("Sahayog Finance")
        waitForText("Loan account number")
        compose.onNode(hasText("Submit", ignoreCase = true) and hasClickAction()).assertIsNotEnabled()
        typeInto("Mobile number", "9822011111")
        typeInto("Loan account number", "LN1001")
        clickText("Submit")
        waitForText("Suresh Patil")
        clickText("Submit")

        val orderId = verifyPin(home)!!.getStringExtra("EXTRA_DATA")!!

        waitForText("Verify OTP")
        typeIntoView(home, R.id.otp, BackendServer.lastOtp(BackendServer.MOBILE))
        clickText("Verify OTP")
        waitForText(orderId, substring = true)
    }

    /** 9.1 with paise typed after the due: no whole rupee amount is sent, so after the PIN the lender refuses it. */
    @Test
    fun cmsAmountWithPaiseIsRefused() {
        val home = loginToHome()
        openTile("CMS Collection")
        clickText("Sahayog Finance")
        typeInto("Mobile number", "9822011111")
        typeInto("Loan account number", "LN1001")
        clickText("Submit")
        waitForText("Suresh Patil")
        typeInto("Amount", ".50")
        clickText("Submit")
        runStep(home, VerifyPINActivity::class.java) { step, _ ->
            waitForText("Verify PIN")
            typeIntoView(step, R.id.pin, BackendServer.PIN)
            clickText("Verify PIN")
            waitForText("Enter an amount between Rs 1 and Rs 2500.00")
            step.onActivity { it.finish() }
        }
    }

    /** 9.2: a lender that collects on its own page: the page is opened, the agent confirms there, the receipt follows. */
    @Test
    fun cmsPartnerPageEndsOnReceipt() {
        loginToHome()
        openTile("CMS Collection")
        clickText("Pragati Micro Credit")
        typeInto("Mobile number", "9822033333")
        typeInto("Loan account number", "PM2001")
        clickText("Submit")
        waitForText("Payment")
        // What the partner page's "Collect" button posts (Robolectric's WebView renders no page).
        val collect = URL(BackendServer.url("cmspartner/collect")).openConnection() as HttpURLConnection
        collect.requestMethod = "POST"
        collect.doOutput = true
        collect.outputStream.use { it.write("id=CMS700001".toByteArray()) }
        val page = String(collect.inputStream.readBytes())
        val orderId = Regex("Order (\\S+)</p>").find(page)?.groupValues?.get(1) ?: throw AssertionError(page)
        waitForText(orderId, substring = true, timeoutMillis = 30_000)
    }
}
