package com.renreren.mahaepay_aeps.onboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.descendants
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.location.TableGeocoderShadow
import java.io.File

/** Individual merchant onboarding (jobs 13.8-13.10), from the login screen's Register link. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [TableGeocoderShadow::class])
class LeadJobsTest : JobTest() {
    private val lead = "9123400002"

    private fun pick(label: String) =
        compose.onNode(hasContentDescription(label) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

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

    /** Personal details saved: the store-information form. */
    private fun personalDetailsSaved(): ActivityScenario<StartupActivity> {
        val startup = individualWithAadhaar()
        typeInto("Email", "suresh.patil@example.com")
        typeInto("PAN number", "ABCDE1234F")
        clickText("Submit")
        waitForText("Store details")
        return startup
    }

    /** The store's details with its category and its point on the map: the uploads dashboard. */
    private fun storeSaved() {
        typeInto("Shop name", "Patil General Store")
        typeInto("Address", "4 Station Road")
        pick("State")
        clickText("Maharashtra")
        pick("City")
        clickText("Pune")
        typeInto("District", "Pune")
        typeInto("Pincode", "411001")
        pick("Location")
        waitForText("Pick location")
        compose.onNode(hasText("SUBMIT") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        waitForText("18.5204;73.8567")
        pick("Select type of establishment")
        clickText("Grocery stores")
        typeInto("Opening time", "09:00")
        typeInto("Closing time", "21:00")
        clickText("Submit")
        waitForText("Upload store image")
    }

    /** Two pictures of the shop and the selfie, each uploaded from the dashboard. */
    private fun uploadsDone(startup: ActivityScenario<StartupActivity>) {
        clickText("Upload store image")
        clickText("Gallery")
        galleryPick(startup)
        compose.onAllNodes(hasText("Gallery") and hasClickAction()).assertCountEquals(2)
        button("Upload").assertIsNotEnabled()
        compose.onAllNodes(hasText("Gallery") and hasClickAction())[1].performClick()
        galleryPick(startup)
        clickText("Upload")
        waitForText("Upload selfie")
        button("Submit").assertIsNotEnabled()
        clickText("Upload selfie")
        clickText("Camera")
        compose.waitForIdle()
        startup.onActivity {
            val shadow = shadowOf(it)
            val selfie = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", selfie))
        }
        clickText("Upload")
        waitForText("Upload store image")
    }

    /** Hands a small picture back to the gallery pick the screen started. */
    private fun galleryPick(startup: ActivityScenario<StartupActivity>) {
        val photo = File.createTempFile("shop", ".png").also {
            it.outputStream().use { out -> Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        compose.waitForIdle()
        startup.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        compose.waitForIdle()
    }
}
