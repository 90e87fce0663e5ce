package com.renreren.mahaepay_aeps.start

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.LaunchActivity
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class StartJobsTest : JobTest() {

    /** 1.3, 1.4, 2.1 log in, verify the new device by OTP, see the tiles; 1.1 a relaunch goes straight home. */
    @Test
    fun loginWithDeviceOtpOpensHomeAndRelaunchKeepsTheSession() {
        loginToHome()
        waitForText("Money Transfer")
        waitForHomeTop("Credits this month")
        opened(ActivityScenario.launch(LaunchActivity::class.java))
        follow(HomeActivity::class.java)
    }

    @Test
    fun wrongPasswordIsRefused() {
        openLogin()
        typeInto("Username", BackendServer.USER_ID)
        typeInto("Password", "Wrong123")
        clickText("Login")
        waitForToast("Invalid user id or password")
    }

    /** 1.6 */
    @Test
    fun forgotPasswordSendsATemporaryPassword() {
        openLogin()
        clickText("Forgot password")
        typeInto("Username", BackendServer.USER_ID)
        typeInto("Mobile number", BackendServer.MOBILE)
        clickText("Submit")
        waitForText("A temporary password has been sent", substring = true)
        assertTrue(BackendServer.lastSms(BackendServer.MOBILE).contains("temporary password"))
    }

    /** 1.5 */
    @Test
    fun expiredPasswordIsChangedAtLogin() {
        openLogin()
        typeInto("Username", BackendServer.EXPIRED_USER_ID)
        typeInto("Password", BackendServer.EXPIRED_PASSWORD)
        clickText("Login")
        typeInto("Current password", BackendServer.EXPIRED_PASSWORD)
        typeInto("New password", "Fresh2026")
        typeInto("Confirm password", "Fresh2026")
        clickText("Submit")
        waitForText("Password changed successfully", substring = true)
        clickText("Confirm")
        waitForText("Forgot password") // back on the login screen, as the back arrow leads
    }

    /** 1.7 */
    @Test
    fun logoutReturnsToTheLoginScreen() {
        loginToHome()
        compose.onNodeWithContentDescription("Profile").performClick()
        clickText("Logout")
        follow(StartupActivity::class.java)
        waitForText("Username")
    }
}
