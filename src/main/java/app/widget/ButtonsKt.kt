/*
 * Wraps the Material button composables in app-styled variants: filled and outlined action buttons
 * that swap their label for a spinner while a loading state is true, and bordered picker buttons
 * that show a ValidatedInput's text, or a placeholder label, with a trailing icon. The filled and
 * outlined action buttons clear keyboard focus before running the caller's action. The picker
 * buttons draw an error-coloured border and an ErrorText line when showError is set. Heights,
 * paddings and stroke widths come from dimension resources, and colours come from the current
 * MaterialTheme.
 */
package app.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.ProgressSpinner
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear

/**
 * Full-width filled button whose many optional parameters are aliases; each alias group collapses
 * to one value before drawing. Nothing inside sets a loading state, so the spinner appears only
 * when the caller passes a true flag, or a state it later sets to true.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String = "",
    shape: Shape = MaterialTheme.shapes.small,
    contentPadding: PaddingValues = dimensionResource(id = R.dimen.zero_dp).let {
        // Defaults to zero_dp on every side, and is applied as outer padding on the modifier
        // rather than as the button's inner content padding.
        PaddingValues(
            it
        )
    },
    enabled: Boolean = true,
    allCaps: Boolean = true,
    loading: MutableState<Boolean> = remember {
        // A fresh state per call site, remembered across recompositions; since nothing here ever
        // writes it, leaving it out means the button never shows as loading through this
        // parameter.
        mutableStateOf(false)
    },
    label: String? = null,
    buttonText: String? = null,
    title: String? = null,
    padding: PaddingValues? = null,
    paddingValues: PaddingValues? = null,
    isEnabled: Boolean = true,
    isEnable: Boolean = true,
    isLoading: Boolean? = null,
    loader: Boolean? = null,
    buttonState: MutableState<Boolean>? = null, loadingState: MutableState<Boolean>? = buttonState,
    addLoading: MutableState<Boolean>? = null,
    btnLoading: MutableState<Boolean>? = null,
    onClick: (() -> Unit)? = null,
    onClickEvent: () -> Unit = {}
) {
    // Callers name the label, padding, flags and action in several ways; the first one given wins.
    val text = label ?: buttonText ?: title ?: text
    // Busy if any loading source is true, with null flags and absent states counting as false. For
    // example, loading false, isLoading null and btnLoading holding true gives busy true, which
    // disables the button and shows the spinner. loadingState defaults to buttonState, so passing
    // only buttonState is enough.
    val busy = loading.value || isLoading == true || loader == true ||
        loadingState?.value == true || addLoading?.value == true || btnLoading?.value == true

    // Read during composition because the click lambda runs outside it, where composition locals
    // cannot be read.
    val localFocusManager = LocalFocusManager.current
    val colors: Colors = MaterialTheme.colors

    // Focus is cleared first so any focused text field lets go before the action runs; onClick
    // takes precedence over onClickEvent, which defaults to doing nothing. All four enabled flags
    // must be true and busy must be false, so a single false anywhere disables the button.
    MaterialButton(
        onClick = {

            localFocusManager.clearFocus()
            (onClick ?: onClickEvent)()
        },
        modifier = modifier
            .padding(padding ?: paddingValues ?: contentPadding)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.button_height_regular)),
        enabled = enabled && isEnabled && isEnable && !busy,
        elevation = ButtonDefaults.elevation(
            defaultElevation = dimensionResource(id = R.dimen.elevation_zero)
        ),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.primary,
            contentColor = colors.onPrimary
        )
    ) {
        // The button content is a row, so the spinner aligns to the row baseline. allCaps
        // upper-cases the resolved label; for example, label null and buttonText "Pay" gives
        // "PAY".
        if (busy) ProgressSpinner(
            color = Color.White,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.progress_bar_small))
                .alignByBaseline()
        )
        else
            Text(
                text = if (allCaps) text.uppercase() else text,
                style = MaterialTheme.typography.button
            )
    }
}

/**
 * Outlined counterpart of Button with one name per parameter. Its width comes from its content,
 * since the modifier only adds padding, and it is disabled while loading is true.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = MaterialTheme.shapes.small,
    contentPadding: PaddingValues = dimensionResource(id = R.dimen.zero_dp).let {
        PaddingValues(
            it
        )
    },
    enabled: Boolean = true,
    allCaps: Boolean = false,
    loading: MutableState<Boolean> = remember {
        mutableStateOf(false)
    },
    onClick: (() -> Unit)? = null,
    onClickEvent: () -> Unit = {}
) {

    val localFocusManager = LocalFocusManager.current
    val buttonElevation: ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = dimensionResource(id = R.dimen.elevation_zero)
    )

    MaterialOutlinedButton(
        onClick = {
            localFocusManager.clearFocus()
            (onClick ?: onClickEvent)()
        },
        modifier = modifier
            .padding(contentPadding),
        enabled = enabled && !loading.value,
        elevation = buttonElevation,
        shape = shape
    ) {
        // While loading, the label is replaced by a white spinner; otherwise the text is shown
        // exactly as given.
        if (loading.value)
            ProgressSpinner(
                color = Color.White,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.progress_bar_small))
                    .alignByBaseline()
            )
        else
            Text(
                text = text,
                style = MaterialTheme.typography.button
            )
    }
}

/**
 * Picker-style button that shows the input's text, or label as a placeholder while the input is
 * empty, followed by a trailing icon. Tapping the body always calls onClick; only the icon
 * branches on the input.
 */
