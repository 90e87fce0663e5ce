package com.renreren.mahaepay_aeps.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.g0_2
import androidx.compose.runtime.Composer
import androidx.navigation.fragment.findNavController
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.PdfDocument
import com.renreren.shared.util.ReceiptAction
import app.balance.ui.HomeEvent
import app.balance.ui.HomeScreen
import app.balance.ui.ToCertificateAction
import java.io.Serializable

/**
 * This class is the composable body for the home fragment. The composer and the changed bit flags
 * are supplied by the Compose runtime on each composition.
 */
class HomeComposeContent(private val homeFragment: HomeFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {

            HomeScreen(homeFragment.homeViewModel, event = { data ->
                val action = ReceiptAction.NONE
                when (data) {
                    is HomeEvent.HomeClick -> {
                        // Codes are compared as exact, case-sensitive strings. A code with no
                        // branch falls through and nothing happens. When two branches list the
                        // same code, only the first one is ever taken.
                        when (data.data.code) {
                            "DMT" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_DMTLoginFragment, null)
                            "BUSINESS_DASHBOARD" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_businessDashboardFragment, null)
                            "INSURANCE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_insuranceHomeFragment, null)
                            "KHATA" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_khataDashboardFragment, null)
                            "CMS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_CMSMerchantSelectionFragment, null)
                            "CASHINEVALUE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "AEPS" -> {
                                // findNavController throws IllegalStateException if the fragment
                                // is not hosted in a NavHost, so this callback must only fire
                                // while the fragment is attached.
                                val navController = homeFragment.findNavController()
                                val bundle = Bundle()
                                // The bundle method depends on which interface ReceiptAction
                                // implements. If it is Parcelable, it goes in as a Parcelable;
                                // failing that, if it is Serializable, it goes in as Serializable.
                                // If it implements neither, the bundle stays empty and the AEPS
                                // screen gets no "action" entry. Here the value is always
                                // ReceiptAction.NONE.
                                if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    bundle.putParcelable("action", action as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    bundle.putSerializable("action", action)
                                }
                                // Passing null navigation options keeps whatever animations and
                                // pop behaviour the action itself defines.
                                navController.navigate(R.id.action_navigation_home_to_aepsHomeFragment, bundle, null)
                            }
                            "WITHDRAWAL" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashWithdrawalFragment, null)
                            "GOLD" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_belvoNorFragment, null)
                            "TALTAZO" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_taltazoFragment, null)
                            "BBPS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_bbpsHomeFragment, null)
                            "MOBILE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_mobileRechargeFragment, null)
                            "DTH" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_dthRechargeFragment, null)
                            "ELECTRICITY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_electricityRechargeFragment, null)
                            "LIC_COLLECTION" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_insuranceRechargeFragment, null)
                            "SHOPPING" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_quaritecHomeFragment, null)
                            "POS_ACTIVATION" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_POSActivateFragment, null)
                            "UPIQR" -> {
                            }

                            "BTQR" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_btQrFragment, Bundle().apply {
                                // The key is stored with a null value, so the destination sees
                                // "data" as present but gets null when it reads it as a string.
                                putString("data", null)
                            }, null)

                            "CERTIFICATES" -> homeFragment.findNavController().navigate(ToCertificateAction(data = null, document = PdfDocument.CERTIFICATE))
                            "REQUESTS_CREDITS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_requestCreditFragment, null)
                            "CREDIT_LEDGER_HISTORY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_creditLedgerFragment, null)
                            "COLLECTMONEY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_collectMoneyHomeFragment, null)
                            "RETAILER_TRANSACTION_HISTORY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_retailerTransactionHistoryFragment, null)
                            "CASHINEVALUE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "BALANCE_TRANSFER" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_balanceTransferFragment, null)
                            "GOVERNMENT_SERVICES" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_umangFragment, null)
                            "UMANG_TRANSACTION" -> {
                            }
                        }
                    }

                    is HomeEvent.ProfileClick -> {
                        // Profile events carry the code string directly instead of through a .code
                        // field. Any string not listed here falls to the otherAction check at the
                        // end.
                        when (data.data) {
                            "DMT" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_DMTLoginFragment, null)
                            "BUSINESS_DASHBOARD" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_businessDashboardFragment, null)
                            "INSURANCE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_insuranceHomeFragment, null)
                            "KHATA" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_khataDashboardFragment, null)
                            "CMS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_CMSMerchantSelectionFragment, null)
                            "CASHINEVALUE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "AEPS" -> {
                                val navController = homeFragment.findNavController()
                                val bundle = Bundle()
                                // This is the same interface check as the home-tile AEPS branch,
                                // so both entry points hand the AEPS screen the same "action"
                                // entry.
                                if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    bundle.putParcelable("action", action as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                                    bundle.putSerializable("action", action)
                                }
                                navController.navigate(R.id.action_navigation_home_to_aepsHomeFragment, bundle, null)
                            }
                            "WITHDRAWAL" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashWithdrawalFragment, null)
                            "GOLD" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_belvoNorFragment, null)
                            "TALTAZO" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_taltazoFragment, null)
                            "BBPS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_bbpsHomeFragment, null)
                            "MOBILE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_mobileRechargeFragment, null)
                            "DTH" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_dthRechargeFragment, null)
                            "ELECTRICITY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_electricityRechargeFragment, null)
                            "LIC_COLLECTION" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_insuranceRechargeFragment, null)
                            "SHOPPING" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_quaritecHomeFragment, null)
                            "POS_ACTIVATION" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_POSActivateFragment, null)
                            "UPIQR" -> {
                                homeFragment.findNavController().navigate(R.id.action_navigation_home_to_qrFragment, Bundle().apply {
                                    // As with the BT QR route, "data" is present in the bundle
                                    // with a null value.
                                    putString("data", null)
                                }, null)
                            }

                            "BTQR" -> homeFragment.findNavController().navigate(R.id.action_navigation_home_to_btQrFragment, Bundle().apply {
                                putString("data", null)
                            }, null)

                            "CERTIFICATES" -> homeFragment.findNavController().navigate(ToCertificateAction(data = null, document = PdfDocument.CERTIFICATE))
                            "REQUESTS_CREDITS" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_requestCreditFragment, null)
                            "CREDIT_LEDGER_HISTORY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_creditLedgerFragment, null)
                            "COLLECTMONEY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_collectMoneyHomeFragment, null)
                            "RETAILER_TRANSACTION_HISTORY" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_retailerTransactionHistoryFragment, null)
                            "CASHINEVALUE" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_cashInHomeFragment, null)
                            "QR_ACTIVATION" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_dorneNexFragment, null)
                            "BALANCE_TRANSFER" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_balanceTransferFragment, null)
                            "GOVERNMENT_SERVICES" -> g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_umangFragment, null)
                            "UMANG_TRANSACTION" -> {
                            }

                            else -> {
                                // The third entry of the action enum opens the profile
                                if (data.otherAction.ordinal == 2) {
                                    g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_profileFragment, null)
                                }
                            }
                        }
                    }

                    is HomeEvent.HomeView -> {
                        // Uri.parse does not validate the string. If no installed app handles
                        // ACTION_VIEW for the resulting URI, startActivity throws
                        // ActivityNotFoundException.
                        homeFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.data)))
                    }

                    is HomeEvent.Refresh -> {
                        // A refresh event does not reload data in place. It opens the add-credit
                        // screen.
                        g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_addCreditFragment, null)
                    }
                }
            }, composer, 8)
            // This check runs on every composition that is not skipped, after HomeScreen has been
            // emitted. The flag is cleared before navigating, so a later recomposition will not
            // push the PIN security question screen a second time.
            if (homeFragment.activityViewModel.dataFlag) {
                homeFragment.activityViewModel.dataFlag=false
                g0_2.k(homeFragment.findNavController(), R.id.action_navigation_home_to_pinSecurityQuestionFragment, null)
            }
        } else {
            // When the group is skipped, the previous output is kept and the dataFlag check above
            // does not run until the next composition that is not skipped.
            composer.skipToGroupEnd()
        }
    }
}
