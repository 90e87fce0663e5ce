package com.renreren.mahaepay_aeps.fastag

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.aeps.backToHome
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** FASTag issue from the home tile for a customer the FASTag bank does not know yet. */
@RunWith(AndroidJUnit4::class)
class FastagJobsTest : JobTest() {

    /** 8.7: OTP, the new customer's profile (state from the list), OTP again, tag and product, RC, PIN, receipt. */
    @Test
    fun newCustomerIsOnboardedAndGetsAFastag() {
        val home = loginToHome()
        openTile("FASTag")
        clickText("Issue taltazo")
        typeInto("Mobile number", MOBILE)
        clickText("Submit")
        waitForText("Customer not found")
        clickText("Create Profile")
        // A wrong OTP is refused; the one texted to the customer goes on to the profile.
        val first = customerOtp(null)
        typeIntoView(home, R.id.otp, if (first == "000000") "111111" else "000000")
        clickText("Verify OTP")
        waitForText("Invalid OTP")
        typeIntoView(home, R.id.otp, first)
        clickText("Verify OTP")
        waitForText("Personal details")
        typeInto("First name", "Meena")
        typeInto("Last name", "Joshi")
        typeInto("Email", "meena@example.com")
        clickText("Date of birth")
        // The window ends 18 years back: last year's date leaves OK off.
        assertFalse(pickDate(home, "03/15/${java.time.Year.now().value - 1}"))
        assertTrue(pickDate(home, "03/15/1985"))
        waitForText("15-03-1985")
        // The radio buttons (Male, Female) take the tap, not their labels.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton) and hasClickAction())[1]
            .performSemanticsAction(SemanticsActions.OnClick)
        typeInto("Address line1", "12 MG Road")
        typeInto("Address line2", "Kothrud")
        clickText("State")
        clickText("Maharashtra")
        waitForText("MH")
        typeInto("Pincode", "411038")
        clickText("Next")
        // The created customer verifies the tag's issue with a new OTP.
        typeIntoView(home, R.id.otp, customerOtp(first))
        clickText("Verify OTP")
        typeInto("Vehicle registration number", "MH14EF9012")
        typeInto("Barcode", "608268-001-0000003")
        clickText("Next")
        clickText("Vehicle class")
        clickText("Car / Jeep / Van")
        clickText("Product")
        clickText("FASTag Car / Jeep / Van")
        clickText("Proceed")
        typeInto("Engine number", "EN7788990")
        clickText("Registration date")
        assertTrue(pickDate(home, "06/01/2019"))
        // Each RC card first shows the photo's requirements; OK opens the camera.
        clickText("RC front")
        takePhoto(home, "OK")
        clickText("RC back")
        takePhoto(home, "OK")
        clickText("Continue")
        verifyPin(home)
        waitForText("FASTag issued to MH14EF9012", substring = true)
        // Back home; the new tag's card (FASTag recharge) shows the registration date picked above.
        backToHome(home)
        openTile("FASTag")
        typeInto("Vehicle registration number", "MH14EF9012")
        clickText("SUBMIT")
        waitForText("2019-06-01")
    }

    /** The OTP texted to the new customer once the screen has asked for one after [previous]. */
    private fun customerOtp(previous: String?): String {
        waitForText("Verify OTP")
        return textedOtp(MOBILE, previous)
    }

    private companion object {
        const val MOBILE = "9822099999"
    }
}
