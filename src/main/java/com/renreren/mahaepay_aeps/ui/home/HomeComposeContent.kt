/*
 * Turns each event that HomeScreen reports into a move inside the fragment's navigation graph, or
 * into an external view intent or a view-model coroutine. A single listener lambda is built inside
 * Content and handed to HomeScreen together with the fragment's homeViewModel. The lambda branches
 * first on the HomeEvent subtype and then on a string key, and each key maps to a fixed
 * destination action. All state is read through the HomeFragment passed to the constructor, namely
 * homeViewModel, activityViewModel and its NavController. After the screen is declared, a one-shot
 * flag on the activity view model can force a jump to the PIN security question screen.
 */
package com.renreren.mahaepay_aeps.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.PdfDocument
import com.renreren.shared.util.ReceiptAction
import app.balance.ui.FetchBalanceCoroutine
import app.balance.ui.HomeEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.balance.ui.HomeScreen
import app.balance.ui.ToCertificateAction
import java.io.Serializable

/**
 * This class is the composable body for the home fragment: HomeScreen and the routes its events
 * open.
 */
class HomeComposeContent(private val homeFragment: HomeFragment) {
    /**
     * Runs on every composition and recomposition, so the listener lambda and the dataFlag check
     * below are evaluated again each time this function recomposes.
     */
    @Composable
    fun Content() {
        // run only groups the body, and its result is discarded.
        run {

            // The listener captures a local action that is always ReceiptAction.NONE, so every
            // AEPS navigation below sends that same value no matter which event fired.
            HomeScreen(homeFragment.homeViewModel, listener = { data ->
                val action = ReceiptAction.NONE
                when (data) {
                    is HomeEvent.HomeOnClick -> {
                        // Matching is on the key of the clicked item. This when has no else
                        // branch, so an unknown key does nothing. "UPIQR" has an empty body here,
                        // so that key does not navigate from this event. "QR_ACTIVATION" is absent
                        // here, although the profile branch handles it.
                        when (data.data.key) {
                            "DMT" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_DMTLoginFragment, null)
                            "BUSINESS_DASHBOARD" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_businessDashboardFragment, null)
                            "INSURANCE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_insuranceHomeFragment, null)
                            "KHATA" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_khataDashboardFragment, null)
                            "CMS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_CMSMerchantSelectionFragment, null)
                            "CASHINEVALUE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "AEPS" -> {
                                // The controller is fetched once and reused for the navigate call
                                // at the end of this branch.
                                val navController = homeFragment.findNavController()
                                // The bundle carries the receipt action to the AEPS home
                                // destination under the key "action".
                                val bundle = Bundle()
                                // This is a runtime reflection check on the ReceiptAction class.
                                // If the class implements Parcelable, the value is stored with
                                // putParcelable. Otherwise, if it implements Serializable, it is
                                // stored with putSerializable. If it implements neither, the
                                // bundle stays empty and the destination receives no "action"
                                // entry.
                                if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    // The cast holds because the check above has just confirmed
                                    // that ReceiptAction is Parcelable.
                                    bundle.putParcelable("action", action as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    // This branch is reached only when ReceiptAction is not
                                    // Parcelable, so the Serializable path is the fallback.
                                    bundle.putSerializable("action", action)
                                }
                                // Passing null NavOptions means the action's own options from the
                                // navigation graph apply.
                                navController.navigate(R.id.action_navigation_home_to_aepsHomeFragment, bundle, null)
                            }
                            "WITHDRAWAL" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashWithdrawalFragment, null)
                            "GOLD" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_belvoNorFragment, null)
                            "TALTAZO" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_taltazoFragment, null)
                            "BBPS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_bbpsHomeFragment, null)
                            "MOBILE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_mobileRechargeFragment, null)
                            "DTH" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_dthRechargeFragment, null)
                            "ELECTRICITY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_electricityRechargeFragment, null)
                            "LIC_COLLECTION" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_insuranceRechargeFragment, null)
                            "SHOPPING" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_quaritecHomeFragment, null)
                            "POS_ACTIVATION" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_POSActivateFragment, null)
                            "UPIQR" -> {
                            }

                            "BTQR" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_btQrFragment, Bundle().apply {
                                // The bundle gets the key "data" with a null value. The
                                // destination therefore finds the key present, but
                                // getString("data") returns null.
                                putString("data", null)
                            }, null)

                            "CERTIFICATES" -> homeFragment.findNavController().navigate(ToCertificateAction(goldInvoice = null, document = PdfDocument.CERTIFICATE))
                            "REQUESTS_CREDITS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_requestCreditFragment, null)
                            "CREDIT_LEDGER_HISTORY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_creditLedgerFragment, null)
                            "COLLECTMONEY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_collectMoneyHomeFragment, null)
                            "RETAILER_TRANSACTION_HISTORY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_retailerTransactionHistoryFragment, null)
                            "CASHINEVALUE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "BALANCE_TRANSFER" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_balanceTransferFragment, null)
                            "GOVERNMENT_SERVICES" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_umangFragment, null)
                            "UMANG_TRANSACTION" -> { homeFragment.findNavController().navigate(R.id.action_navigation_home_to_umangHistoryFragment, null)
                            }
                        }
                    }

                    is HomeEvent.ProfileOnClick -> {
                        // The profile event carries a plain string rather than an item with a key.
                        // It adds "QR_ACTIVATION", a working "UPIQR" route and an else branch on
                        // top of the home-click keys.
                        when (data.data) {
                            "DMT" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_DMTLoginFragment, null)
                            "BUSINESS_DASHBOARD" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_businessDashboardFragment, null)
                            "INSURANCE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_insuranceHomeFragment, null)
                            "KHATA" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_khataDashboardFragment, null)
                            "CMS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_CMSMerchantSelectionFragment, null)
                            "CASHINEVALUE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "AEPS" -> {
                                // This repeats the AEPS handling from the home-click branch, with
                                // the same NONE action and the same "action" key.
                                val navController = homeFragment.findNavController()
                                // A fresh bundle is built for each profile AEPS click, so nothing
                                // carries over from an earlier navigation.
                                val bundle = Bundle()
                                // The same Parcelable-first, Serializable-second choice as in the
                                // home-click branch decides how "action" is stored.
                                if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    // The cast is guarded by the isAssignableFrom check on the
                                    // line above.
                                    bundle.putParcelable("action", action as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    // Storage falls back to Serializable here, and if
                                    // ReceiptAction is neither type, nothing is stored.
                                    bundle.putSerializable("action", action)
                                }
                                // This navigates to the AEPS home destination with whatever the
                                // bundle ended up holding, and null NavOptions.
                                navController.navigate(R.id.action_navigation_home_to_aepsHomeFragment, bundle, null)
                            }
                            "WITHDRAWAL" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashWithdrawalFragment, null)
                            "GOLD" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_belvoNorFragment, null)
                            "TALTAZO" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_taltazoFragment, null)
                            "BBPS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_bbpsHomeFragment, null)
                            "MOBILE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_mobileRechargeFragment, null)
                            "DTH" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_dthRechargeFragment, null)
                            "ELECTRICITY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_electricityRechargeFragment, null)
                            "LIC_COLLECTION" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_insuranceRechargeFragment, null)
                            "SHOPPING" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_quaritecHomeFragment, null)
                            "POS_ACTIVATION" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_POSActivateFragment, null)
                            "UPIQR" -> {
                                // Unlike the home-click branch, the profile route for "UPIQR"
                                // opens the QR destination.
                                homeFragment.findNavController().navigate(R.id.action_navigation_home_to_qrFragment, Bundle().apply {
                                    // The destination receives the key "data" mapped to null, so a
                                    // lookup finds the key but no string value.
                                    putString("data", null)
                                }, null)
                            }

                            "BTQR" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_btQrFragment, Bundle().apply {
                                // This is the same null-valued "data" entry as in the home-click
                                // BTQR route.
                                putString("data", null)
                            }, null)

                            "CERTIFICATES" -> homeFragment.findNavController().navigate(ToCertificateAction(goldInvoice = null, document = PdfDocument.CERTIFICATE))
                            "REQUESTS_CREDITS" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_requestCreditFragment, null)
                            "CREDIT_LEDGER_HISTORY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_creditLedgerFragment, null)
                            "COLLECTMONEY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_collectMoneyHomeFragment, null)
                            "RETAILER_TRANSACTION_HISTORY" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_retailerTransactionHistoryFragment, null)
                            "CASHINEVALUE" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "QR_ACTIVATION" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_dorneNexFragment, null)
                            "BALANCE_TRANSFER" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_balanceTransferFragment, null)
                            "GOVERNMENT_SERVICES" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_umangFragment, null)
                            "UMANG_TRANSACTION" -> { homeFragment.findNavController().navigate(R.id.action_navigation_home_to_umangHistoryFragment, null)
                            }

                            else -> {
                                // The third entry of the action enum opens the profile
                                if (data.otherAction.ordinal == 2) {
                                    // Any key not listed above lands in this else branch, and then
                                    // only an otherAction whose ordinal is 2 navigates. For
                                    // example, an ordinal of 0 or 1 does nothing.
                                    homeFragment.findNavController().navigate(R.id.action_navigation_home_to_profileFragment, null)
                                }
                            }
                        }
                    }

                    is HomeEvent.HomeOnView -> {
                        // The event's string is parsed as a URI and opened with ACTION_VIEW. On
                        // Android, startActivity throws ActivityNotFoundException if no installed
                        // app handles that URI.
                        homeFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.data)))
                    }

                    is HomeEvent.Refresh -> {
                        // A Refresh event does not reload data here. It navigates to the
                        // add-credit destination.
                        homeFragment.findNavController().navigate(R.id.action_navigation_home_to_addCreditFragment, null)
                    }

                    // Logout clears the session; HomeActivity sees the logged-in flag turn false
                    // and returns to StartupActivity.
                    is HomeEvent.Logout -> homeFragment.homeViewModel.viewModelScope.launch {
                        // The call runs inside homeViewModel's viewModelScope, so it is tied to
                        // the view model's lifetime rather than to this composition.
                        FetchBalanceCoroutine(homeFragment.homeViewModel)
                    }

                    is HomeEvent.Dismiss -> Unit
                }
            })
            // This check runs in the composable body, so it is evaluated on every recomposition,
            // not only once when the screen is first shown.
            if (homeFragment.activityViewModel.dataFlag) {
                // The flag is cleared before navigate is called. A recomposition that happens
                // during or after the navigation then reads false and does not push the PIN screen
                // a second time.
                homeFragment.activityViewModel.dataFlag=false
                // The PIN security question destination opens at most once per time dataFlag is
                // set to true, for example by an earlier screen.
                homeFragment.findNavController().navigate(R.id.action_navigation_home_to_pinSecurityQuestionFragment, null)
            }
        }
    }
}
