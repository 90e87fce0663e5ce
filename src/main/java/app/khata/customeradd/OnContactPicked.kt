/*
 * Handles the result of a contact pick. It reads the contact's number and display name, fills the
 * view model's name and mobile fields, and then sets isExistingState to false.
 */
package app.khata.customeradd

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

internal class OnContactPicked(
    private val context: Context,
    private val viewModel: AddKhataCustomerViewModel
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        try {
            val data: Uri? = result.data?.data
            // A result without a data URI, such as a cancelled pick, leaves every field untouched.
            if (data == null) return

            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            // The query asks only for the number and display-name columns, with no selection or
            // sort.
            val cursor: Cursor? = context.contentResolver.query(data, projection, null, null, null)
            if (cursor != null) cursor.use {
                // The return value of moveToFirst is ignored, so only the first row is read. An
                // empty cursor makes the getString calls throw, and the catch below handles it.
                cursor.moveToFirst()
                val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // getColumnIndex returns -1 for a missing column, which makes getString throw.
                val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                // The name is set before the number is read. If reading the number then fails, the
                // name stays filled while the mobile keeps its old value.
                viewModel.setName(contactName)
                // For example, "(022) 555-1234" becomes "0225551234" after the replacements below.
                // Plus signs and dots are kept.
                val contactNumber = cursor.getString(numberIndex)
                // Strip spaces, brackets and dashes from the picked number
                viewModel.setMobile(
                    contactNumber.replace(" ", "")
                        .replace("(", "")
                        .replace(")", "")
                        .replace("-", "")
                )
                viewModel.isExistingState.value = false
            }
            cursor?.close()
        } catch (e: Exception) {
            // Every failure, including a null number reaching replace, is printed and swallowed.
            // This leaves the view model partly updated.
            e.printStackTrace()
        }
    }
}
