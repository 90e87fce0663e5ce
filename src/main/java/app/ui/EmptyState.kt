package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renreren.mahaepay_aeps.R

/**
 * The message shown where a list or screen has nothing to show (or failed to load), with an
 * action button ([buttonText], retry by default) while [showAction] holds and an action is given.
 * Callers name the message `message` or `error`, and the action onRetry, onAction, onPrimaryClick,
 * action, tryAction, onRetryClick or onDismiss.
 */
@Composable
fun showEmptyState(
    message: String? = null,
    buttonText: String? = null,
    modifier: Modifier = Modifier,
    showRetry: Boolean = true,
    onRetry: (() -> Unit)? = null,
    showAction: Boolean = showRetry,
    error: String? = null,
    onAction: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    tryAction: (() -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    val text = message?.takeIf { it.isNotEmpty() } ?: error?.takeIf { it.isNotEmpty() }
        ?: stringResource(R.string.Somethingwentwrong)
    val click = onRetry ?: onAction ?: onPrimaryClick ?: action ?: tryAction ?: onRetryClick ?: onDismiss
    Column(
        modifier = modifier.fillMaxSize().padding(dimensionResource(R.dimen.margin_medium)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        if (showAction && click != null) {
            TextButton(onClick = click) {
                Text(text = buttonText ?: stringResource(R.string.btn_retry))
            }
        }
    }
}
