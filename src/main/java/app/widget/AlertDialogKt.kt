package app.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.AlertDialog as MaterialAlertDialog

/**
 * Only contentText is required. The title and labels fall back to string resources, and the
 * confirm button stays hidden unless showConfirm is set.
 */
@Composable
fun AlertDialog(
    title: String = stringResource(id = R.string.alert),
    dismissText: String = stringResource(id = R.string.text_dismiss),
    confirmText: String = stringResource(id = R.string.confirm),
    contentText: String,
    showConfirm: Boolean = false,
    onConfirm: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    // Clicking a button does not close the dialog by itself. The caller must stop composing it,
    // usually from onConfirm or onDismissRequest.
    MaterialAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            // The confirm button is only shown on request
            if (showConfirm) {
                TextButton(onClick = onConfirm) {
                    ButtonTextContent(confirmText)(this)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(dimensionResource(id = R.dimen.margin_extra_large)),
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                // The dismiss button calls onDismissRequest, the same path as a back press or
                // outside tap.
                Text(text = dismissText)
            }
        },
        title = {
            Text(text = title, style = MaterialTheme.typography.h6)
        },
        text = {
            Text(text = contentText, style = MaterialTheme.typography.subtitle2)
        }
    )
}

@Composable
fun DialogWithTitle(
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
            contentColor = contentColorFor(MaterialTheme.colors.surface)
        ) {
            // The 16dp padding is added after the caller's modifier, so it applies inside any
            // padding the caller gives.
            Column(modifier = modifier.padding(16.dp)) {
                Text(text = title)
                Divider(Modifier.padding(vertical = 16.dp))

                content()
            }
        }
    }
}

@Composable
fun DialogSurface(
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        val elevation = dimensionResource(id = R.dimen.elevation_regular)
        // The card takes 96% of the screen width
        val screenWidth = LocalConfiguration.current.screenWidthDp * 0.96F
        Card(
            modifier = Modifier
                .requiredWidth(screenWidth.dp)
                .padding(dimensionResource(id = R.dimen.margin_medium)),
            elevation = elevation
        ) {
            content()
        }
    }
}
