/*
 * Hosts the collection details screen, backed by the fragment's view model, and routes its events.
 * A dismiss goes back through the activity, an amount event opens the amount step with its
 * parameters, and a web view event opens the web view with its data.
 */
package com.renreren.mahaepay_aeps.ui.cms

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.cms.details.CmsDetailsScreen
import app.cms.details.CmsEvent
import app.cms.details.ToCmsAmountDirections
import app.cms.details.ToWebViewDirections

@Composable
fun CMSDetailsContent(
    fragment: CMSDetailsFragment,
    view : ComposeView
) {
    // Any event other than these three is ignored.
    CmsDetailsScreen(model = fragment.viewModel, onNavigation = { event->
        if (event is CmsEvent.Dismiss){
            fragment.activity?.onBackPressed()
        }else if (event is CmsEvent.AmountEvent){
            val cmsAmountParams=event.data
            val action =  ToCmsAmountDirections(parameters = cmsAmountParams)
            view.findNavController().navigate(action)
        }else if (event is CmsEvent.WebViewEvent){
            val reqBbpsData=event.data
            val action =  ToWebViewDirections(data = reqBbpsData)
            view.findNavController().navigate(action)
        }
    })
}
