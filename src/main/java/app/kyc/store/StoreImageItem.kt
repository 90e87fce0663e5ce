/*
 * Composable that reads the current UiModel out of the State holder and passes it, with the view
 * model, to UploadStoreImageContent.
 */
package app.kyc.store

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageViewModel
import com.renreren.shared.result.UiModel

@Composable
fun StoreImageItem(model: StoreImageViewModel, uiState: State<UiModel<Any?>>) {
    UploadStoreImageContent(uiState.value, model)
}
