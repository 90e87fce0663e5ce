/*
 * Sends a single upload event carrying the model's data when the observed model is flagged as
 * successful.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.State
import app.taltazo.ui.TaltazoEvent

class NavigateOnSuccessCoroutine(
    private val dataState: State<UiModel<TaltazoDataPayload>>,
    private val onEvent: (TaltazoEvent) -> Unit
) {
    suspend fun run() {
        if (dataState.value.isSuccessEnabled) {
            val data = dataState.value.data ?: return
            // The flag is cleared before the event, so running this again on the same model does
            // not send a second event. With null data the method returns early and the flag stays
            // set.
            dataState.value.isSuccessEnabled = false
            onEvent(TaltazoEvent.RcUploadEvent(data))
        }
    }
}
