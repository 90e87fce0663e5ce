/*
 * Hosts a Compose PIN-setting screen inside a fragment and turns the screen's events into
 * navigation. SetPinScreen gets this fragment's view model and reports events through a callback.
 * A dismiss event pops the back stack. A verify event reads the "questions" string from the
 * fragment arguments and sends it, with the event's order id and pin, to the OTP screen.
 */
package com.renreren.mahaepay_aeps.ui.pin.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import pinflow.BasePinFragment
import app.pin2.PinEvent
import app.pin2.PinFragmentArgs
import app.pin2.SetPinScreen
import app.theme.AppTheme

class PinFragment : BasePinFragment() {
    private val viewModel by viewModels<PinViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is built with Compose instead of inflated XML, so container and
        // savedInstanceState are not used.
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    SetPinScreen(viewModel) {
                        if (it is PinEvent.Dismiss) {
                            findNavController().popBackStack()
                        } else if (it is PinEvent.PinVerify) {
                            // Read the required "questions" argument passed to this screen
                            val args = requireArguments()
                            // Sets the bundle's class loader to the one that loaded
                            // PinFragmentArgs before any value is read.
                            args.classLoader = PinFragmentArgs::class.java.classLoader
                            require(args.containsKey("questions")) {
                                "Required argument \"questions\" is missing and does not have an android:defaultValue"
                            }
                            val questions = args.getString("questions")
                                ?: throw IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.")
                            // The questions travel under the key "answers", and "message" is set
                            // to null on purpose.
                            findNavController().navigate(
                                R.id.action_pinFragment_to_OTPPinFragment,
                                bundleOf("orderId" to it.orderId, "answers" to questions, "message" to null, "pin" to it.pin)
                            )
                        }
                    }
                }
            }
        }
    }
}
