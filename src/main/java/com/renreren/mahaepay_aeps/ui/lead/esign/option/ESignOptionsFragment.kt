/*
 * Hosts the eSign options screen as a Compose view inside a fragment. On creation it copies the
 * required docLink argument into the view model, then renders ESignOptionsScreen and turns each
 * navigation event into an action. Those actions are going back, launching NsdlEsignActivity for a
 * result, or opening the success screen with a type argument. The eSign activity's result comes
 * back through activityLauncher to ESignResultCallback.
 */
package com.renreren.mahaepay_aeps.ui.lead.esign.option

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.esign.ESignNavigation
import app.esign.ESignOptionsFragmentArgs
import app.esign.ESignOptionsHiltFragment
import app.esign.ESignOptionsScreen
import app.esign.ESignResultCallback
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.nsdl.egov.esignaar.NsdlEsignActivity

class ESignOptionsFragment : ESignOptionsHiltFragment() {

    /**
     * Fragment-scoped view model; onCreateView writes docLink into it before any UI is built.
     */
    val viewModel: ESignOptionsViewModel by viewModels()

    /**
     * Registered in a property initializer, so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires; results go to an ESignResultCallback
     * built with this fragment.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ESignResultCallback(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the required, non-null "docLink" navigation argument
        viewModel.docLink = requireArguments().run {
            // Uses the generated args class's class loader when the bundle unparcels its values.
            classLoader = ESignOptionsFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw IllegalArgumentException, so view creation
            // fails instead of showing the screen without a document link.
            if (!containsKey("docLink")) {
                throw IllegalArgumentException("Required argument \"docLink\" is missing and does not have an android:defaultValue")
            }
            getString("docLink")
                ?: throw IllegalArgumentException("Argument \"docLink\" is marked as non-null but was passed a null value.")
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ESignOptionsScreen(onNavigationEvent = { state ->
                        when (state) {
                            is ESignNavigation.NavigateHome -> findNavController().navigateUp()
                            is ESignNavigation.NavigateESign -> {
                                // The XML and auth mode come from the NavigateESign event, while
                                // env and returnUrl are fixed strings; returnUrl is this
                                // fragment's fully qualified class name.
                                val intent = Intent(activity, NsdlEsignActivity::class.java)
                                intent.putExtra("msg", state.XML)
                                intent.putExtra("authmode", state.authMode)
                                intent.putExtra("env", "PROD")
                                intent.putExtra("returnUrl", "com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsFragment")
                                activityLauncher.launch(intent)
                            }

                            is ESignNavigation.NavigateSuccess -> {
                                val args = Bundle().apply {
                                    putString("type", state.type)
                                }
                                // The success destination receives the event's type under the
                                // "type" key.
                                findNavController().navigate(R.id.action_ESignOptionsFragment_to_successFragment, args)
                            }
                        }

                    })
                }
            }
        }
    }

    /**
     * Pairs each named eSign error with its "ESP-" code string, for example INVALID_OTP carries
     * "ESP-415".
     */
    enum class ErrorCodes(val code: String){
        SERVICE_UNAVAILABLE("ESP-001"),SERVICES_UNAVAILABLE("ESP-002"),INVALID_ASP_REQUEST("ESP-408"),INVALID_ASP_CONSENT("ESP-410"),
        INVALID_OTP("ESP-415"),INVALID_BIOMETRIC("ESP-416"),INVALID_AUTHENTICATION("ESP-901"),INVALID_ASP_ID("ESP-902"),INVALID_ASP_ID_EMPTY("ESP-903"),
        INVALID_DOCUMENT_HASH("ESP-905"),INVALID_UID_TOKEN("ESP-906"),INVALID_TIMESTAMP_EMPTY("ESP-907"),INVALID_TIMESTAMP("ESP-908"),EMPTY_TSN_ID("ESP-909"),
        DUPLICATE_TSN_ID("ESP-910"),INVALID_XML_SIGNATURE("ESP-911"),KYC_TERMINATED("ESP-944"),KYC_TERMINATED_AFTER_OTP("ESP-945"),PAGE_EXIPIRED("ESP-946"),
        INVALID_SIGNATURE("ESP-922"),ESP_DB_ERROR("ESP-991"),UNKNOWN_ERROR("ESP-999"),MALFORMED_ERROR("ESP-000")
    }

}
