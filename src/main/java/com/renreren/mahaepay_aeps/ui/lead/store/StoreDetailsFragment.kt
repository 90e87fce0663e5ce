/*
 * Shows the store details screen by returning a ComposeView. Its content is wrapped in the app
 * theme and built by StoreDetailsContent from this fragment and that same view.
 */
package com.renreren.mahaepay_aeps.ui.lead.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.store2.StoreDetailsFragmentBase
import app.theme.AppTheme

class StoreDetailsFragment : StoreDetailsFragmentBase() {

    /**
     * viewModels() creates this lazily on first access and keeps it for the fragment's lifetime,
     * across configuration changes.
     */
    val viewModel:StoreDetailsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView=ComposeView(requireContext())
        composeView.setContent {
            AppTheme.ThemedContent {
                StoreDetailsContent(this,composeView)()
            }
        }
        return composeView
    }
}
