/*
 * Routes the guardian screen's effects to navigation. A dismiss pops back one destination. A
 * success navigates onward with generated directions that carry the customer's external id and
 * name.
 */
package com.renreren.mahaepay_aeps.ui.gold.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.gold.register2.ActionGoldRegisterGuardianToSysaTroRegister
import app.gold.register2.GoldRegisterEffect
import app.gold.register2.GuardianScreen

@Composable
fun GoldRegisterFormContent(composeView: ComposeView) {
    GuardianScreen { event ->
        when (event) {
            is GoldRegisterEffect.Dismissed -> {
                composeView.findNavController().popBackStack()
            }

            is GoldRegisterEffect.OnSuccessNav -> {
                // Both arguments come from the effect itself, not from any view model.
                composeView.findNavController().navigate(
                    ActionGoldRegisterGuardianToSysaTroRegister(
                        event.extCustomerId,
                        event.customerName
                    )
                )
            }
        }
    }
}
