/*
 * Renders the provider picker from a UiModel: success shows the providers, loading shows a
 * spinner, and error shows an empty-state message with retry. A success state is consumed by
 * clearing its flag after drawing. A list with exactly one provider triggers onClick at once
 * instead of drawing a row.
 */
package app.insurance.recharge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel
import app.ui.showEmptyState as ErrorContent
import app.ui.ProgressSpinner as LoadingIndicator

@Composable
fun ProviderItem(provider: Provider?, onClick: (Provider?) -> Unit) {
    // A null provider draws nothing, neither a row nor a divider.
    if (provider != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(provider) }
        ) {
            Text(
                text = provider.providerName,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_medium))
            )
            Divider()
        }
    }
}

@Composable
fun ProviderList(
    uiModel: UiModel<List<Provider>>,
    onRetry: () -> Unit = { },
    onClick: (Provider?) -> kotlin.Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        when {
            // Success is checked first, so it wins when the loading or error flag is also set.
            uiModel.isSuccessEnabled -> {
                uiModel.data?.let { providers ->
                    // A single provider is selected right away instead of being listed
                    if (providers.size == 1) {
                        // This call happens during composition, so it repeats on every composition
                        // that reaches this branch with success set.
                        onClick(providers[0])
                    } else {
                        LazyColumn {
                            items(
                                count = providers.size,
                                contentType = IndexedProviderSelector(NullProviderCallback, providers),
                                itemContent = ProviderItemsContent(providers, onClick)
                            )
                        }
                    }
                }
                // Cleared even when data is null, so a later recomposition takes the loading,
                // error or empty branch unless the flag is set again.
                uiModel.isSuccessEnabled = false
            }

            uiModel.loading -> LoadingIndicator()
            // A null error falls back to an empty string.
            uiModel.isErrorEnabled -> ErrorContent(uiModel.error ?: "", onRetry = { onRetry() })
            else -> {}
        }
    }
}
