/*
 * Turns a tapped merchant into a CmsEvent.Details event for the navigation callback.
 */
package app.cms.details

import com.renreren.model.cms.MerchantItem

internal class MerchantClickAction(
    private val onNavigation: (CmsEvent) -> Unit
) : Function1<MerchantItem, Unit> {
    override fun invoke(item: MerchantItem): Unit {
        onNavigation(CmsEvent.Details(item))
    }

}
