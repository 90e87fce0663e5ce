package app.ui

import android.widget.Toast
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.shared.result.UiModel
import app.widget.AlertDialog

/**
 * The app's progress spinner.
 */
@Composable
fun ProgressSpinner(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
) {
    CircularProgressIndicator(modifier = modifier, color = color)
}

/**
 * Draws [content] and, while loading, a loader over it. The model may come under several names
 * (uiModel, state, uiState, loaderUiModel, model, result, resource, loadingIndicatorModel); the
 * loading flag is the model's own or any of the flags given. While [isError] (or the model's
 * error flag) holds, [errorContent] replaces the content, or a retry view when [onRefresh] is
 * given; showError/showErrorToast/toastview show the model's error message as a toast,
 * showErrorDialog as a dialog that Dismiss closes, calling [onDismiss].
 */
@Composable
fun LoaderOverlay(
    modifier: Modifier = Modifier,
    uiModel: UiModel<*>? = null,
    isLoading: Boolean? = null,
    loading: Boolean? = null,
    showLoader: Boolean? = null,
    withLoader: Boolean? = null,
    loadingText: Boolean? = null,
    isVisible: Boolean? = null,
    loaderVisibility: Boolean? = null,
    loaderType: LoaderType = LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER,
    state: UiModel<*>? = null,
    uiState: UiModel<*>? = null,
    loaderUiModel: UiModel<*>? = null,
    model: UiModel<*>? = null,
    result: UiModel<*>? = null,
    resource: UiModel<*>? = null,
    loadingIndicatorModel: UiModel<*>? = null,
    isError: Boolean? = null,
    // The model's error message shows as a toast unless the caller turns it off.
    showError: Boolean = true,
    showErrorToast: Boolean = false,
    toastview: Boolean = false,
    showErrorDialog: Boolean = false,
    showContentOnLoader: Boolean = true,
    onDismiss: () -> Unit = {},
    onRefresh: (() -> Unit)? = null,
    errorContent: (@Composable () -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val m = uiModel ?: state ?: uiState ?: loaderUiModel ?: model ?: result ?: resource ?: loadingIndicatorModel
    // Flags given explicitly win over the model's own loading flag; showLoader = false hides it.
    val flags = listOfNotNull(isLoading, loading, withLoader, loadingText, isVisible, loaderVisibility)
    val busy = showLoader != false &&
        (flags.any { it } || (flags.isEmpty() && (m?.loading == true || showLoader == true)))
    val failed = isError ?: (m?.isErrorEnabled == true)
    val message = m?.errorMessage()

    if (message != null && (showError || showErrorToast || toastview)) {
        val context = LocalContext.current
        LaunchedEffect(m) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
    // Dismiss closes the dialog for this model; a later model with an error shows it again.
    var dismissed by remember { mutableStateOf<UiModel<*>?>(null, referentialEqualityPolicy()) }
    if (message != null && showErrorDialog && dismissed !== m) {
        AlertDialog(contentText = message, onDismissRequest = { dismissed = m; onDismiss() })
    }

    Box(modifier = modifier.fillMaxSize()) {
        val data = m?.data
        val empty = m != null && !busy && !failed && (data == null || (data is Collection<*> && data.isEmpty()))
        when {
            failed && errorContent != null -> errorContent()
            failed && onRefresh != null -> showEmptyState(message = message, onRetry = onRefresh)
            empty && emptyContent != null -> emptyContent()
            !busy || showContentOnLoader -> content()
        }
        if (busy) Loader(loaderType)
    }
}

@Composable
private fun Loader(loaderType: LoaderType) {
    when (loaderType) {
        LoaderType.LINEAR_PROGRESS -> LinearProgressIndicator(Modifier.fillMaxWidth())
        LoaderType.CIRCULAR_ON_TOP -> Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
            ProgressSpinner(Modifier.align(Alignment.TopCenter))
        }
        else -> {
            // The non-clickable variants swallow taps so the content below cannot be used.
            val clickable = loaderType == LoaderType.CLICKABLE_FULLSCREEN_LOADER
            val scrim = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f))
            Box(
                if (clickable) scrim else scrim.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
                contentAlignment = Alignment.Center
            ) {
                ProgressSpinner()
            }
        }
    }
}

/**
 * A loading placeholder: hands [content] a shimmering brush to paint its placeholder shapes with
 * while [loading] (the model's flag when a model is given), and a still one after.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    model: UiModel<*>? = null,
    loading: Boolean = model?.loading ?: true,
    content: @Composable (Brush) -> Unit = {},
) {
    val colors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f),
    )
    val transition = rememberInfiniteTransition()
    val shift by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Restart)
    )
    val brush = if (loading) Brush.linearGradient(colors, Offset(shift - 500f, shift - 500f), Offset(shift, shift))
    else Brush.linearGradient(colors.map { it.copy(alpha = 0.6f) })
    Box(modifier) { content(brush) }
}
