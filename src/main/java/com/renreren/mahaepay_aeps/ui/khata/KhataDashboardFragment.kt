/*
 * Hosts the khata dashboard as a Compose screen and turns each event the dashboard emits into a
 * navigation action. onCreateView builds a ComposeView whose content is the themed dashboard. The
 * event callback looks up the NavController from that same view, so events can only navigate once
 * the view sits inside a navigation host.
 */
package com.renreren.mahaepay_aeps.ui.khata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import app.callbacks.BaseKhataDashboardFragment
import app.callbacks.KhataDashboardEvent
import app.callbacks.KhataDashboardToAddCustomerAction
import app.callbacks.showKhataDashboard
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KhataDashboardFragment : BaseKhataDashboardFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = ComposeView(requireContext()).apply {

            setContent {
                AppTheme.ThemedContent {
                    showKhataDashboard { event ->
                        val navController = Navigation.findNavController(this)

                        when (event) {

                            is KhataDashboardEvent.OpenFilterEvent -> {
                                navController.navigate(
                                    R.id.action_khataDashboardFragment_to_addKhataFragment
                                )
                            }

                            is KhataDashboardEvent.NavigateBackEvent -> {
                                navController.navigateUp()
                            }

                            is KhataDashboardEvent.AddCustomerEvent -> {
                                // This branch passes a generated directions object, while the
                                // other forward branches pass a raw action id.
                                navController.navigate(
                                    KhataDashboardToAddCustomerAction()
                                )
                            }

                            is KhataDashboardEvent.CustomerItemClickEvent -> {
                                navController.navigate(
                                    R.id.action_khataDashboardFragment_to_customerProfileFragment
                                )
                            }
                        }
                    }
                }
            }
        }

        return binding

    }
}
