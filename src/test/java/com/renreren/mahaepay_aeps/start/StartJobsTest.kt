package com.renreren.mahaepay_aeps.start

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartJobsTest : JobTest() {

    /** 1.3, 1.4, 2.1: user id and password, the new device's SMS OTP, then the home tiles and the balance. */
    @Test
    fun loginWithDeviceOtpOpensHome() {
        loginToHome()
        waitForText("Money Transfer")
    }
}
