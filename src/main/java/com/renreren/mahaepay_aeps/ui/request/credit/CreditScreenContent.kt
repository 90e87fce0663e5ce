/*
 * Renders the credit request screen as a callable composable, handling only its Back event by
 * navigating up through the NavController found from the held ComposeView.
 */
package com.renreren.mahaepay_aeps.ui.request.credit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import creditrequest.RequestCreditEvent
import app.credit.request.RequestCreditScreen
import app.viewmodel.ViewModelScopes

class CreditScreenContent(private val composeView: ComposeView)
{
    @Composable
    operator fun invoke()
    {
        RequestCreditScreen {
            when (it) {
                is RequestCreditEvent.Back ->
                    ViewModelScopes.findNavController(composeView).navigateUp()

                else -> {}
            }
        }
    }
}
