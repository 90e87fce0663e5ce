/*
 * Exposes relationship dropdown options as a StateFlow, refreshed by a suspending lookup for a
 * given status.
 */
package app.relationship

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import kotlinx.coroutines.flow.StateFlow

interface RelationShipDelegate {
    val dropDowns: StateFlow<List<UIDropDown>>
    suspend fun getRelations(status: String)
}
