/*
 * Shows the DMT bank limit screen in a ComposeView and turns its navigation events into a back
 * press or a move to the KYC web view. The fragment first gives its argument credential data to a
 * view model kept in its own ViewModelStore, then starts the bank limit load, then builds the
 * screen. The three nested suppliers give createViewModelLazy that store and factory, and both
 * resolve to this fragment.
 */
package com.renreren.mahaepay_aeps.ui.dmt.banklimit

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.Navigation
import app.dmt.banklimit.ActionDmtBankLimitFragmentToKycWebViewFragment
import app.dmt.banklimit.BankLimitNavEvent
import app.dmt.banklimit.BankLimitScreen
import app.dmt.banklimit.DMTBankLimitFragmentArgs
import app.dmt.banklimit.DmtBankLimitBaseFragment
import app.theme.AppTheme.ThemedContent

class DMTBankLimitFragment : DmtBankLimitBaseFragment() {
    private val fragmentSupplier = FragmentSupplier(this)
    /**
     * The view model is created lazily on first access, which happens in onCreateView.
     */
    private val viewModel: DMTBankLimitViewModel by createViewModelLazy(DMTBankLimitViewModel::class, ViewModelStoreSupplier(fragmentSupplier), factoryProducer = ViewModelFactorySupplier(fragmentSupplier,this))

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        // The credential data must be set before getBankLimit, which reads the lateinit property;
        // each time the view is created again, the limits are loaded again.
        val args = DMTBankLimitFragmentArgs.fromBundle(requireArguments())
        viewModel.dmtCredentialData = args.credentialData
        viewModel.getBankLimit()
        return ComposeView(requireContext()).apply {
            setContent {

                ThemedContent {
                    BankLimitScreen(
                        onNavEvent = { event ->
                            when (event) {
                                is BankLimitNavEvent.Dismissed -> activity?.onBackPressed()
                                is BankLimitNavEvent.NavigateKycStatus -> {
                                    val action = ActionDmtBankLimitFragmentToKycWebViewFragment(
                                        viewModel.dmtCredentialData, event.url
                                    )
                                    // The nav controller is looked up from the ComposeView itself,
                                    // and the same credential data travels on with the event's
                                    // url.
                                    Navigation.findNavController(this@apply).navigate(action)
                                }
                            }

                        },
                    )
                }
            }
        }
    }

    private class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    private class ViewModelFactorySupplier(
        private val supplier: () -> Fragment, private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val ownerFragment = supplier.invoke()
            // Uses the supplied fragment's default factory; only when that cast fails does it fall
            // back to the second fragment, which here is the same one.
            return (ownerFragment as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreSupplier(
        private val supplier: () -> Fragment,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Throws ClassCastException if the supplied fragment is not a ViewModelStoreOwner.
            return (supplier() as ViewModelStoreOwner).viewModelStore
        }
    }
}
