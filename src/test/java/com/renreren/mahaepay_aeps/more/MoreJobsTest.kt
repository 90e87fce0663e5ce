package com.renreren.mahaepay_aeps.more

import android.content.Intent
import android.app.Notification
import android.app.NotificationManager
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renreren.mahaepay_aeps.ApplicationMain
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.renreren.shared.domain.fcm.MessagingService
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.HomeActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class MoreJobsTest : JobTest() {

    private fun openTab(home: ActivityScenario<HomeActivity>, id: Int) {
        home.onActivity { it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id }
        compose.waitForIdle()
    }

    /** The header's person icon opens the side menu, whose "My Profile" row opens the profile. */
    private fun openProfile() {
        waitForText("Banking")
        compose.onNodeWithContentDescription("Profile").performSemanticsAction(SemanticsActions.OnClick)
        clickText("My Profile")
        see("PAN number")
    }

    /** Waits for a text (part of one), printing the screens when it never shows. */
    private fun see(text: String) {
        try {
            waitForText(text, substring = true)
        } catch (e: Throwable) {
            println("MORETREE " + compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
            throw e
        }
    }

    @Test
    fun notificationsInboxShowsTheNotices() {
        val home = loginToHome()
        openTab(home, R.id.navigation_notifications)
        waitForText("Complete your e-KYC to raise your daily transfer limit.")
        waitForText("Cash withdrawal through AePS is free", substring = true)
    }

    @Test
    fun themeChosenInMoreTabApplies() {
        val home = loginToHome()
        openTab(home, R.id.moreFragment)
        clickText("Theme")
        clickText("Dark")
        waitForText("dark")
        compose.waitUntil(5_000) {
            var mode = 0
            home.onActivity { mode = it.delegate.localNightMode }
            mode == AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    @Test
    fun moreTabOpensThePrivacyPolicy() {
        val home = loginToHome()
        openTab(home, R.id.moreFragment)
        clickText("Privacy policy")
        assertTrue(loadedUrl(home).endsWith("docs/privacy-policy.html"))
    }

    @Test
    fun profileShowsTheMerchant() {
        loginToHome()
        openProfile()
        see("Sharma Kirana Store")
        waitForText(BackendServer.MOBILE)
    }

    @Test
    fun qrActivationChecksTheVpa() {
        loginToHome()
        openProfile()
        clickText("QR activation")
        typeInto("UPI ID", "sharma@oksbi.upi")
        clickText("Submit")
        see("UPI QR activated for sharma@oksbi.upi")
    }

    @Test
    fun agreementOpensInTheDocumentView() {
        val home = loginToHome()
        openProfile()
        clickText("Agreement")
        waitForPdf(home)
    }

    @Test
    fun changePasswordRefusesAWrongOneThenAppliesTheNew() {
        loginToHome()
        openProfile()
        clickText("Change password")
        typeInto("Current password", "Wrong123")
        typeInto("New password", "Kirana2026")
        typeInto("Confirm password", "Kirana2026")
        clickText("Submit")
        waitForToast("Current password is incorrect")
        replaceText("Current password", BackendServer.PASSWORD)
        clickText("Submit")
        see("Password changed successfully")
        clickText("Confirm")
        see("PAN number") // back on the profile, as the back arrow leads
    }

    @Test
    fun setTransactionPinWithQuestionsAndOtp() {
        val home = loginToHome()
        openProfile()
        clickText("Manage PIN")
        answerQuestion(0, "What is the name of your first school?", "Vidya Mandir")
        answerQuestion(1, "In which city were you born?", "Nashik")
        clickText("Submit")
        see("Set PIN")
        home.onActivity { a -> editTexts(a.window.decorView).forEach { it.setText("4826") } }
        clickText("Submit")
        // The OTP screen's one field replaces the two PIN fields.
        compose.waitUntil(15_000) { var n = 0; home.onActivity { n = editTexts(it.window.decorView).size }; n == 1 }
        typeIntoView(home, R.id.otp, BackendServer.lastOtp(BackendServer.MOBILE))
        clickText("Verify OTP")
        clickText("Confirm")
        val again = follow(HomeActivity::class.java)
        openTab(again, R.id.navigation_notifications)
        see("Your transaction PIN was changed")
    }

    @Test
    fun supportContactsDialTheNumber() {
        val home = loginToHome()
        openTab(home, R.id.moreFragment)
        clickText("Customer support")
        clickText("18001234567")
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("18001234567", dial.data!!.schemeSpecificPart.trim())
    }

    @Test
    fun raiseTicketFromMoreTab() {
        val home = loginToHome()
        openTab(home, R.id.moreFragment)
        clickText("Tickets")
        clickText("Select service type")
        clickText("Settlement")
        typeInto("Subject", "Settlement not received")
        typeInto("Description", "Yesterday's settlement is missing")
        clickText("Submit")
        see("raised")
        openTab(home, R.id.navigation_notifications)
        waitForText("Settlement not received", substring = true)
    }

    private fun answerQuestion(index: Int, question: String, answer: String) {
        waitForText("Select question")
        val pickers = compose.onAllNodesWithText("Select question", ignoreCase = true, useUnmergedTree = true)
        pickers[minOf(index, pickers.fetchSemanticsNodes().size - 1)].performClick()
        clickText(question)
        compose.onAllNodes(hasSetTextAction() and hasText("Answer", substring = true))[index].performTextInput(answer)
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun certificateTileShowsTheCertificate() {
        val home = loginToHome()
        openTile("Certificates")
        waitForText("Certificate")
        waitForPdf(home)
    }

    @Test
    fun pushMessageShowsANotificationThatOpensItsUrl() {
        val service = Robolectric.setupService(MessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("agents@fcm").addData("body", "No title").build())
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        assertEquals(0, manager.allNotifications.size)
        val url = "https://merchant.example/offers"
        service.onMessageReceived(RemoteMessage.Builder("agents@fcm").addData("title", "Festive offer")
            .addData("body", "Zero charges on DMT today").addData("action-url", url).build())
        val shown = manager.getNotification(1569)
        assertEquals("Festive offer", shown.extras.getString(Notification.EXTRA_TITLE))
        shown.contentIntent.send()
        assertEquals(url, nextStarted().dataString)
    }

    @Test
    fun usbReaderAttachAndDetachIsRememberedForAeps() {
        val app = ApplicationProvider.getApplicationContext<ApplicationMain>()
        val device = usbDevice("MSO 1300 E3")
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("MSO 1300 E3", runBlocking { app.preferenceStorage.connectedDevice.first() })
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", runBlocking { app.preferenceStorage.connectedDevice.first() })
    }

    /** A USB device as the platform hands it to receivers (its builder is hidden from apps). */
    private fun usbDevice(product: String): UsbDevice {
        val builder = Class.forName("android.hardware.usb.UsbDevice\$Builder")
        val readerType = Class.forName("android.hardware.usb.IUsbSerialReader")
        val reader = Proxy.newProxyInstance(readerType.classLoader, arrayOf(readerType)) { _, _, _ -> null }
        val int = Int::class.javaPrimitiveType
        val bool = Boolean::class.javaPrimitiveType
        val b = builder.getConstructor(String::class.java, int, int, int, int, int, String::class.java, String::class.java,
            String::class.java, Array<UsbConfiguration>::class.java, String::class.java, bool, bool, bool, bool, bool)
            .newInstance("/dev/bus/usb/001/002", 0x225e, 0x0001, 0, 0, 0, "IDEMIA", product, "1.0",
                arrayOf<UsbConfiguration>(), "SN0001", false, false, false, false, false)
        return builder.getMethod("build", readerType).invoke(b, reader) as UsbDevice
    }
}

