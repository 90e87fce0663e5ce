/*
 * Shows the home screen as Compose content in a themed ComposeView, handing all UI to
 * HomeComposeContent, which is given the fragment itself. The fragment keeps two view models:
 * HomeViewModel, which belongs to this fragment, and HomeActivityViewModel, which is shared with
 * the activity.
 */
package com.renreren.mahaepay_aeps.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.balance.ui.HomeFragmentBase
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.ui.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : HomeFragmentBase() {

    /**
     * Created lazily on first access, and its init then launches refresh().
     */
    val homeViewModel by viewModels<HomeViewModel>()

    val activityViewModel by activityViewModels<HomeActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemedContent {
                    HomeComposeContent(this@HomeFragment).Content()
                }
            }
        }
    }
}
