/*
 * Shows ImageUploadScreen inside the app theme, backed by a fragment-scoped ImageUploadViewModel.
 * The screen's exit callback wraps this ComposeView in a NavigationEventHandler and calls it with
 * UploadState.Idle, which pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import document.DocumentFragmentBase
import app.theme.AppTheme
import app.lead.document.ImageUploadScreen
import app.lead.document.UploadState

class ImageUploadFragment : DocumentFragmentBase() {

    /**
     * Created lazily on first access and kept across configuration changes, so the detail load in
     * its init block runs once per fragment instance.
     */
    val viewModel: ImageUploadViewModel by viewModels()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    // Either way out of the screen (back, or its pictures uploaded) returns to the dashboard.
                    ImageUploadScreen(viewModel) { NavigationEventHandler(this)(UploadState.Idle) }
                }
            }
        }
    }

}
