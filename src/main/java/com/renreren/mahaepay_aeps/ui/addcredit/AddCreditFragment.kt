/*
 * Hosts the add-credit screen as Compose content inside a fragment. The view model comes from the
 * fragment's viewModels() delegate, and screen events go to an AddCreditActionHandler bound to
 * this fragment, which performs the navigation.
 */
package com.renreren.mahaepay_aeps.ui.addcredit

import addcredit.AddCreditBaseFragment
import addcredit.AddCreditScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.theme.AppTheme

class AddCreditFragment : AddCreditBaseFragment() {

    /**
     * Created lazily on first access, scoped to this fragment and kept across configuration
     * changes.
     */
    private val viewModel: AddCreditViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AddCreditScreen(
                        model = viewModel,
                        event = AddCreditActionHandler(this@AddCreditFragment)
                    )
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
