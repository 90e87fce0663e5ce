/*
 * Loads relationships for a status using the session's mid and user id and tracks each request in
 * an internal UiModel flow. Successful results are also published as dropdown options.
 */
package app.relationship

import api2.SessionPreferences
import app.domain.GetRelationShipsUseCase
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.model.home.GetRelationShipsPayload
import com.renreren.model.home.RelationShip
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class RelationShipDelegateImpl(
    private val api: GetRelationShipsUseCase,
    private val store: SessionPreferences
) : RelationShipDelegate {

    private val _state = MutableStateFlow(UiModel<List<RelationShip>>(isLoading = false, data = null))

    private val _dropDowns = MutableStateFlow<List<UIDropDown>>(emptyList())
    override val dropDowns: StateFlow<List<UIDropDown>> = _dropDowns

    override suspend fun getRelations(status: String) {
        // Marks loading before the preference reads and the use-case call, since both suspend.
        _state.value = UiModel<List<RelationShip>>(isLoading = true)

        // first() takes the current stored value once instead of collecting the preference flow.
        val mid = store.mid.first()
        val userId = store.userId.first()

        when (val result = api(GetRelationShipsPayload(mid, userId, status))) {
            is Result.Success -> {
                _state.value = UiModel<List<RelationShip>>(status = Status.SUCCESS, isLoading = false, data = result.data).also { state ->
                    state.successEnabled = true
                }

                // Each relationship becomes one dropdown built from its key and label, while an
                // error leaves the previous dropdown list unchanged.
                _dropDowns.value = result.data.map { UIDropDown(it.key, it.label) }
            }

            is Result.Error -> {
                // The error status comes from ErrorStatusMapper, and the exception message is
                // carried in the error state.
                _state.value = UiModel<List<RelationShip>>(
                    status = ErrorStatusMapper.map(result),
                    isLoading = false,
                    message = result.exception.message,
                    data = null
                ).also { state ->
                    state.errorEnabled = true
                }
            }

            else -> Unit
        }
    }
}
