package app.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ValidatedInput
import com.renreren.mahaepay_aeps.widget.SheetState

/**
 * A read-only field showing the chosen option (state's text) under the hint as its label; a click
 * asks the caller to open the options.
 */
@Composable
fun DropDownTextField(
    state: ValidatedInput,
    hint: String,
    padding: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) {
    OutlinedTextField(
        value = state.text,
        onValueChange = {},
        readOnly = true,
        enabled = false,
        label = { Text(text = hint) },
        modifier = Modifier.fillMaxWidth().padding(padding).clickable(onClick = onClick),
    )
}

/** The state of a bottom sheet that starts closed. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberSheetState(): SwipeableState<SheetState> = rememberSwipeableState(SheetState.Closed)
