package com.renreren.mahaepay_aeps.csk

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.JobTest
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateActivity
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

    /**
     * 11.3: the order history lists yesterday's voucher, again once the range (the picker's
     * preselection, yesterday to today) is applied from the filter sheet; the order's arrow opens its receipt.
     */
    @Test
    fun orderHistoryOpensReceipt() {
        val home = loginToHome()
        openTile("Shopping")
        clickText("History")
        waitForText("100001", substring = true)
        compose.onNodeWithContentDescription("Filter").performSemanticsAction(SemanticsActions.OnClick)
        typeInto("Transaction ID", "100001") // the seeded order, found by its id
        pickDateRange(home)
        clickText("Apply")
        val order = hasAnyAncestor(hasText("Grocery voucher Rs 500", substring = true))
        compose.waitUntil(15_000) { compose.onAllNodes(order).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and order and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Transaction ID 100001")
    }

    /**
     * 11.2: a new delivery address (its state from the state picker), then a second one added from the address
     * sheet, which closes on the return; the first one deleted from the sheet (its dialog's Dismiss keeps it,
     * Confirm deletes it); the second picked, Proceed, the PIN, the receipt shipping to it; the order then shows
     * in the history.
     */
    @Test
    fun checkoutWithNewAddressEndsOnReceipt() {
        val home = openAddressForm(two = true)
        fillAddress(home)
        clickText("Submit")
        waitForText("12 Market Road", substring = true)
        waitForText("Delivery charges")
        val proceed = hasText("Proceed", ignoreCase = true) and hasClickAction() and androidx.compose.ui.test.isEnabled()
        compose.waitUntil(15_000) { compose.onAllNodes(proceed).fetchSemanticsNodes().isNotEmpty() }
        clickText("Change")
        val add = compose.onNode(hasText("Add address", ignoreCase = true) and hasClickAction())
        add.assertIsDisplayed().performClick() // under the saved address's row
        fillAddress(home, street = "45 Lake View")
        clickText("Submit")
        compose.waitUntil(15_000) { runCatching { add.assertIsNotDisplayed() }.isSuccess } // the sheet closed by itself
        clickText("Change")
        val first = hasClickAction() and hasText("12 Market Road", substring = true) // the address rows
        val second = hasClickAction() and hasText("45 Lake View", substring = true)
        val listed = { compose.waitUntil(15_000) { compose.onAllNodes(second).fetchSemanticsNodes().isNotEmpty() } }
        listed() // the list read again after the add
        val delete = compose.onAllNodes(hasClickAction() and hasAnyAncestor(first)).onFirst() // its bin, above its pencil
        delete.performSemanticsAction(SemanticsActions.OnClick)
        clickText("Dismiss")
        compose.onNode(first).assertIsDisplayed() // kept
        delete.performSemanticsAction(SemanticsActions.OnClick)
        clickText("Confirm")
        listed() // and after the delete
        compose.onNode(first).assertDoesNotExist() // gone from the sheet, as from the stand-in's list it reads
        clickText("45 Lake View", substring = true) // its row
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Address")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .performClick() // the sheet's close
        compose.waitUntil(15_000) { compose.onAllNodes(proceed).fetchSemanticsNodes().isNotEmpty() }
        clickText("Proceed")
        verifyPin(home)
        waitForText("Transaction ID 1000", substring = true)
        waitForText("Address: 45 Lake View", substring = true)
        waitForText("Fast charger 20W")
        repeat(3) { // receipt -> checkout -> products -> shop home
            home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
        }
        clickText("History")
        waitForText("Fast charger 20W", substring = true)
    }

    /** 11.2: the address form keeps Submit off while a field (the city) is empty. */
    @Test
    fun addressFormRefusesEmptyCity() {
        val home = openAddressForm()
        fillAddress(home, city = "")
        val submit = compose.onNode(hasText("Submit", ignoreCase = true) and hasClickAction())
        submit.assertIsNotEnabled()
        typeInto("City", "Pune")
        submit.assertIsEnabled()
    }

    /** From the shop to the checkout of the 20W charger picked on its card (one, or [two], at Rs 599, + 40 delivery), then its "Add address". */
    private fun openAddressForm(two: Boolean = false): ActivityScenario<HomeActivity> {
        val home = loginToHome()
        openTile("Shopping")
        clickText("Mobile accessories")
        clickText("Select") // the first product, the charger, at its least quantity
        if (two) // its "+", the last button beside the count
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1"))).onLast().assertIsDisplayed().assertIsEnabled().performClick()
        waitForText("Delivery charges may apply")
        clickText("Buy Now")
        waitForText(if (two) "1,238.00" else "639.00", substring = true) // the validated order: 2 x 599 + 40
        if (two) waitForText("Quantity: 2")
        clickText("Change")
        clickText("Add address")
        return home
    }

    private fun fillAddress(home: ActivityScenario<HomeActivity>, city: String = "Pune", street: String = "12 Market Road") {
        typeInto("Name", "Ravi Kumar")
        typeInto("Mobile number", "9876500011")
        typeInto("Email", "ravi@example.com")
        typeInto("Address", street)
        clickText("State")
        lateinit var picker: ActivityScenario<StateActivity>
        runStep(home, StateActivity::class.java) { step, _ -> picker = step; clickText("Maharashtra") }
        picker.close() // it finished itself; its list would stay composed beside the next address's picker
        waitForText("Maharashtra")
        if (city.isNotEmpty()) typeInto("City", city)
        typeInto("Pincode", "411001")
    }
}
