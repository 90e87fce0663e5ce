package com.renreren.mahaepay_aeps.onboard

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.yalantis.ucrop.UCropActivity
import org.robolectric.shadows.ShadowLooper
import androidx.core.view.descendants
import androidx.test.core.app.ActivityScenario
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import stubs.backend.BackendServer

// The onboarding steps that the merchant-registration tests share.

/** The stand-in's record of the lead [mobile]'s personal details, first replaced by [details] when given. */
internal fun leadPersonal(mobile: String, details: JsonObject? = null): JsonObject? {
    val leads = Class.forName("stubs.backend.LeadOperations").getDeclaredField("LEADS").apply { isAccessible = true }.get(null) as Map<*, Map<*, *>>
    val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(null)
    val record = leads[state]!![mobile]!!
    val field = record.javaClass.getDeclaredField("personal").apply { isAccessible = true }
    details?.let { field.set(record, it) }
    return field.get(record) as JsonObject?
}

/** From the login screen's Register link: the new merchant's [mobile] and its SMS OTP (an incomplete one first, when [check]). */
internal fun JobTest.registerLead(mobile: String, check: Boolean = false): ActivityScenario<StartupActivity> {
    val startup = openLogin()
    clickText("Register here")
    typeInto("Mobile number", mobile)
    clickText("Submit")
    waitForText("OTP has been sent to you", substring = true)
    val verify = compose.onNode(hasText("VERIFY OTP") and hasClickAction())
    if (check) {
        typeIntoView(startup, R.id.otp, "12345")
        verify.assertIsNotEnabled()
    }
    typeIntoView(startup, R.id.otp, BackendServer.lastOtp(mobile))
    verify.assertIsEnabled()
    verify.performClick()
    waitForText("KYC dashboard", substring = true)
    return startup
}

/** Opens the picker of a read-only field (its click layer over the field bears the field's name). */
internal fun JobTest.pick(label: String) =
    compose.onNode(hasContentDescription(label) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

/** The screen's loader is gone (a user cannot touch the screen under it). */
internal fun JobTest.settled() = compose.waitUntil(15_000) {
    compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
}

/** An individual retailer's Aadhaar step on the store details (after registerLead). */
internal fun JobTest.individualRetailer() {
    settled()
    clickText("Individual")
    clickText("Retailer")
}

/** Types [digits] of the Aadhaar number and verifies it by the OTP sent to [mobile]: the personal details come from it. */
internal fun JobTest.verifyAadhaar(startup: ActivityScenario<StartupActivity>, mobile: String, digits: String = "999988887777") {
    typeInto("Aadhaar number", digits)
    clickText("Next")
    waitForText("OTP has been sent to you", substring = true)
    typeIntoView(startup, R.id.otp, BackendServer.lastOtp(mobile))
    compose.onNode(hasText("VERIFY OTP") and hasClickAction()).performClick()
    waitForText("Personal details")
    waitForText("Suresh Patil")
}

/** The agreement page loaded (Robolectric's WebView draws none: its client hears the load) and its terms ticked. */
internal fun JobTest.readAgreement(startup: ActivityScenario<StartupActivity>) {
    val url = loadedUrl(startup)
    startup.onActivity {
        val page = (it.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().first()
        shadowOf(page).webViewClient.onPageFinished(page, url)
    }
    compose.onNode(isToggleable()).performClick()
}

/** The activity [startup] started for a result that [wanted] picks, waiting for it (launches before it are passed over). */
internal fun JobTest.startedForResult(startup: ActivityScenario<StartupActivity>, wanted: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    compose.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        startup.onActivity { while (found == null) found = shadowOf(it).nextStartedActivityForResult?.intent?.takeIf(wanted) ?: break }
        found != null
    }
    return found!!
}

/** The crop screen the picture went to hands back its cropped copy. */
internal fun JobTest.cropped(startup: ActivityScenario<StartupActivity>) = answer(startup,
    Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(imageFile())),
    startedForResult(startup) { it.component?.className == UCropActivity::class.java.name })

/** A picture from the gallery, through the crop screen the upload starts next. */
internal fun JobTest.galleryPicture(startup: ActivityScenario<StartupActivity>) {
    clickText("Gallery")
    pickFile(startup, request = startedForResult(startup) { it.action == Intent.ACTION_GET_CONTENT })
    cropped(startup)
}

/** A photo from the camera (written where the screen asked the camera to put it), through the crop screen. */
internal fun JobTest.cameraPicture(startup: ActivityScenario<StartupActivity>) {
    val camera = startedForResult(startup) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
    val target = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    ApplicationProvider.getApplicationContext<Context>().contentResolver.openOutputStream(target)!!
        .use { out -> imageFile().inputStream().use { it.copyTo(out) } }
    answer(startup, Intent(), camera)
    cropped(startup)
}
