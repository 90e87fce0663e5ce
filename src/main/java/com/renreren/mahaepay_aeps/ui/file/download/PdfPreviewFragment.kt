/*
 * Shows a PDF preview screen for a URL taken from the navigation arguments. Each time the view is
 * created, a coroutine in the view model's scope hands that URL and the view model to
 * InitApiCoroutine. A ComposeView then renders PdfPreviewScreen inside AppTheme, and the back
 * action pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.file.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.theme.AppTheme
import filepreview.FilePreviewBaseFragment
import filepreview.initApiCoroutine as InitApiCoroutine
import filepreview.PdfPreviewFragmentArgs
import filepreview.PdfPreviewScreen
import filepreview.PreviewNavigationAction
import kotlinx.coroutines.launch

class PdfPreviewFragment : FilePreviewBaseFragment() {

    private val viewModel: PdfPreviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = PdfPreviewFragmentArgs.fromBundle(requireArguments())
        val url = args.url
        // viewModelScope outlives this view, so the call keeps running until the view model is
        // cleared. It starts again whenever the view is recreated.
        viewModel.viewModelScope.launch {
            InitApiCoroutine(url , viewModel)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PdfPreviewScreen { action ->
                        when(action){
                            is PreviewNavigationAction.NavigateBack -> { findNavController().popBackStack() }
                        }
                    }
                }
            }
        }
    }
}
