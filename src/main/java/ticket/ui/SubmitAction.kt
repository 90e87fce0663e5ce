/*
 * Builds a support-mail payload from the form fields and submits it only after a reCAPTCHA check
 * passes. On success, the check's token is attached and SubmitCoroutine runs in the view model's
 * scope, which then updates formState. On failure, formState is set directly to an error model
 * with isErrorEnabled true.
 */
package ticket.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ticket.SupportMailPayload
import app.ui.ValidatedInput
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import stubs.safetynet.SafetyNetStandIn as SafetyNet
import kotlinx.coroutines.launch

/**
 * Encapsulates the ViewModel submission logic triggered by the UI.
 */
class SubmitAction(
    private val subjectField: ValidatedInput,
    private val subjectRules: RegexField,
    private val descriptionField: ValidatedInput,
    private val attachmentField: ValidatedInput,
    private val viewModel: RaiseTicketViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Field texts are read once here, so edits made while verification is pending are not
        // sent.
        val payload = SupportMailPayload(
            subjectField.text,
            subjectRules.text,
            descriptionField.text,
            attachmentField.text
        )

        // The form is only submitted after the reCAPTCHA check succeeds
        SafetyNet.getClient(context).verifyWithRecaptcha("RECAPTCHA_SITE_KEY_PLACEHOLDER").run {
            addOnSuccessListener {
                // Set before launching, because SubmitCoroutine sends this same payload object.
                payload.token = it.tokenResult
                viewModel.viewModelScope.launch { SubmitCoroutine(viewModel, payload)() }
            }
            addOnFailureListener { e ->
                viewModel.formState.value = UiModel<String>(
                    status = Status.ERROR,
                    loading = false,
                    error = e.message
                ).apply { isErrorEnabled = true }
            }
        }
    }
}
