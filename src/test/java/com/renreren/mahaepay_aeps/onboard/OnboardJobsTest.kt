package com.renreren.mahaepay_aeps.onboard

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.nsdl.egov.esignaar.NsdlEsignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonObject
import com.renreren.mahaepay_aeps.ApplicationMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.core.view.descendants
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.robolectric.Shadows.shadowOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import org.junit.Test
import org.junit.runner.RunWith
import stubs.location.LastKnownLocationShadow
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// the agreement reads the device's location through Play services' fused provider: its stand-in answers here
@Config(shadows = [LastKnownLocationShadow::class], instrumentedPackages = ["com.google.android.gms.location"])
class OnboardJobsTest : JobTest() {
    private val lead = "9123400001"

    /** The SUBMIT button, once it shows its label: it shows a loader instead while saved data or a picture loads. */
    private val submit: SemanticsNodeInteraction
        get() = waitForText("SUBMIT").let { compose.onNode(hasText("SUBMIT") and hasClickAction()) }

    private fun closeStoreDetails() =
        compose.onNode(hasClickAction() and hasAnySibling(hasText("KYC dashboard", substring = true))).performClick()

    /** 13.1: registration by mobile and OTP (an incomplete OTP keeps Verify off) opens the store details. */
    @Test
    fun registerNewMerchantByMobileAndOtp() {
        registerLead(lead, check = true)
        waitForText("Store company name")
    }

    /** The alert showing [message] closes on Dismiss, and the field [label] under it is corrected to [value]. */
    private fun correctAfterAlert(message: String, label: String, value: String) {
        dismissAlert(message)
        replaceText(label, "") // a full field takes no more digits: the wrong ones are deleted first
        typeInto(label, value)
    }

