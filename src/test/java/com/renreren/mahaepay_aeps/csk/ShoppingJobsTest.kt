package com.renreren.mahaepay_aeps.csk

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ShoppingJobsTest : JobTest() {

    /** 11.1: the shop's categories, and a category's products with their prices. */
    @Test
    fun browseCategoriesAndProducts() {
        loginToHome()
        openLowerTile("Shopping")
        waitForText("Bazaar")
        clickText("Mobile accessories")
        waitForText("Fast charger 20W")
        waitForText("USB-C cable 1m")
        waitForText("599.00", substring = true)
    }
}
