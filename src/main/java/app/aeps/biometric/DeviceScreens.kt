/*
 * Holds reusable Compose content lambdas for the biometric device screen: list items for spacing
 * and centred status messages, plus a label for a row slot such as a Button's content. As object
 * properties, each lambda is created once and can be passed straight to LazyListScope.item or a
 * RowScope content parameter.
 */
package app.aeps.biometric

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

object DeviceScreens {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer()
    }
    val placeFingerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.text_place_finger),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            style = androidx.compose.material.MaterialTheme.typography.h5.copy(color = androidx.compose.material.MaterialTheme.colors.onSurface),
            textAlign = TextAlign.Center
        )
    }
    val deviceNotConnectedItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.text_device_not_connected),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            style = androidx.compose.material.MaterialTheme.typography.h5.copy(color = androidx.compose.material.MaterialTheme.colors.onSurface),
            textAlign = TextAlign.Center
        )
    }
    /**
     * Behaves the same as spacerItem.
     */
    val spacerItemAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer()
    }
    val scanWirelessButton: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.text_scan_wireless_device),
            textAlign = TextAlign.Center
        )
    }
}
