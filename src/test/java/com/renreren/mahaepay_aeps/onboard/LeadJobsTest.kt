package com.renreren.mahaepay_aeps.onboard

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.descendants
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Individual merchant onboarding, from the login screen's Register link. */
@RunWith(AndroidJUnit4::class)
class LeadJobsTest : JobTest() {
    private val lead = "9123400002"

    private fun button(text: String) = compose.onNode(hasText(text, ignoreCase = true) and hasClickAction())

    /** Waits until the screen (reloading its state) shows the button [text], [enabled] or not. */
    private fun waitForButton(text: String, enabled: Boolean) = compose.waitUntil(15_000) {
        val state = if (enabled) isEnabled() else isNotEnabled()
        compose.onAllNodes(hasText(text, ignoreCase = true) and hasClickAction() and state).fetchSemanticsNodes().isNotEmpty()
    }

    /** Registers the lead as an individual retailer and verifies its Aadhaar by OTP, up to the personal details. */
    private fun individualWithAadhaar(): ActivityScenario<StartupActivity> {
        val startup = registerLead(lead)
        individualRetailer()
        typeInto("Aadhaar number", "99998888777")
        button("Next").assertIsNotEnabled()
        verifyAadhaar(startup, lead, "7")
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
        // the stand-in saved the role chosen on the store details (Retailer, not the default Distributor)
        assertEquals("retailer", leadPersonal(lead)!!["role"].asString)
    }

    /** 13.9: the store's details, then its pictures, a certificate and the selfie: the dashboard lets the lead go on. */
    @Test
    fun storeDetailsAndUploads() {
        val startup = personalDetailsSaved()
        storeSaved()
        button("Submit").assertIsNotEnabled()
        uploadsDone(startup)
        waitForButton("Submit", enabled = true)
        clickText("Submit")
        waitForText("Bank details")
    }

    /** 13.10: the settlement account found by its IFSC and verified; the agreement read and accepted: its eSign. */
    @Test
    fun settlementAccountAndAgreement() {
        val startup = personalDetailsSaved()
        storeSaved()
        uploadsDone(startup)
        waitForButton("Submit", enabled = true)
        clickText("Submit")
        typeInto("Name", "Suresh Patil")
        typeInto("Account number", "123456789012")
        typeInto("Re-enter account number", "123456789013")
        typeInto("IFSC code", "SBIN0001234")
        waitForText("State Bank of India,Pune Camp")
        clickText("Account type")
        clickText("Savings")
        button("Submit").assertIsNotEnabled() // the account numbers differ
        compose.onNode(hasSetTextAction() and hasText("Re-enter account number", substring = true)).performTextClearance()
        typeInto("Re-enter account number", "123456789012")
        button("Submit").assertIsEnabled()
        clickText("Submit")
        readAgreement(startup)
        clickText("Continue")
        waitForText("ESign with SMS")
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

    /** The store's details with its category and hours; Submit opens the map at the pincode's place, whose point saves it: the uploads dashboard. */
    private fun storeSaved() {
        typeInto("Shop name", "Patil General Store")
        typeInto("Address line1", "4 Station Road")
        clickText("State")
        clickText("Maharashtra")
        clickText("City")
        clickText("Pune")
        typeInto("District", "Pune")
        typeInto("Pincode", "411001")
        clickText("Select type of establishment")
        clickText("Grocery stores")
        pickTime("Opening time")
        pickTime("Closing time", hour = "21")
        clickText("Submit")
        waitForText("Pick location")
        // the map's SUBMIT, in the sheet below the form's
        compose.onAllNodes(hasText("SUBMIT") and hasClickAction() and isEnabled()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Upload store image")
        settled()
    }

    /** Opens the time picker of [field] and confirms it at the time it shows, or at [hour] typed in its keyboard entry. */
    private fun pickTime(field: String, hour: String? = null) {
        clickText(field)
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper()
            val picker = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return@waitUntil false
            if (hour != null) {
                picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button).performClick()
                ShadowLooper.idleMainLooper()
                picker.findViewById<ViewGroup>(com.google.android.material.R.id.material_hour_text_input)
                    .descendants.filterIsInstance<EditText>().first().setText(hour)
            }
            picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        }
        compose.waitForIdle()
    }

    /** Two pictures of the shop, a business certificate and the selfie, each uploaded from the dashboard. */
    private fun uploadsDone(startup: ActivityScenario<StartupActivity>) {
        clickText("Upload store image")
        clickText("Select document")
        galleryPicture(startup)
        clickText("Select document")
        galleryPicture(startup)
        clickText("Submit")
        waitForText("Upload selfie")
        settled()
        clickText("Certificate")
        waitForText("Select document type")
        // the bar and the (hidden) document-type sheet both read "Upload document", no "Select" before it
        compose.onAllNodesWithText("Upload document", useUnmergedTree = true).assertCountEquals(2)
        pick("Select document type")
        clickText("Business certificate")
        clickText("Select document")
        galleryPicture(startup)
        clickText("Submit")
        waitForText("Upload selfie")
        settled()
        waitForButton("Submit", enabled = false) // the selfie is still missing
        clickText("Upload selfie")
        clickText("Capture image")
        cameraPicture(startup)
        clickText("Submit")
        waitForText("Upload store image")
        settled()
    }
}
