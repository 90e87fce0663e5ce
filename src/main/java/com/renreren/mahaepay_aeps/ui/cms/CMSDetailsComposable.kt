/*
 * Hosts the merchant selection screen and turns its events into navigation: a dismiss pops the
 * back stack, and a details event opens the details destination with the chosen merchant's ids.
 */
package com.renreren.mahaepay_aeps.ui.cms

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.cms.details.CmsEvent
import app.cms.details.MerchantSelectionScreen
import app.cms.details.MerchantSelectionToDetailsAction

@Composable
fun CMSDetailsComposable(
    view : ComposeView
) {
    MerchantSelectionScreen(onNavigation = { event->
        if (event is CmsEvent.Dismiss){
            view.findNavController().popBackStack()
        }else if (event is CmsEvent.Details){
            // A null cmsMaUserId or clientId is passed as 0, while onBoardingId is passed
            // unchanged.
            val action =  MerchantSelectionToDetailsAction(
                event.data.cmsMaUserId ?: 0,
                event.data.onBoardingId,
                event.data.clientId ?: 0)
            view.findNavController().navigate(action)
        }
    })
}
