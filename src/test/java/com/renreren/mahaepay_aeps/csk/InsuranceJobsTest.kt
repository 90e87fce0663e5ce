package com.renreren.mahaepay_aeps.csk

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class InsuranceJobsTest : JobTest() {

    /** 12b.1: pick a category, confirm leaving the app, and the partner's page opens for the referral. */
    @Test
    fun buyInsuranceThroughPartner() {
        val home = loginToHome()
        openTile("Insurance")
        clickText("Motor insurance")
        waitForText("Proceed to external url")
        clickText("Confirm")
        var url: String? = null
        compose.waitUntil(15_000) {
            home.onActivity { url = webView(it.window.decorView)?.let { w -> shadowOf(w).lastLoadedUrl } }
            url != null
        }
        assertTrue(url, url!!.contains("insurancepartner/index.html?ref=900001&cat=MOTOR"))
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
