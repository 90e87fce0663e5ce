package app.kyc2

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetScaffoldState

internal class CitySelectAction(
    private val cityHolder: MutableState<String>,
    private val stateCityModel: StateCityViewModel,
    private val personalInfoModel: PersonalInfoViewModel,
    private val scope: CoroutineScope,
    private val screenState: BottomSheetScaffoldState,
) : () -> Unit {
    /**
     * Marks city as the active field, reloads cities, then expands the sheet in the given scope.
     */
    override fun invoke() {
        cityHolder.value = "city"
        // Cities of the chosen province; provinceId is "" while no state was picked.
        stateCityModel.loadCities(personalInfoModel.provinceId.value)
        scope.launch { PersonalInfoCitySuspend(screenState) }
    }
}
