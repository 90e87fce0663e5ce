package com.renreren.mahaepay_aeps.onboard

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Individual merchant onboarding (jobs 13.8-13.10), from the login screen's Register link. */
@RunWith(AndroidJUnit4::class)
class LeadJobsTest : JobTest() {
    private val lead = "9123400002"

    /** The screen's loader is gone (a user cannot touch the screen under it). */
    private fun settled() = compose.waitUntil(15_000) {
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
    }

    private fun button(text: String) = compose.onNode(hasText(text, ignoreCase = true) and hasClickAction())

    /** Registers the lead as an individual retailer and verifies its Aadhaar by OTP, up to the personal details. */
    private fun individualWithAadhaar(): ActivityScenario<StartupActivity> {
        val startup = openLogin()
        clickText("Register here")
        typeInto("Mobile number", lead)
        clickText("Submit")
        waitForText("OTP has been sent to you", substring = true)
        typeIntoView(startup, R.id.otp, BackendServer.lastOtp(lead))
        button("VERIFY OTP").performClick()
        waitForText("Individual")
        settled()
        clickText("Individual")
        clickText("Retailer")
        typeInto("Aadhaar number", "99998888777")
        button("Next").assertIsNotEnabled()
        typeInto("Aadhaar number", "7")
        button("Next").assertIsEnabled()
        clickText("Next")
        waitForText("OTP has been sent to you", substring = true)
        typeIntoView(startup, R.id.otp, BackendServer.lastOtp(lead))
        button("VERIFY OTP").performClick()
        waitForText("Personal details")
        waitForText("Suresh Patil")
        return startup
    }

    /** 13.8: the personal details come from the verified Aadhaar; with e-mail and PAN added they are saved. */
    @Test
    fun personalDetailsFromAadhaar() {
        individualWithAadhaar()
        waitForText("411005")
        typeInto("Email", "suresh.patil@example.com")
        button("Submit").assertIsNotEnabled()
        typeInto("PAN number", "ABCDE1234F")
        clickText("Submit")
        waitForText("Store details")
    }
}
