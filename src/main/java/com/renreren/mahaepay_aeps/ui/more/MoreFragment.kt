/*
 * Hosts the Compose "more" screen inside a fragment and turns each MoreAction it emits into a
 * navigation step. Support and tickets open their own destinations. Privacy and terms both open
 * the web view destination with a page address built from the docs.url setting. Language and
 * dismiss only pop back.
 */
package com.renreren.mahaepay_aeps.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import app.more.theme.BaseFragment
import app.more.theme.MoreAction
import app.more.theme.moreScreen
import com.renreren.mahaepay_aeps.R
import app.theme.AppTheme.ThemedContent
import app.interceptor.AppSettings

class MoreFragment : BaseFragment(){

    private val viewModelDelegate: MoreViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The ComposeView is built with requireContext, so onCreateView must run while the
        // fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {

                    moreScreen(event ={
                        when (it) {

                            is MoreAction.CustomerSupportAction -> {

                                findNavController().navigate(R.id.action_moreFragment_to_supportDetailFragment, null)

                            }

                            is MoreAction.TicketsAction ->{

                                // The tickets destination always receives orderId as an empty
                                // string.
                                findNavController().navigate(R.id.action_moreFragment_to_riseTicketFragment, Bundle().apply {
                                    putString("orderId", "")
                                }, null)

                            }

                            is MoreAction.LanguageAction -> findNavController().navigateUp()

                            is MoreAction.DismissAction -> findNavController().navigateUp()

                            is MoreAction.PrivacyPolicyAction -> findNavController().navigate(R.id.action_moreFragment_to_insuranceWebViewFragment, Bundle().apply {
                                // No separator is inserted, so a docs.url of "docs/" yields
                                // "docs/privacy-policy.html".
                                putString("webViewUrl", AppSettings.load(requireContext())["docs.url"] + "privacy-policy.html")
                            }, null)

                            is MoreAction.TermsAction -> findNavController().navigate(R.id.action_moreFragment_to_insuranceWebViewFragment, Bundle().apply {
                                // Uses the same web view destination as the privacy action; only
                                // the appended page name differs.
                                putString("webViewUrl", AppSettings.load(requireContext())["docs.url"] + "terms-and-conditions.html")
                            }, null)
                        }
                    })

                }
            }
        }
    }
}
