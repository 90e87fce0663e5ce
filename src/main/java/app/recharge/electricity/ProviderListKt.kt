/*
 * Renders selectable lists of providers and of states from a UiModel, so a screen can show a
 * spinner, an error with retry, or tappable rows. Each list composable picks one branch from the
 * model's flags. It hands each element to its row composable, which reports the tapped item back
 * through onClick.
 */
package app.recharge.electricity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.recharge.Provider
import com.renreren.model.recharge.StateInfo
import com.renreren.shared.result.UiModel
import app.ui.ProgressSpinner as LoadingIndicator
import app.ui.showEmptyState

@Composable
fun ProviderItem(provider: Provider?, onClick: (Provider) -> Unit) {
    // A null provider draws nothing; inside apply, this is the provider, so the click passes that
    // same object back.
    provider?.apply {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick(this) }),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each row is the provider name with medium padding, followed by a divider line.
            Text(providerName, modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)))
            Divider()
        }
    }
}

@Composable
fun ProviderList(
    uiModel: UiModel<List<Provider>>,
    onRetry: () -> Unit = {},
    onClick: (Provider) -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        // Branch order matters: success wins over loading and error when several flags are true,
        // and if none is true the surface stays empty.
        when {
            uiModel.isSuccessEnabled -> {
                // Success with null data shows nothing, and an empty list gives an empty column.
                uiModel.data?.let { providers ->
                    LazyColumn {
                        items(providers) { provider ->
                            ProviderItem(provider, onClick)
                        }
                    }
                }
            }
            uiModel.loading -> {
                LoadingIndicator()
            }
            uiModel.isErrorEnabled -> {
                // A null error message becomes an empty string; retry is forwarded to the caller's
                // onRetry, which by default does nothing.
                showEmptyState(uiModel.error ?: "", onRetry = { onRetry() })
            }
        }
    }
}

@Composable
fun StateInfoList(
    uiModel: UiModel<List<StateInfo>>,
    onRetry: () -> Unit = {},
    onClick: (StateInfo) -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        // This uses the same branch order as ProviderList: success first, then loading, then
        // error.
        when {
            uiModel.isSuccessEnabled -> {
                uiModel.data?.let { states ->
                    LazyColumn {
                        items(states) { state ->
                            StateInfoItem(state, onClick)
                        }
                    }
                }
            }
            uiModel.loading -> {
                LoadingIndicator()
            }
            uiModel.isErrorEnabled -> {
                showEmptyState(uiModel.error ?: "", onRetry = { onRetry() })
            }
        }
    }
}

@Composable
internal fun StateInfoItem(info: StateInfo?, onClick: (StateInfo) -> Unit) {
    // Null state info draws no row; the tapped StateInfo itself is passed to onClick.
    info?.apply {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick(this) }),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stateName, modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)))
            Divider()
        }
    }
}
