/*
 * Opens the gold registration form. The mobile number and an optional existing customer id are
 * read from the arguments, and the mobile is stored in GoldRegisterViewModel. A given customer id
 * switches the state to loading and starts a fetch of that customer before GoldRegisterContent is
 * composed with this fragment.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.gold.register2.GoldRegisterFragmentArgs
import app.gold.register2.HiltGoldRegisterFragment
import app.theme.AppTheme
import com.renreren.shared.result.UiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoldRegisterFragment : HiltGoldRegisterFragment() {

    internal val viewModel by viewModels<GoldRegisterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val arguments = requireArguments()
        // Set before any read so the Bundle unparcels with the generated argument class's loader.
        arguments.classLoader = GoldRegisterFragmentArgs::class.java.classLoader
        // A missing key yields "" and a key holding null yields null; both count as no existing
        // customer below.
        val extCustomerId: String? =
            if (arguments.containsKey("extCustomerId")) {
                arguments.getString("extCustomerId")
            } else {
                ""
            }

        val mobile: String
        // mobile is required: a missing key or a null value throws IllegalArgumentException, so
        // the view is never built without it.
        if (arguments.containsKey("mobile")) {
            mobile = arguments.getString("mobile") ?: throw IllegalArgumentException(
                "Argument \"mobile\" is marked as non-null but was passed a null value."
            )
        } else {
            throw IllegalArgumentException(
                "Required argument \"mobile\" is missing and does not have an android:defaultValue"
            )
        }
        viewModel.mobile.value = mobile
        // An existing customer id means the details are loaded before the form is shown
        if (!extCustomerId.isNullOrEmpty()) {
            // Set synchronously, before the coroutine starts, so the first composition already
            // shows loading instead of an empty form.
            viewModel.uiState.value = UiModel(loading = true)
            viewModel.viewModelScope.launch {
                viewModel.getCustomerDetails(
                    extCustomerId
                )
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GoldRegisterContent(this, fragment = this@GoldRegisterFragment)
                }
            }
        }
    }
}
