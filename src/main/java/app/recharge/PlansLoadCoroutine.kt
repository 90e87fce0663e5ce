package app.recharge

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun PickPlanViewModel.plans(phoneData: PhoneDthData) {
    viewModelScope.launch {
        // Loading is published before the repository reads, so it covers the whole fetch.
        state.value = UiModel(isLoading = true)
        val planFlow = plansFunc
        // Only the first emitted count and stage are used; later emissions do not trigger a
        // reload.
        val count = repository.countFlow().first()
        val stage = repository.stageFlow().first()
        val type = retained.value.type
        val request = RechargePlansPayload(
            count,
            stage,
            type,
            phoneData.mobile,
            phoneData.circleId,
            phoneData.operatorId
        )
        val result = planFlow(request)
        when (result) {
            is Result.Success -> {
                // The old list is cleared, success is published, then new items are added; on
                // error the previous list stays.
                planList.clear()
                val success = result
                val model = UiModel(Status.SUCCESS, false, content = success.data.first)
                model.successEnabled = true
                state.value = model
                planList.addAll(success.data.second)
            }
            is Result.Error -> {
                val status = result.errorStatus()
                // Falls back to Status.ERROR when errorStatus() yields null.
                val model = UiModel(status ?: Status.ERROR, false, message = result.exception.message)
                model.errorEnabled = true
                state.value = model
            }
        }
    }
}
