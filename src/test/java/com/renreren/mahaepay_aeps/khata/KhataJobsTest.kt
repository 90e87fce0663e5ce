package com.renreren.mahaepay_aeps.khata

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import com.yalantis.ucrop.UCropActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class KhataJobsTest : JobTest() {

    /** From the khata tile, with no business yet: adds one and opens its dashboard. */
    private fun openBook(business: String): ActivityScenario<HomeActivity> {
        val home = loginToHome()
        openTile("Khata Book")
        waitForToast("No khata found")
        clickText("Select business")
        typeInto("Business name", business)
        clickText("Submit")
        // The business listed (not the name still in the field until it is saved) becomes the default.
        val listed = hasText(business) and hasClickAction() and !hasSetTextAction()
        compose.waitUntil(15_000) { compose.onAllNodes(listed).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(listed)[0].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("You will get", substring = true)
        return home
    }

    /** Adds a customer from the dashboard's Customer button; the dashboard lists it. */
    private fun addCustomer(name: String, mobile: String) {
        clickText("Customer")
        typeInto("Customer name", name)
        typeInto("Mobile number", mobile)
        clickText("Submit")
        waitForText("Select business")
        waitForText(name)
    }

    /** A book with one customer whose ledger is open. */
    private fun openLedger(name: String): ActivityScenario<HomeActivity> {
        val home = openBook("Sharma Kirana")
        addCustomer(name, "9876543210")
        clickText(name)
        waitForText("Manage reminder")
        return home
    }

    /** Records a "you gave" (Due) or "you got" (Received) entry of today from the ledger. */
    private fun addEntry(home: ActivityScenario<HomeActivity>, side: String, amount: String) {
        compose.onNodeWithContentDescription("Add transaction").performSemanticsAction(SemanticsActions.OnClick)
        clickText(side)
        pickToday(home)
        typeInto("Amount", amount)
        clickText("Submit")
        waitForText("Manage reminder")
    }

    /** The entry's date field (a read-only field that opens the date picker) set to today, the picker's preselection. */
    private fun pickToday(home: ActivityScenario<HomeActivity>) {
        compose.onNode(hasClickAction() and hasText("Select date")).performSemanticsAction(SemanticsActions.OnClick)
        confirmDate(home)
        waitForText(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date()))
    }

    /** 12.1: the dashboard lists the customers with the totals, and the search narrows the list. */
    @Test
    fun dashboardTotalsAndSearch() {
        openBook("Sharma Kirana")
        addCustomer("Ravi Kumar", "9876543210")
        addCustomer("Sita Devi", "9876500000")
        waitForText("Ravi Kumar")
        waitForText("₹0.00", substring = true)
        typeInto("Search by name", "Sit")
        waitForGone("Ravi Kumar")
        waitForText("Sita Devi")
    }

    /** 12.2: a new business becomes the default one; the same name twice is refused; a renamed one shows its new name in the list. */
    @Test
    fun createAndSwitchBusiness() {
        openBook("Sharma Kirana")
        waitForText("Sharma Kirana")
        clickText("Select business")
        typeInto("Business name", "Sharma Kirana")
        clickText("Submit")
        waitForToast("Khata already exists")
        // Renamed twice from its edit icon, the list shows the new name each time (the screen stays open).
        for ((from, to) in listOf("Sharma Kirana" to "Sharma Stores", "Sharma Stores" to "Sharma Traders")) {
            compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasText(from))).assertIsEnabled()
                .performSemanticsAction(SemanticsActions.OnClick)
            replaceText("Business name", to)
            clickText("Submit")
            waitForGone(from)
            waitForText(to)
        }
    }

    /** The phone's contacts, as the picker's answer is read back (one contact). */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p ?: arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf<Any?>("Meena Shah", "9812345678")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** 12.3: a customer picked from the phone's contacts is saved and listed on the dashboard. */
    @Test
    fun addCustomer() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val home = openBook("Sharma Kirana")
        clickText("Customer")
        clickText("Contacts")
        // The contact picker answers as Android does: the picked phone row's address.
        home.onActivity {
            val pick = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        }
        waitForText("Meena Shah")
        clickText("Submit")
        waitForText("Select business")
        clickText("Meena Shah")
        waitForText("9812345678")
    }

    /** 12.4: the ledger lists the entries of a date range picked and applied; one deleted is gone. */
    @Test
    fun ledgerDeleteEntry() {
        val home = openLedger("Ravi Kumar")
        addEntry(home, "Due", "500")
        waitForText("You gave")
        // The picker opens on yesterday to today; its OK fills both dates, the round button beside them applies them.
        clickText("From date")
        confirmDate(home)
        val today = SimpleDateFormat("dd MMM, yyyy", Locale.US).format(Date())
        waitForText(today)
        val to = compose.onNode(hasText(today) and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val apply = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left >= to.right && it.boundsInRoot.center.y in to.top..to.bottom }
        compose.onNode(SemanticsMatcher("filter button") { it.id == apply.id }).performSemanticsAction(SemanticsActions.OnClick)
        waitForText("You gave")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasText("You gave", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        clickText("Confirm")
        waitForGone("You gave")
    }

    /** 12.5: a "you gave" entry with its bill photo and a "you got" entry; the bill opens in the preview, the dashboard shows the balance. */
    @Test
    fun recordEntry() {
        val home = openLedger("Ravi Kumar")
        compose.onNodeWithContentDescription("Add transaction").performSemanticsAction(SemanticsActions.OnClick)
        clickText("Due")
        pickToday(home)
        typeInto("Amount", "500")
        compose.onNodeWithContentDescription("Upload receipt").performSemanticsAction(SemanticsActions.OnClick)
        clickText("Gallery")
        // The gallery answers as Android does: the picked photo's address, readable through the content resolver.
        val photo = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        home.onActivity {
            shadowOf(it.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
            val pick = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
        compose.waitForIdle()
        // The crop screen hands back the cropped picture, written where it was asked to.
        home.onActivity {
            val crop = shadowOf(it).nextStartedActivityForResult
            assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
            val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
            File(output.path!!).writeBytes(png.toByteArray())
            shadowOf(it).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))
        }
        waitForText("Remove")
        clickText("Submit")
        waitForText("Manage reminder")
        waitForText("You'll Get")
        addEntry(home, "Received", "200")
        waitForText("You got")
        clickText("You gave")
        waitForText("Edit transaction")
        clickText("View")
        waitForText("Document preview")
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The edited entry keeps the date it was made on (both entries are today's).
        replaceText("Amount", "600")
        clickText("Submit")
        waitForText("₹600.00")
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        assertEquals(2, compose.onAllNodesWithText(today, useUnmergedTree = true).fetchSemanticsNodes().size)
        home.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Select business")
        waitForText("₹400.00", substring = true)
    }

    /** 12.6: a payment reminder is sent to a customer who owes; its alert closes, and shows again for a second one. */
    @Test
    fun sendReminder() {
        val home = openLedger("Ravi Kumar")
        addEntry(home, "Due", "500")
        waitForText("You'll Get")
        clickText("Manage reminder")
        waitForText("Customer Details")
        clickText("Send Reminder")
        dismissAlert("Reminder sent to Ravi Kumar")
        clickText("Send Reminder")
        waitForText("Reminder sent to Ravi Kumar")
    }
}
