/*
 * Lazy list entry that wraps ProfileOptions in a full-width card; the card's outer padding and
 * corner radius both come from the same margin_regular dimension resource.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.model.ProfileDetails
import com.renreren.mahaepay_aeps.R

/**
 * Lazy list item showing the profile options in a card
 * (QR activation, manage PIN, change password, agreement link).
 */
@Composable
fun LazyItemScope.ProfileOptionsItem(
    details: ProfileDetails,
    onEvent: (ProfileEvent) -> Unit
) {
    // Padding after fillMaxWidth acts as an outer margin, narrowing the visible card by the margin
    // on each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
    ) {
        ProfileOptions(details = details, onEvent = onEvent)
    }
}
