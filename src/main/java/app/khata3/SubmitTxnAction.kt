/*
 * Gathers the amount, date, description and receipt path from the form states. It converts the
 * date from day-first to year-first form and then launches an upload job in the view model's
 * scope. Nothing is sent unless the date text parses.
 */
package app.khata3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.FormField
import app.ui.AmountInputField
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubmitTxnAction(
    private val viewModel: CreateKhataTxnViewModel,
    private val amountState: MutableState<out AmountInputField>,
    private val dateState: MutableState<FormField>,
    private val descriptionState: MutableState<FormField>,
    private val receiptState: MutableState<Bitmap?>,
    private val pathState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // All values are read synchronously before the coroutine starts, so edits made after the
        // tap do not change what is uploaded.
        val amount = amountState.value.text

        val date = dateState.value.text

        val description = descriptionState.value.text

        val bitmap = receiptState.value
        val currentPath = pathState.value

        // The form shows dd-MM-yyyy, the upload expects yyyy-MM-dd
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // SimpleDateFormat is lenient by default, so out-of-range parts such as day 32 roll over
        // into the next month instead of throwing.
        val input = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // Empty or wrongly shaped text makes parse throw ParseException; the tap is then ignored
        // and no upload is launched.
        val parsedDate = try {
            input.parse(date)
        } catch (e: ParseException) {
            return
        }
        // Day, month and year are reordered so the year comes first. The current date is used only
        // if parse yields null.
        val formattedDate = sdf.format(parsedDate ?: Date())

        // The job runs in the view model's scope, so it outlives this callback and is cancelled
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            CreateKhataTxnImageUploadJob(
                viewModel,
                currentPath,
                amount,
                formattedDate,
                description
            ).invoke()
        }
    }
}
