package com.renreren.mahaepay_aeps.csk

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InsuranceJobsTest : JobTest() {

    /** 12b.1: pick a category, cancel, pick it again, confirm leaving the app, and the partner's page opens. */
    @Test
    fun buyInsuranceThroughPartner() {
        val home = loginToHome()
        openTile("Insurance")
        clickText("Motor insurance")
        waitForText("Proceed to external url")
        clickText("Cancel")
        waitForGone("Proceed to external url")
        clickText("Motor insurance")
        waitForText("Proceed to external url")
        clickText("Confirm")
        val url = loadedUrl(home)
        assertTrue(url, url.contains("insurancepartner/index.html?ref=900001&cat=MOTOR"))
    }

}
