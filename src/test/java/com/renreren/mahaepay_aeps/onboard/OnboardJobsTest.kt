package com.renreren.mahaepay_aeps.onboard

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.robolectric.Shadows.shadowOf
import java.io.File
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class OnboardJobsTest : JobTest() {
    private val lead = "9123400001"

    /** From the login screen's Register link: the new merchant's mobile and its SMS OTP, up to the store details. */
    private fun registerLead(check: Boolean = false): ActivityScenario<StartupActivity> {
        val startup = openLogin()
        clickText("Register here")
        typeInto("Mobile number", lead)
        clickText("Submit")
        waitForText("OTP has been sent to you", substring = true)
        val verify = compose.onNode(hasText("VERIFY OTP") and hasClickAction())
        if (check) {
            typeIntoView(startup, R.id.otp, "12345")
            verify.assertIsNotEnabled()
        }
        typeIntoView(startup, R.id.otp, BackendServer.lastOtp(lead))
        verify.assertIsEnabled()
        verify.performClick()
        waitForText("KYC dashboard", substring = true)
        return startup
    }

    /** Answers the activity the screen started for a result (the gallery, then the crop screen). */
    private fun answer(startup: ActivityScenario<StartupActivity>, result: Intent) {
        compose.waitForIdle()
        startup.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        }
        compose.waitForIdle()
    }

    /** A small picture file, as the gallery or the crop screen hands it back. */
    private fun photo() = File.createTempFile("photo", ".png").also {
        it.outputStream().use { out -> Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) }
    }

    private fun closeStoreDetails() =
        compose.onNode(hasClickAction() and hasAnySibling(hasText("KYC dashboard", substring = true))).performClick()

    /** 13.1: registration by mobile and OTP (an incomplete OTP keeps Verify off) opens the store details. */
    @Test
    fun registerNewMerchantByMobileAndOtp() {
        registerLead(check = true)
        waitForText("Store company name")
    }

    /** Opens the picker of a read-only field (its click layer over the field bears the field's name). */
    private fun pick(label: String) =
        compose.onNode(hasContentDescription(label) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    /** 13.2: the company's store details, the shop's place picked on the map opened at the pincode's place. */
    @Test
    fun storeDetailsWithMapLocation() {
        registerLead()
        typeInto("Store company name", "Patil Traders")
        typeInto("GST number", "27ABCDE1234F1Z5")
        typeInto("PAN number", "ABCDE1234F")
        typeInto("Address", "12 Market Road")
        pick("State")
        clickText("Maharashtra")
        clickText("Mumbai")
        typeInto("Pincode", "400001")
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
        registerLead()
        closeStoreDetails()
        waitForText("PAN card")
        waitForText("Address proof")
        waitForText("Upload store image")
        compose.onNode(hasText("SUBMIT") and hasClickAction()).assertIsNotEnabled()
    }

    /** 13.3: the PAN card from the gallery, cropped, with its number (a short one keeps Submit off); back on the dashboard. */
    @Test
    fun uploadPanCard() {
        val startup = registerLead()
        closeStoreDetails()
        clickText("PAN card")
        typeInto("PAN number", "ABCDE1234")
        clickText("Upload PAN card msg")
        clickText("Gallery")
        answer(startup, Intent().setData(Uri.fromFile(photo())))
        answer(startup, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo())))
        val submit = compose.onNode(hasText("SUBMIT") and hasClickAction())
        submit.assertIsNotEnabled()
        typeInto("PAN number", "F")
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("Upload store image")
    }

    /** 13.5: the store photo from the gallery, cropped; back on the dashboard. */
    @Test
    fun uploadStorePhoto() {
        val startup = registerLead()
        closeStoreDetails()
        clickText("Upload store image")
        waitForText("SUBMIT")
        val submit = compose.onNode(hasText("SUBMIT") and hasClickAction())
        submit.assertIsNotEnabled()
        clickText("Upload store image msg")
        clickText("Gallery")
        answer(startup, Intent().setData(Uri.fromFile(photo())))
        answer(startup, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo())))
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("PAN card")
    }

    /** 13.4: an address proof chosen on the options screen, both sides from the gallery, with its number; back on the dashboard. */
    private fun uploadAddressProof(
        option: String, vararg fields: Pair<String, String>,
        sides: List<String> = listOf("Upload front image msg", "Upload back image msg"),
    ) {
        val startup = registerLead()
        closeStoreDetails()
        clickText("Address proof")
        clickText(option)
        compose.onNode(hasText("SUBMIT") and hasClickAction()).performClick()
        for ((label, value) in fields) typeInto(label, value)
        val submit = compose.onNode(hasText("SUBMIT") and hasClickAction())
        for (side in sides) {
            submit.assertIsNotEnabled()
            clickText(side)
            clickText("Gallery")
            answer(startup, Intent().setData(Uri.fromFile(photo())))
            answer(startup, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(photo())))
        }
        submit.assertIsEnabled()
        submit.performClick()
        waitForText("PAN card")
    }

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
        sides = listOf("Upload electricity bill image msg"))
}
