/*
 * Looks up a tag for the given vrn and filter values, reporting progress and errors to the UI
 * through uiStateChannel. On success it fetches the customer next. Because it suspends on the
 * preference flows and the repository call, it must run inside a coroutine.
 */
package app.taltazo.check

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.CheckBarcode
import com.renreren.model.CommonPairPayload
import com.renreren.model.TaltazoBarCodePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

//GEN-COROUTINE
internal suspend fun CheckTaltazoViewModel.checkTaltazoCoroutine(vrn: String, filterType: String, filterValue: String) {
    uiStateChannel.trySend(UiModel(isLoading = true))
    val payload = TaltazoBarCodePayload(
        mid = preferenceStorage.mid.first(),
        userId = preferenceStorage.userId.first(),
        vrn = vrn,
        filterType = filterType,
        filterValue = filterValue,
        customerMasterId = dataPayload.customerMasterId
    )

    // An Error result sends a model that is not loading and has isErrorEnabled set. A Loading
    // result keeps the spinner on. Only Success moves on to the customer fetch.
    when(val result = tagRepository(payload)){
        is Result.Error -> {
            val errorModel = UiModel<Any>(status = ErrorStatusMapper.map(result), isLoading = false, message = result.exception.message)
            errorModel.isErrorEnabled = true
            uiStateChannel.trySend(errorModel)
        }
        Result.Loading -> {
            uiStateChannel.trySend(UiModel(isLoading = true))
        }
        is Result.Success -> {
            // The search inputs are copied into the shared dataPayload only after a successful
            // lookup, so a failed search leaves the earlier values in place.
            dataPayload.apply {
                this.vrn = vrn
                this.filterType = filterType
                this.filterValue = filterValue
            }
            val userId = preferenceStorage.userId.first()
            val mid = preferenceStorage.mid.first()
            val data = result.data as CheckBarcode
            fetchCustomer(CommonPairPayload(userId = userId, mid = mid, first = data.tvc, second = data.customerType))
        }
    }
}
