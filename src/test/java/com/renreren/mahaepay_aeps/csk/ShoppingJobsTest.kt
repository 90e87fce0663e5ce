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
        openTile("Shopping")
        waitForText("Bazaar")
        clickText("Mobile accessories")
        waitForText("Fast charger 20W")
        waitForText("USB-C cable 1m")
        waitForText("599.00", substring = true)
    }

    /** 11.3: the order history of the last days lists yesterday's voucher; the order opens its receipt. */
    @Test
    fun orderHistoryOpensReceipt() {
        loginToHome()
        openTile("Shopping")
        clickText("History")
        waitForText("SHP100001", substring = true)
        clickText("Grocery voucher Rs 500")
        waitForText("Transaction ID SHP100001")
    }
}
