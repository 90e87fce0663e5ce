/*
 * Builds the create-or-edit ledger transaction screen in Compose. When the arguments carry an
 * existing transaction, its fields seed the view model and pendingSave is set; otherwise only the
 * credit type from the arguments is set. The Compose content then works from that prepared view
 * model state.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.khata3.CreateKhataTxnFragmentArgs
import app.khata3.KhataTxnFragmentBase
import app.theme.AppTheme.ThemedContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateKhataTxnFragment : KhataTxnFragmentBase() {
    val viewModel by viewModels<CreateKhataTxnViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inputArgs = CreateKhataTxnFragmentArgs.fromBundle(requireArguments())

        // run returns the result of apply, which is never null, so the elvis branch runs only when
        // txnDetails itself is null.
        inputArgs.txnDetails?.run {
            viewModel.apply {
                pendingSave = true
                txnTypeId = maKbTransactionMasterId
                // A null or empty image leaves referenceInput as it was instead of clearing it.
                if (!image.isNullOrEmpty()) {
                    referenceInput.value = image
                }
                amount?.let {
                    descriptionInput.value = it
                }

                description?.let {
                    remarksInput.value = it
                }

                // The ledger hands the date as dd-MM-yyyy; it is kept so, with Locale.US digits. If
                // parse returns null, today's date is used.
                dateText.value =
                    SimpleDateFormat("dd-MM-yyyy", Locale.US).format(
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date) ?: Date()
                    )
            }

        } ?: viewModel.apply {
            creditType = inputArgs.creditType
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    // CreateKhataTxnContent is built with the fragment and the ComposeView, then
                    // invoked in place as composable content.
                    CreateKhataTxnContent(this@CreateKhataTxnFragment, this)()
                }
            }
        }
    }
}
