/*
 * Draws one drop-down option as a full-width, padded card that passes its option to the callback
 * when tapped. DropDownListContent creates it once and calls it for each lazy-list index.
 */
package app.recharge.electricity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownItemContent(
    private val dropDowns: List<UIDropDown>,
    private val onItemSelected: (UIDropDown) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within dropDowns. The lazy list is built with exactly dropDowns.size
        // rows, so every index it passes is in range.
        val dropDown = dropDowns[index]
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular))
                .clickable { onItemSelected(dropDown) }
        ) {
            DropDownValueText(dropDown)()
        }
    }
}
