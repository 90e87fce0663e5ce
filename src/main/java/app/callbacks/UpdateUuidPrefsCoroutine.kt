package app.callbacks

import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel

/**
 * Callback wrapper: Update UUID preference and notify UI
 * Extracted from KhataDashboardViewModel.updateUUIDPrefs
 */
class UpdateUuidPrefsCoroutine(
    private val viewModel: KhataDashboardViewModel,
    private val uuid: String
) {
    suspend fun run() {
        viewModel.preferenceStorage.setKhataCustomerUuid(uuid)
        // The UI is notified only after saveUuid returns, so the event follows the stored UUID.
        StringUtils.offerSafely(viewModel.eventChannel, Unit)
    }
}
