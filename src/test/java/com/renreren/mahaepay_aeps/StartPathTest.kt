package com.renreren.mahaepay_aeps

import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartPathTest : JobTest() {
    /** No session is stored: the launcher hands over to StartupActivity, whose graph starts at the login screen. */
    @Test
    fun aFreshInstallOpensTheLoginScreen() {
        openLogin()
        compose.onNodeWithText("Forgot password").assertExists()
    }
}
