/*
 * Opens the CMS merchant details screen. It reads three integer ids from the arguments and stores
 * them on the view model. It then marks the details as loading and launches the merchant details
 * fetch in the view model's scope before composing CMSDetailsContent. The loading flag is set
 * before the fetch starts, so the first frame shows loading rather than empty details.
 */
package com.renreren.mahaepay_aeps.ui.cms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.cms.details.CMSDetailsFragmentArgs
import app.cms.details.HiltCmsDetailsFragmentBase
import app.cms.details.fetchMerchantDetails as MerchantDetailsInitCoroutine
import app.theme.AppTheme
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CMSDetailsFragment: HiltCmsDetailsFragmentBase() {

    val viewModel: CMSDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val bundle = requireArguments()
        // Gives the bundle the argument classes' loader before any key is read.
        bundle.setClassLoader(CMSDetailsFragmentArgs::class.java.classLoader)
        // Missing arguments fall back to 0
        val cmsUserId = if (bundle.containsKey("cmsUserId")) bundle.getInt("cmsUserId") else 0
        val onboardingId = if (bundle.containsKey("onboardingId")) bundle.getInt("onboardingId") else 0
        val clientId = if (bundle.containsKey("clientId")) bundle.getInt("clientId") else 0
        val value = this.viewModel
        value.cmsUserId = cmsUserId
        value.onboardingId = onboardingId
        value.clientId = clientId
        value.detailsState.value = UiModel(isItemLoading = true)
        // The same ids go to the fetch directly, as well as being stored on the view model above.
        value.viewModelScope.launch { MerchantDetailsInitCoroutine(value, cmsUserId, onboardingId, clientId) }
        composeView.setContent {
            AppTheme.ThemedContent {
                CMSDetailsContent(this@CMSDetailsFragment, composeView)
            }
        }
        return composeView
    }
}
