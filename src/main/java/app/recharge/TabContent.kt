/*
 * Draws one plan tab's title as body1 text inside a padded box.
 */
package app.recharge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

@Composable
fun TabContent(tab: PlanTabs) {
    // Padding is read from the medium margin dimension resource, so it can vary with resource
    // qualifiers.
    Box(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        Text(text = tab.title, style = MaterialTheme.typography.body1)
    }
}
