/*
 * Holds three dialog composables. AlertDialog merges several alias parameters into one body text,
 * one confirm action and one dismiss action, then hands them to Material's AlertDialog. Its
 * cancelable flag controls both back-press and outside-tap closing and whether the dismiss action
 * runs. DialogWithTitle puts a title, a divider and the caller's content in a padded column on a
 * surface. DialogSurface wraps content in a card sized from the screen width.
 */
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
import androidx.compose.ui.window.DialogProperties
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.AlertDialog as MaterialAlertDialog

@Composable
fun AlertDialog(
    title: String = stringResource(id = R.string.alert),
    dismissText: String = stringResource(id = R.string.text_dismiss),
    confirmText: String = stringResource(id = R.string.confirm),
    contentText: String = "",
    showConfirm: Boolean = false,
    onConfirm: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    message: String? = null,
    text: String? = null,
    errorMessage: String? = null,
    dialogText: String? = null,
    cancelable: Boolean = true,
    showDismiss: Boolean = true,
    showCancelButton: Boolean = showDismiss,
    onDismiss: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
    onConfirmation: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Callers name the message, the actions and the flags in several ways; the first one given
    // wins. A confirm action given also shows the confirm button.
    val body = message ?: text ?: errorMessage ?: dialogText ?: contentText
    // For confirm, onPositive is taken first, then onConfirmation, then onConfirm; the first
    // non-null one wins.
    val confirmAction = onPositive ?: onConfirmation ?: onConfirm
    // onDismiss takes precedence over onDismissRequest when both are given.
    val dismissAction = onDismiss ?: onDismissRequest
    // With cancelable false, back press and outside taps neither close the dialog nor call the
    // dismiss action.
    MaterialAlertDialog(
        onDismissRequest = { if (cancelable) dismissAction?.invoke() },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
        confirmButton = {
            // The confirm button is only shown on request
            if (showConfirm || confirmAction != null) {
                // With showConfirm true and no action given, the button shows but tapping it does
                // nothing.
                TextButton(onClick = { confirmAction?.invoke() }) {
                    // ButtonTextContent takes the RowScope of the button content as its argument.
                    ButtonTextContent(confirmText)(this)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(dimensionResource(id = R.dimen.margin_extra_large)),
        dismissButton = {
            if (showCancelButton && (dismissAction != null || !(showConfirm || confirmAction != null))) TextButton(onClick = { dismissAction?.invoke() }) {
                Text(text = dismissText)
            }
        },
        title = {
            Text(text = title, style = MaterialTheme.typography.h6)
        },
        text = content ?: {
            // Given content replaces this text entirely, so the message aliases are then ignored.
            Text(text = body, style = MaterialTheme.typography.subtitle2)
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
    // Closing depends on the caller: onDismissRequest only reports the request.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
            contentColor = contentColorFor(MaterialTheme.colors.surface)
        ) {
            // The 16dp padding is added after the caller's own modifier.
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
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // onDismiss, when given, overrides onDismissRequest, whose default does nothing.
    Dialog(onDismissRequest = onDismiss ?: onDismissRequest) {
        val elevation = dimensionResource(id = R.dimen.elevation_regular)
        // The card takes 96% of the screen width
        val screenWidth = LocalConfiguration.current.screenWidthDp * 0.96F
        // requiredWidth forces the card to that width whatever the incoming constraints. For
        // example, a screen 400dp wide gives 384dp, and margin_medium padding is then taken out of
        // that width.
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
