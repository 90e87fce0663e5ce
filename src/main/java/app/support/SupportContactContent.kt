/*
 * Renders the customer-support card as a heading followed by a phone row and an email row, each an
 * icon with text. Both rows use the regular margin at the card edges and the small margin where
 * they meet, so they sit closer to each other than to the edges. Only the phone row is clickable,
 * and tapping it passes the support number to onCall.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.IconWithText
import app.ui.Spacer as VerticalSpacer
import com.renreren.mahaepay_aeps.R
import com.renreren.model.ProfileDetails

@Composable
internal fun CustomerSupportContent(
    details: ProfileDetails,
    onCall: (String) -> Unit
) {
    run {
        val modifierH = Modifier.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen.margin_regular))
        val margin = dimensionResource(R.dimen.margin_regular)
        val marginSmall = dimensionResource(R.dimen.margin_small)

        Column(modifier = modifierH) {
            Text(
                text = stringResource(R.string.text_contact_customer)
            )
            VerticalSpacer()

            // Arguments are start, top, end and bottom, giving a small bottom gap. The email row
            // mirrors this with a small top gap.
            val padding = Modifier.wrapContentHeight().padding(
                margin, margin, margin, marginSmall
            )

            // Only the support number row reacts to taps
            val clickable = padding.clickable(
                onClick = CallSupportNumberAction(onCall, details)
            )

            IconWithText(
                modifier = clickable,
                text = details.supportNumber,
                textColor = MaterialTheme.colors.onSurface,
                iconTint = MaterialTheme.colors.primary,
                drawableResource = R.drawable.ic_contact
            )

            // Carries no click handler, so the email row is display-only.
            val modifierH2 = Modifier.wrapContentHeight()

            IconWithText(
                modifier = modifierH2.padding(margin, marginSmall, margin, margin),
                text = details.supportEmail,
                textColor = MaterialTheme.colors.onSurface,
                iconTint = MaterialTheme.colors.primary,
                drawableResource = R.drawable.ic_mail
            )
        }
    }
}
