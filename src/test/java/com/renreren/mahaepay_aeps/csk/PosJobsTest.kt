package com.renreren.mahaepay_aeps.csk

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PosJobsTest : JobTest() {

    /** 14.1: verify a terminal's serial number, activate it and see its terminal id. */
    @Test
    fun activatePosDevice() {
        loginToHome()
        openTile("POS Activation")
        waitForText("Activate new POS")
        typeInto("Device serial", "PAX100002")
        clickText("Verify device")
        waitForText("PAX A910")
        clickText("Activate")
        waitForText("Device registered successfully")
        waitForText("RT000001")
    }

    /** 14.2: the device manuals offered for download. */
    @Test
    fun deviceManuals() {
        val home = loginToHome()
        openTile("POS Activation")
        clickText("Download manual")
        waitForText("Download activation manual")
        waitForText("Morefun MF919")
        home.recreate() // the rebuilt screen still lists them
        waitForText("Morefun MF919")
    }
}
