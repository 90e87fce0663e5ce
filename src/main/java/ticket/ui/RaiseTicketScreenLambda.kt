/*
 * Holds every argument of one FormFields call and, when invoked with a Composer, calls FormFields
 * again with the same fields, view model, state and callbacks.
 */
package ticket.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.FormField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketViewModel
import kotlin.jvm.internal.Lambda

// Recomposes FormFields with the captured arguments.
class RaiseTicketScreenLambda(
    val firstField: FormField,
    val secondField: FormField,
    val regexField: RegexField,
    val fourthField: FormField,
    val viewModel: RaiseTicketViewModel,
    val flagState: MutableState<Boolean>,
    val onSubmit: () -> Unit,
    val onBack: () -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateFlags: Int) {
        // The incoming updateFlags is unused; the captured changed value is passed with its lowest
        // bit set, so 6 becomes 7 and 7 stays 7.
        FormFields(firstField, secondField, regexField, fourthField, viewModel, flagState, onSubmit, onBack, composer, changed or 1)
    }
}
