/*
 * Hosts the merchant selection screen as Compose content inside the app theme. Unlike the details
 * fragment, it reads no arguments and starts no load.
 */
package com.renreren.mahaepay_aeps.ui.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cms.details.HiltCmsMerchantSelectionFragment
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CMSMerchantSelectionFragment : HiltCmsMerchantSelectionFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    CMSDetailsComposable(this)
                }
            }
        }
    }
}
