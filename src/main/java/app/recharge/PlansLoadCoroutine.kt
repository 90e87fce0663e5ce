/*
 * Loads recharge plans for a phone or DTH entry into a PickPlanViewModel. PlansLoadCoroutine wraps
 * plans, which marks rechargePlans as loading, reads the stored mid and user id, builds a
 * RechargePlansPayload and calls fetchPlans. fetchPlans queries the repository and returns both
 * the plan groups and a flattened list of their plans. plans then publishes the groups through
 * rechargePlans and refills the view model's items list, or publishes an error model.
 */
package app.recharge

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem
import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper
import recharge.RechargePlansPayload

/** The fragment's load of the plans for [phoneData]: run as viewModelScope.launch(block = ...). */
fun PlansLoadCoroutine(viewModel: PickPlanViewModel, phoneData: PhoneDthData): suspend CoroutineScope.() -> Unit =
    { viewModel.plans(phoneData) }

fun PickPlanViewModel.plans(phoneData: PhoneDthData) {
    // plans launches its own coroutine in viewModelScope and returns at once, so the lambda from
    // PlansLoadCoroutine finishes before the fetch does.
    viewModelScope.launch {
        rechargePlans.value = UiModel(isLoading = true)
        val planFlow: suspend (RechargePlansPayload) -> Result<Pair<List<RechargePlanItems>, List<PlanItem>>> = ::fetchPlans
        // Only the first emitted mid and user id are used; later emissions do not trigger a
        // reload.
        val storedMid = preferenceStorage.mid.first()
        val storedUserId = preferenceStorage.userId.first()
        mid = storedMid
        userId = storedUserId
        // The request type comes from the current phoneDthState, not from phoneData.
        val type = phoneDthState.value.type
        val request = RechargePlansPayload(
            storedMid,
            storedUserId,
            type,
            phoneData.mobile,
            phoneData.circleId,
            phoneData.operatorId
        )
        val result = planFlow(request)
        // Results other than Success or Error publish nothing, which leaves the loading model in
        // rechargePlans.
        when (result) {
            is Result.Success -> {
                // items is cleared only on success, so a failed load leaves the previous plans in
                // place.
                items.clear()
                val model = UiModel(Status.SUCCESS, false, content = result.data.first)
                model.successEnabled = true
                rechargePlans.value = model
                items.addAll(result.data.second)
            }
            is Result.Error -> {
                val status = ErrorStatusMapper.toStatus(result)
                // When the mapper yields no status, the model falls back to Status.ERROR.
                val model = UiModel<List<RechargePlanItems>>(status ?: Status.ERROR, false, message = result.exception.message)
                model.errorEnabled = true
                rechargePlans.value = model
            }
            else -> {}
        }
    }
}

/** fetchRechargePlans on `recharge`: the plan groups, and every plan of them in one list. */
private suspend fun PickPlanViewModel.fetchPlans(request: RechargePlansPayload): Result<Pair<List<RechargePlanItems>, List<PlanItem>>> {
    val param = "(ma_user_id:${request.mid},userid:${request.userId},type:\"${request.type}\"," +
            "mobile:\"${request.mobile}\",circle_id:${request.circleId},opid:${request.operatorId})"
    val field = "{status,message,respcode,rechargePlans{title,plans{rs,plan_name,desc,validity,last_update,id}}}"
    return when (val result = rechargeRepository.fetchRechargePlans(Payload(param, field, "fetchRechargePlans", false))) {
        is Result.Success -> {
            val groups = result.data.rechargePlans
            // Example: groups holding 3 and 2 plans give a pair of those two groups and one 5-plan
            // list in group order.
            Result.Success(groups to groups.flatMap { it.planList })
        }
        is Result.Error -> result
        else -> Result.Error.RecoverableError(AppException("Something went wrong"))
    }
}
