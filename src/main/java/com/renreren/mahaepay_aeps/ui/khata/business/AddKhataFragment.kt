/*
 * Builds this fragment's whole view as a Compose screen wrapped in AppTheme. The screen reports
 * user actions back through a callback: a Confirm event navigates to the khata dashboard, and a
 * Dismiss event pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.khata.business

import app.khata2.AddKhataFragmentBase
import app.khata2.AddKhataScreen
import app.khata2.KhataEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import com.renreren.mahaepay_aeps.R
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme

@AndroidEntryPoint
class AddKhataFragment : AddKhataFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ComposeView is created directly, and the inflater and container are not used. The
        // event lambda captures this view, so findNavController can look up the hosting
        // NavController from it once the view is attached.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                AddKhataScreen { event ->
                    when (event) {
                        is KhataEvent.Confirm -> Navigation.findNavController(composeView).navigate(R.id.action_addKhataFragment_to_khataDashboardFragment)
                        is KhataEvent.Dismiss -> Navigation.findNavController(composeView).popBackStack()
                    }
                }
            }
        }
        return composeView
    }
}
