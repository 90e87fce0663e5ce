/*
 * Draws the document checklist as three action cards and a submit button in a padded column. Each
 * card shows a green check icon once its State flag is true and an add icon otherwise. Every tap
 * goes through a small action object that sends one KycEvent to onEvent. The caller decides what
 * each tap does and reports the results back through the three flags and uiModel.
 */
package app.kyc.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.UiModel

@Composable
fun LazyItemScope.KycDocumentsContent(
    panCardChecked: State<Boolean>,
    onEvent: (KycEvent) -> Unit,
    addressChecked: State<Boolean>,
    uiModel: UiModel<*>,
    storeImageChecked: State<Boolean>
) {
    // The same padding modifier goes on the column, on each card and on the button, so each child
    // gets its own padding on top of the column's.
    val modifier = Modifier.padding(
        dimensionResource(R.dimen.margin_regular)
    )
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_medium)))
        // remember keyed on onEvent keeps one action instance across recompositions and builds a
        // new one only when a different handler is passed.
        ActionCard(
            modifier = modifier,
            icon = if (panCardChecked.value) R.drawable.ic_checked_green else R.drawable.ic_add_doc,
            text = stringResource(R.string.text_pan_card),
            subtitle = null,
            onClick = remember(onEvent) { PanCardClickAction(onEvent) }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_medium)))
        ActionCard(
            modifier = modifier,
            icon = if (addressChecked.value) R.drawable.ic_checked_green else R.drawable.ic_add_doc,
            text = stringResource(R.string.text_address_proof),
            subtitle = null,
            onClick = remember(onEvent) { AddressProofClickAction(onEvent) }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_medium)))
        // Mirrors the model's loading flag into a state the submit button observes
        val loadingState = remember { mutableStateOf(false) }
        // This is assigned on every composition, so the button always reads the latest
        // uiModel.loading. For example, once loading turns true, the next pass copies true into
        // the state.
        loadingState.value = uiModel.loading
        ActionCard(
            modifier = modifier,
            icon = if (storeImageChecked.value) R.drawable.ic_checked_green else R.drawable.ic_add_doc,
            text = stringResource(R.string.text_upload_store_image),
            subtitle = null,
            onClick = remember(onEvent) { UploadStoreImageClickAction(onEvent) }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_large)))
        // With the flags true, true and false the button stays disabled. Only true for all three
        // enables submit.
        Button(
            modifier = modifier,
            text = stringResource(R.string.text_submit),
            enabled = panCardChecked.value && addressChecked.value && storeImageChecked.value,
            loading = loadingState,
            onClick = remember(onEvent) { SubmitClickAction(onEvent) }
        )
    }
}