@Composable
fun IconLabelButton(
    input: ValidatedInput = remember {
        ValidatedInput()
    },
    label: String,
    contentPadding: PaddingValues = dimensionResource(id = R.dimen.zero_dp).let {
        PaddingValues(
            it
        )
    },
    enabled: Boolean = true,
    showError: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onIcon: () -> Unit,
    onClick: () -> Unit,
) {

    // Drop-down arrow while empty and clear icon once filled, matching the icon's click branch
    // below.
    val action = if (input.text.isEmpty()) Icons.Filled.ArrowDropDown else Icons.Filled.Clear
    val colors: Colors = MaterialTheme.colors

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The border takes the theme error colour when showError is set, otherwise onSurface at
        // 30% opacity.
        MaterialOutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .padding(contentPadding)
                .height(dimensionResource(id = R.dimen.button_height_large)),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(id = R.dimen.elevation_zero)
            ),
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(
                width = dimensionResource(id = R.dimen.stroke_small),
                color = if (showError) colors.error else colors.onSurface.copy(alpha = 0.3f)
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colors.surface,
                contentColor = colors.onSurface,
            )
        ) {

            // Weights 1.8 and 0.2 split the row into 90% for the text and 10% for the icon.
            Text(
                text = if (input.text.isEmpty()) label else input.text,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1.8f, fill = true),
                maxLines = maxLines
            )

            Icon(
                imageVector = action,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(0.2f, fill = true)
                    .clickable {
                        // An empty input opens the picker, a filled one runs the icon action
                        if (input.text.isEmpty()) onClick() else onIcon()
                    }
            )
        }

        // The message joins two string resources and the lower-cased label; for example, label
        // "Bank" ends the message with "bank". Reading it through stringResource during
        // composition keeps it in the current locale.
        if (showError) {
            stringResource(id = R.string.text_please).let {
                ErrorText(textError = "$it ${stringResource(id = R.string.text_select).lowercase()} ${label.lowercase()}",
                    contentPadding = contentPadding
                )
            }
        }
    }
}

/**
 * Same layout as IconLabelButton, but the icon is fixed by the caller rather than switching with
 * the input, and the icon tap runs onIcon only when conditionEnabled is set. onIcon defaults to
 * NoOpAction.
 */
@Composable
fun IconLabelBorderedButton(
    input: ValidatedInput = remember {
        ValidatedInput()
    },
    label: String = "",
    icon: ImageVector = Icons.Filled.ArrowDropDown,
    contentPadding: PaddingValues = dimensionResource(id = R.dimen.zero_dp).let {
        PaddingValues(
            it
        )
    },
    enabled: Boolean = true,
    showError: Boolean = false,
    conditionEnabled: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    field: ValidatedInput? = null,
    formField: ValidatedInput? = null,
    fieldState: ValidatedInput? = null,
    text: String? = null,
    hint: String? = null,
    padding: PaddingValues? = null,
    paddingValues: PaddingValues? = null,
    onIcon: () -> Unit = NoOpAction,
    onClick: () -> Unit,
) {
    // Callers name the input, label and padding in several ways; the first one given wins.
    val input = field ?: formField ?: fieldState ?: input
    // The resolved label also feeds the error message below, so a value passed as text or hint
    // appears there too.
    val label = text ?: hint ?: label
    val contentPadding = padding ?: paddingValues ?: contentPadding

    val colors: Colors = MaterialTheme.colors

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        MaterialOutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .padding(contentPadding)
                .height(dimensionResource(id = R.dimen.button_height_large)),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(id = R.dimen.elevation_zero)
            ),
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(
                width = dimensionResource(id = R.dimen.stroke_small),
                color = if (showError) colors.error else colors.onSurface.copy(alpha = 0.3f)
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colors.surface,
                contentColor = colors.onSurface,
            )
        ) {

            Text(
                text = if (input.text.isEmpty()) label else input.text,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1.8f, fill = true),
                maxLines = maxLines
            )

            // With conditionEnabled false, the icon behaves like the body and always calls
            // onClick.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(0.2f, fill = true)
                    .clickable {
                        // The icon action only applies when enabled and the input holds a value
                        if (conditionEnabled && input.text.isNotEmpty()) onIcon() else onClick()
                    }
            )
        }

        // Same message as in IconLabelButton, padded with the resolved contentPadding.
        if (showError) {
            stringResource(id = R.string.text_please).let {
                ErrorText(textError = "$it ${stringResource(id = R.string.text_select).lowercase()} ${label.lowercase()}",
                    contentPadding = contentPadding
                )
            }
        }
    }
}

/**
 * Filled button whose default modifier carries margin, full width and regular height, so passing
 * any modifier replaces all three. The action is required and runs after focus is cleared, and the
 * button is disabled while loading is true.
 */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier
        .padding(dimensionResource(id = R.dimen.margin_regular))
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.button_height_regular)),
    text: String,
    shape: Shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_large)),
    enabled: Boolean = true,
    allCaps: Boolean = true,
    loading: MutableState<Boolean> = remember {
        mutableStateOf(false)
    },
    onClickEvent: () -> Unit
) {

    val localFocusManager = LocalFocusManager.current
    val colors: Colors = MaterialTheme.colors

    MaterialButton(
        onClick = {
            localFocusManager.clearFocus()
            onClickEvent()
        },
        modifier = modifier,
        enabled = enabled && !loading.value,
        elevation = ButtonDefaults.elevation(
            defaultElevation = dimensionResource(id = R.dimen.elevation_zero)
        ),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.primary,
            contentColor = colors.onPrimary
        )
    ) {
        // The spinner takes the label's place for as long as loading holds true.
        if (loading.value) ProgressSpinner(
            color = Color.White,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.progress_bar_small))
                .alignByBaseline()
        )
        else
            Text(
                text = if (allCaps) text.uppercase() else text,
                style = MaterialTheme.typography.button
            )
    }
}
