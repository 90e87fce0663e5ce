/*
 * Reads the required "data" string argument, passes it to the view model's init job, and then
 * shows QrScreen in a ComposeView. Only QrItem.Placeholder events are acted on: they navigate up,
 * and every other event is ignored.
 */
package com.renreren.mahaepay_aeps.ui.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.qr.QrFragmentArgs
import app.qr.QrFragmentBase
import app.qr.qrInitArgsJob
import app.qr.QrItem
import app.qr.QrScreen
import app.theme.AppTheme.ThemedContent
import kotlinx.coroutines.launch

class QrFragment : QrFragmentBase() {

    val viewModelDelegate by viewModels<QrViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val data = requireArguments().run {
            // Reading then uses the class loader that loaded QrFragmentArgs.
            classLoader = QrFragmentArgs::class.java.classLoader
            // A missing key fails at once, but a key that is present with a null value still gives
            // null from getString.
            if (!containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            getString("data")
        }

        // The job runs in viewModelScope, so it is cancelled only when the view model is cleared,
        // not when the view is. Because onCreateView runs again each time the view is recreated,
        // the job is launched again too.
        viewModelDelegate.viewModelScope.launch {
            viewModelDelegate.qrInitArgsJob(this, data)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    QrScreen(viewModelDelegate) { event ->
                        when (event) {
                            is QrItem.Placeholder,
                            -> {
                                Navigation.findNavController(this@apply).navigateUp()
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
