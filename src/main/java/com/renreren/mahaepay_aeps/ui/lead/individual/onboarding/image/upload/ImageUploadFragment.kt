package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import document.DocumentFragmentBase
import app.theme.AppTheme

class ImageUploadFragment : DocumentFragmentBase() {

    /**
     * Public so that screen content given this fragment can reach the ViewModel.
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
                    // Passes both the fragment and the hosting view to the screen.
                    ImageUploadScreenContent(this@ImageUploadFragment,this)
                }
            }
        }
    }

}
