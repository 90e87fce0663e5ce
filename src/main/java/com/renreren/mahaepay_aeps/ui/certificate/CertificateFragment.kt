/*
 * Shows a PDF document chosen by the navigation arguments. On view creation the fragment starts
 * the matching load in the view model's scope, then hosts CertificateScreen, which reads the same
 * view model and pops the back stack on navigation. Each onCreateView call starts a fresh load,
 * and that load runs for the view model's lifetime rather than the view's.
 */
package com.renreren.mahaepay_aeps.ui.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.certificate.CertificateFragmentArgs
import app.certificate.CertificateFragmentBase
import app.certificate.CertificateScreen
import app.certificate.GetCertificateCoroutine
import app.certificate.getGoldInvoiceCoroutine
import com.renreren.shared.util.PdfDocument
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CertificateFragment : CertificateFragmentBase() {

    private val viewModel: CertificateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = CertificateFragmentArgs.fromBundle(requireArguments())
        // Stays empty for certificates. For gold invoices it takes the text_gold string, but only
        // if a context is attached.
        var orderId = ""
        when(args.document){
            PdfDocument.CERTIFICATE -> {
                viewModel.viewModelScope.launch { GetCertificateCoroutine(viewModel)() }
            }
            PdfDocument.GOLD_INVOICE -> {
                context?.resources?.getString(R.string.text_gold)?.let{orderId = it}
                // With no goldInvoice argument, no invoice load starts, yet the screen is still
                // shown.
                args.goldInvoice?.let {
                    val customerId = it.extCustomerId
                    val transactionId = it.orderId
                    viewModel.viewModelScope.launch { viewModel.getGoldInvoiceCoroutine(customerId, transactionId) }
                }
            }
        }

        // Written on every view creation, so an earlier order id never carries over.
        viewModel.orderIdState.value = orderId
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    CertificateScreen(model = viewModel, onNavigation = { this.findNavController().popBackStack() })
                }
            }
        }
    }
}
