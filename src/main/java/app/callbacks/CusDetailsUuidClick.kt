/*
 * Forwards the uuID of a clicked CusDetails item to onUuidClick, and does nothing when that uuID
 * is null.
 */
package app.callbacks

import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails

/**
 * Callback wrapper: CusDetails item click handler
 */
class CusDetailsUuidClick(
    private val onUuidClick: (String) -> Unit
) : (CusDetails) -> Unit {
    override fun invoke(item: CusDetails) {
        item.uuID?.let { onUuidClick(it) }
    }
}
