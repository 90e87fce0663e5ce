/*
 * Hosts the request-credit screen in Compose: onCreateView returns a ComposeView whose content,
 * wrapped in AppTheme, is what CreditScreenContent(this) gives back when invoked.
 */
package com.renreren.mahaepay_aeps.ui.request.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.credit.request.RequestCreditFragmentBase
import app.theme.AppTheme

class RequestCreditFragment : RequestCreditFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CreditScreenContent(this)()
                }
            }
        }
    }
}
