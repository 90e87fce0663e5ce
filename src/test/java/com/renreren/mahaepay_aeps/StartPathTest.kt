package com.renreren.mahaepay_aeps

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.ui.LaunchActivity
import com.renreren.mahaepay_aeps.ui.StartupActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

@RunWith(AndroidJUnit4::class)
class StartPathTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            BackendServer.exportSettings()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    /** The activity the program started last, waiting for it as Android would. */
    private fun nextStarted(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        repeat(200) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no activity was started")
    }

    /** No session is stored: the launcher hands over to StartupActivity, whose graph starts at the login screen. */
    @Test
    fun aFreshInstallOpensTheLoginScreen() {
        ActivityScenario.launch(LaunchActivity::class.java)
        val next = nextStarted()
        assertEquals(StartupActivity::class.java.name, next.component?.className)
        ActivityScenario.launch<StartupActivity>(next)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Username").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Forgot password").assertExists()
    }
}
