/*
 * Builds the column of profile option rows, each a moreListItem whose click is a small callable
 * forwarding one ProfileEvent to onEvent. Manage PIN and change password always appear; QR
 * activation and agreement depend on fields of details.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.more.theme.moreListItem
import com.renreren.model.ProfileDetails
import com.renreren.mahaepay_aeps.R

@Composable
fun ProfileOptions(details: ProfileDetails, onEvent: (ProfileEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (details.qrActivation) {
            val qrActivationText = stringResource(R.string.text_qr_activation)
            // remember(onEvent) keeps the same callable across recompositions until onEvent
            // changes, giving the row a stable onClick.
            moreListItem(
                drawableRes = R.drawable.ic_qrcode,
                text = qrActivationText,
                isSwitch = true,
                onClick = remember(onEvent) { QrActivationClick(onEvent) }
            )
        }

        val managePinText = stringResource(R.string.text_manage_pin)
        moreListItem(
            drawableRes = R.drawable.ic_manage_pin,
            text = managePinText,
            isSwitch = true,
            onClick = remember(onEvent) { ManagePinClick(onEvent) }
        )

        val changePasswordText = stringResource(R.string.text_change_password)
        moreListItem(
            drawableRes = R.drawable.ic_password_change,
            text = changePasswordText,
            isSwitch = false,
            onClick = remember(onEvent) { ChangePasswordClick(onEvent) }
        )

        // Copied to a local so the null and length checks smart-cast it to a non-null String for
        // AgreementClick.
        val esignLink = details.esignLink
        // A null or empty link hides the agreement row, while any non-empty link shows it; the
        // link is also a remember key, so a new link rebuilds the callable.
        if (esignLink != null && esignLink.length > 0) {
            val agreementText = stringResource(R.string.text_agreement)
            moreListItem(
                drawableRes = R.drawable.ic_agreement,
                text = agreementText,
                showDivider = true,
                onClick = remember(onEvent, esignLink) { AgreementClick(onEvent, esignLink) }
            )
        }
    }
}