    /**
     * 13.2: the company's store details, the shop's place picked on the map opened at the pincode's place; an
     * unknown Aadhaar number and a pincode with no place are refused by alerts that Dismiss closes, and corrected.
     */
    @Test
    fun storeDetailsWithMapLocation() {
        registerLead(lead)
        waitForText("KYC dashboard") // the store details' title reads as its string, no "Select" before it
        settled()
        clickText("Individual")
        typeInto("Aadhaar number", "534298761230")
        clickText("Next")
        correctAfterAlert("Aadhaar number not found", "Aadhaar number", "999988887777")
        clickText("Company")
        typeInto("Store company name", "Patil Traders")
        typeInto("GST number", "27ABCDE1234F1Z5")
        typeInto("PAN number", "ABCDE1234F")
        typeInto("Address", "12 Market Road")
        pick("State")
        clickText("Maharashtra")
        clickText("Mumbai")
        typeInto("Pincode", "441122")
        pick("Location")
        correctAfterAlert("Invalid Location", "Pincode", "400001")
        pick("Location")
        waitForText("Pick location")
        compose.onNode(hasText("SUBMIT") and hasClickAction() and isEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        waitForText("18.9388;72.8354")
        clickText("Submit")
        waitForText("PAN card")
    }

    /** 13.3: the KYC dashboard lists the three steps, none done yet, so Submit stays off. */
    @Test
    fun kycDashboardShowsStepsToDo() {
        registerLead(lead)
        closeStoreDetails()
        waitForText("PAN card")
        waitForText("Address proof")
        waitForText("Upload store image")
        submit.assertIsNotEnabled()
    }

    /** 13.3: the PAN card from the gallery, cropped, with its number (a short one keeps Submit off); back on the dashboard. */
    @Test
    fun uploadPanCard() {
        val startup = registerLead(lead)
        closeStoreDetails()
        clickText("PAN card")
        typeInto("PAN number", "ABCDE1234")
        clickText("Tap to upload the PAN card")
        galleryPicture(startup)
        submit.assertIsNotEnabled()
        typeInto("PAN number", "F")
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("Upload store image")
    }

    /** 13.5: the store photo from the gallery, cropped; back on the dashboard. */
    @Test
    fun uploadStorePhoto() {
        val startup = registerLead(lead)
        closeStoreDetails()
        clickText("Upload store image")
        submit.assertIsNotEnabled()
        clickText("Tap to upload a photo of the store")
        galleryPicture(startup)
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("PAN card")
    }

    /** 13.4: an address proof chosen on the options screen, both sides from the gallery, with its number; back on the dashboard. */
    private fun uploadAddressProof(
        option: String, vararg fields: Pair<String, String>,
        sides: List<String> = listOf("Tap to upload the front side", "Tap to upload the back side"),
    ) {
        val startup = registerLead(lead)
        closeStoreDetails()
        clickText("Address proof")
        clickText(option)
        submit.performClick()
        for ((label, value) in fields) typeInto(label, value)
        for (side in sides) {
            submit.assertIsNotEnabled()
            clickText(side)
            galleryPicture(startup)
        }
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("PAN card")
    }

    /** 13.4: the Aadhaar card as address proof. */
    @Test
    fun uploadAadhaarAsAddressProof() = uploadAddressProof("Aadhaar card", "Name" to "Suresh Patil", "UID code" to "999988887777")

    /** 13.4: the driving licence as address proof. */
    @Test
    fun uploadDrivingLicenceAsAddressProof() = uploadAddressProof("Driving license", "Driving license number" to "MH1220110012345")

    /** 13.4: the passport as address proof. */
    @Test
    fun uploadPassportAsAddressProof() = uploadAddressProof("Passport", "Passport number" to "A1234567")

    /** 13.4: the voter ID as address proof. */
    @Test
    fun uploadVoterIdAsAddressProof() = uploadAddressProof("Voter ID", "Name" to "Ramesh Patil", "Voter ID number" to "ABC1234567")

    /** 13.4: the electricity bill (one image) as address proof. */
    @Test
    fun uploadElectricityBillAsAddressProof() = uploadAddressProof("Electricity bill", "Consumer number" to "1600123456",
        sides = listOf("Tap to upload the electricity bill"))

    /** The three KYC steps (PAN, the licence as address proof, the store photo), each shown done on the dashboard. */
    private fun completeKyc(startup: ActivityScenario<StartupActivity>) {
        closeStoreDetails()
        clickText("PAN card")
        typeInto("PAN number", "ABCDE1234F")
        clickText("Tap to upload the PAN card")
        galleryPicture(startup)
        submit.performClick()
        waitForText("Address proof")
        clickText("Address proof")
        clickText("Driving license")
        submit.performClick()
        typeInto("Driving license number", "MH1220110012345")
        clickText("Tap to upload the front side"); galleryPicture(startup)
        clickText("Tap to upload the back side"); galleryPicture(startup)
        submit.performClick()
        waitForText("Upload store image")
        clickText("Upload store image")
        clickText("Tap to upload a photo of the store")
        galleryPicture(startup)
        submit.performClick()
        waitForText("PAN card")
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("SUBMIT") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The personal details (state and city from the lists, the birth date from the calendar), submitted; [loaded] waits for saved ones. */
    private fun reviewPersonalInfo(startup: ActivityScenario<StartupActivity>, loaded: String? = null) {
        submit.performClick()
        waitForText("Personal details")
        loaded?.let { waitForText(it) }
        typeInto("Name", "Ramesh Patil")
        typeInto("Email", "ramesh@example.com")
        clickText("Date of birth")
        confirmDate(startup)
        typeInto("Address", "12 Market Road")
        clickText("State")
        clickText("Maharashtra")
        clickText("City")
        clickText("Mumbai")
        typeInto("District", "Mumbai City")
        typeInto("Pincode", "400001")
        submit.performClick()
        waitForText("Agreement")
    }

    /** The agreement page loaded, its terms ticked, accepted with the device's location. */
    private fun acceptAgreement(startup: ActivityScenario<StartupActivity>) {
        readAgreement(startup)
        clickText("Continue")
        waitForText("Thank you")
    }

    /** The device's location service on and open to the app, with no position found yet. */
    private fun locationOn(): LocationManager {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return manager
    }

    /** The device's position, as the location service reports it. */
    private fun deviceAt(lat: Double, lng: Double) {
        shadowOf(locationOn()).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /**
     * 13.6: after the three KYC steps, the personal details reviewed; the agreement's Continue before the device has a
     * position shows a warning that its button closes, and once it has one the agreement is accepted at the shop's place.
     */
    @Test
    fun reviewPersonalInfoAndAcceptAgreement() {
        locationOn()
        val startup = registerLead(lead)
        completeKyc(startup)
        // a landmark saved before (the form has no field for it) is sent back with the reviewed details
        leadPersonal(lead, JsonObject().apply { addProperty("name", "Ramesh"); addProperty("addressl2", "Near Post Office") })
        reviewPersonalInfo(startup, loaded = "Ramesh")
        assertEquals("Near Post Office", leadPersonal(lead)!!["addressl2"].asString)
        // the lead's e-mail is not taken for the fingerprint reader that AEPS shows as connected
        val app = ApplicationProvider.getApplicationContext<ApplicationMain>()
        assertEquals("", runBlocking { app.preferenceStorage.connectedDevice.first() })
        readAgreement(startup)
        clickText("Continue")
        waitForText("Location not found")
        deviceAt(18.9388, 72.8354)
        clickText("Confirm")
        waitForGone("Location not found")
        clickText("Continue")
        waitForText("Thank you")
    }

    /** The NSDL eSign step (stand-in): the signer's last four Aadhaar digits and consent, signed; its answer handed back. Returns the request XML. */
    private fun signWithAadhaar(startup: ActivityScenario<StartupActivity>): String {
        compose.waitForIdle()
        var request: Intent? = null
        compose.waitUntil(15_000) {
            // earlier picker launches of the KYC screens may still be queued before it
            startup.onActivity { request = shadowOf(it).nextStartedActivityForResult?.intent }
            request?.component?.className == NsdlEsignActivity::class.java.name
        }
        val started = request!!
        assertEquals(NsdlEsignActivity::class.java.name, started.component?.className)
        val signer = ActivityScenario.launchActivityForResult<NsdlEsignActivity>(started)
        signer.onActivity { a ->
            val views = (a.window.decorView as ViewGroup).descendants
            views.filterIsInstance<EditText>().first().setText("7777")
            views.filterIsInstance<CheckBox>().first().isChecked = true
            views.filterIsInstance<Button>().first { it.text == "Sign" }.performClick()
        }
        val result = signer.result
        startup.onActivity { shadowOf(it).receiveResult(started, result.resultCode, result.resultData) }
        compose.waitForIdle()
        return started.getStringExtra("msg")!!
    }

    /** 13.7: back on the accepted agreement, its eSign by Aadhaar OTP; the stand-in checks the signed response. */
    @Test
    fun eSignAgreementWithAadhaarOtp() {
        deviceAt(18.9388, 72.8354)
        val startup = registerLead(lead)
        completeKyc(startup)
        reviewPersonalInfo(startup)
        acceptAgreement(startup)
        clickText("OK")
        readAgreement(startup)
        clickText("eSign agreement")
        clickText("ESign with SMS")
        submit.performClick()
        val xml = signWithAadhaar(startup)
        waitForText("Thank you")
        // the request names the signer by the lead's name from its personal details
        val name = leadPersonal(lead)!!["name"].asString
        assertTrue(xml, name.isNotEmpty() && xml.contains("docInfo=\"$name\""))
    }

    /** 13.8 without Aadhaar: the personal details typed in (Submit off until all are there), then a PAN card as proof of identity. */
    @Test
    fun personalDetailsWithoutAadhaarThenIdentityDocument() {
        val startup = registerLead(lead)
        individualRetailer()
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performSemanticsAction(SemanticsActions.OnClick)
        clickText("Next")
        waitForText("Personal details")
        typeInto("Name", "Ramesh Kale")
        typeInto("Email", "ramesh.kale@example.com")
        clickText("Date of birth")
        confirmDate(startup)
        clickText("Male")
        typeInto("Address", "4, Market Yard")
        clickText("State")
        clickText("Maharashtra")
        clickText("City")
        clickText("Pune")
        typeInto("District", "Pune")
        typeInto("Pincode", "411037")
        submit.assertIsNotEnabled()
        typeInto("PAN number", "ABCDE1234F")
        submit.performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Select document type")
        pick("Select document type")
        clickText("PAN card")
        clickText("Select document")
        galleryPicture(startup)
        clickText("Submit")
        waitForText("Store details")
    }

    /** A reopened onboarding: the verified Aadhaar is kept (no second OTP) and the saved details come back. */
    @Test
    fun reopenedOnboardingResumesAfterPersonalDetails() {
        val startup = registerLead(lead)
        individualRetailer()
        verifyAadhaar(startup, lead)
        typeInto("Email", "suresh.patil@example.com")
        typeInto("PAN number", "ABCDE1234F")
        clickText("Submit")
        waitForText("Store details")
        startup.close()
        registerLead(lead)
        waitForText("999988887777")
        clickText("Next")
        waitForText("Personal details")
        waitForText("suresh.patil@example.com")
    }
}
