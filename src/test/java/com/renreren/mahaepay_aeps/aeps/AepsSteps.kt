package com.renreren.mahaepay_aeps.aeps

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.renreren.mahaepay_aeps.ApplicationMain
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.rdservice.RdServiceCaptureActivity

/** Logs in with location on and a fingerprint reader attached (the USB name the device settings store), then opens the AEPS tile. */
fun JobTest.openAeps(): ActivityScenario<HomeActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    val home = loginToHome()
    runBlocking { (app as ApplicationMain).preferenceStorage.setConnectedDevice("MANTRA MFS110") }
    openTile("AePS")
    waitForText("Select bank", timeoutMillis = 60_000)
    return home
}

/**
 * Fills the AEPS form for the stand-in's seeded customer (Ramesh Kumar, SBI, balance 12500.00),
 * then captures the finger: the RD service's answer goes back to the capture screen as Android
 * would hand it. Returns the request that started the capture screen and the screen.
 */
fun JobTest.aepsCapture(home: ActivityScenario<HomeActivity>, type: String, amount: String?, mistake: () -> Unit = {}): Pair<Intent, ActivityScenario<CaptureBiometricActivity>> {
    waitForText("Select bank")
    clickText(type)
    mistake()
    clickText("Select bank")
    clickText("State Bank of India")
    // Picking a bank leaves its sheet open; back closes it.
    home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    compose.waitForIdle()
    typeInto("Aadhaar number", "234567890124")
    typeInto("Mobile number", "9123456780")
    if (amount != null) typeInto("Amount", amount)
    clickText("Proceed")
    val request = nextStarted()
    assertEquals(CaptureBiometricActivity::class.java.name, request.component?.className)
    // The capture screen animates for ever (fingerprint Lottie, spinners): its frames are stepped by hand.
    compose.mainClock.autoAdvance = false
    val capture = ActivityScenario.launch<CaptureBiometricActivity>(request)
    stepUntil { shows("Initialize") }
    compose.onAllNodesWithText("Initialize", ignoreCase = true, useUnmergedTree = true)[0].performClick()
    val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    var next: Intent? = null
    stepUntil { next = started.nextStartedActivity; next != null }
    val rd = next!!
    assertEquals(RdServiceCaptureActivity.ACTION_CAPTURE, rd.action)
    val pid = RdServiceCaptureActivity.capture(rd.getStringExtra(RdServiceCaptureActivity.EXTRA_PID_OPTIONS))
    capture.onActivity { shadowOf(it).receiveResult(rd, Activity.RESULT_OK, Intent().putExtra("PID_DATA", pid)) }
    return request to capture
}

fun JobTest.shows(text: String): Boolean =
    compose.onAllNodesWithText(text, substring = true, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** Presses back until the home screen shows (the bottom bar's Home is still the selected tab there, so tapping it does nothing). */
fun JobTest.backToHome(home: ActivityScenario<HomeActivity>) = compose.waitUntil(15_000) {
    if (!shows("Banking")) home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    shows("Banking")
}

/** Steps the paused frame clock (and the main looper) until [done], for up to 30 seconds. */
fun JobTest.stepUntil(done: () -> Boolean) {
    repeat(600) {
        compose.mainClock.advanceTimeBy(50)
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("the capture screen did not get there")
}

/** A cash withdrawal of [amount]; returns the order id the capture screen hands back. */
fun JobTest.aepsCashWithdrawal(home: ActivityScenario<HomeActivity>, amount: String, mistake: () -> Unit = {}): String {
    val (request, capture) = aepsCapture(home, "Cash Withdrawal", amount, mistake)
    lateinit var activity: Activity
    capture.onActivity { activity = it }
    stepUntil { activity.isFinishing }
    compose.mainClock.autoAdvance = true
    val result = shadowOf(activity)
    assertEquals(Activity.RESULT_OK, result.resultCode)
    home.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultIntent) }
    // Its animations would keep the next test's screens from ever getting idle.
    capture.close()
    return result.resultIntent.getStringExtra("DATA")!!
}
