/*
 * Wraps the upload form in a LazyColumn with a single item so the form can scroll; the State
 * object is passed down unread, so its value is read only inside the item.
 */
package app.kyc.store

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageViewModel
import com.renreren.shared.result.UiModel

@Composable
fun StoreImageList(
    model: StoreImageViewModel,
    uiState: State<UiModel<Any?>>
) {
    LazyColumn {
        item {
            StoreImageItem(model = model, uiState = uiState)
        }
    }
}
