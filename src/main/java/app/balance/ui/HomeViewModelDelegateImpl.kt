/*
 * Supplies home-screen data: menu lists from the local database chosen by menu type, header and
 * balance state flows, and recent activities from a use case. refresh() reads session values from
 * preferences and publishes the header first. It then marks the balance as loading and runs the
 * home use case. Last, it fetches balance points and publishes either the points or an error
 * model. Until refresh runs, both StateFlows hold a non-loading model with no data.
 */
package app.balance.ui

import androidx.lifecycle.MutableLiveData
import app.domain.home.BalancePointsUseCase
import app.domain.home.HomeItem
import app.domain.home.HomeItemDisplayUseCase
import app.domain.home.HomeUseCase
import app.home.data.HomeMenu
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.model.home.BalancePoints
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import api2.SessionPreferences

class HomeViewModelDelegateImpl(
    private val homeItemDisplayUseCase: HomeItemDisplayUseCase,
    private val homeUseCase: HomeUseCase,
    private val balancePointsUseCase: BalancePointsUseCase,
    private val preferenceStorage: SessionPreferences,
    private val database: AppDatabase
) : HomeDataSource {

    private val firstLiveData = MutableLiveData<Any>()
    private val secondLiveData = MutableLiveData<Any>()
    /**
     * refresh sets this to loading and then replaces it with a success or error model.
     */
    private val pointsState = MutableStateFlow(UiModel<BalancePoints>(loading = false))
    private val headerState = MutableStateFlow(UiModel<Pair<String, String>>(loading = false))
    private val thirdLiveData = MutableLiveData<Any>()

    /**
     * HOME observes menus tagged MENU or BOTH, while the other types fetch fixed category lists.
     * ADD_CREDIT_SDT is ADD_CREDIT without REQUESTS_CREDITS. The when expression must cover every
     * MENU_TYPE value, so a new enum value needs a branch here.
     */
    override fun getMenuItems(menuType: MENU_TYPE): Flow<List<HomeMenu>> {
        return when (menuType) {
            MENU_TYPE.HOME -> database.remitterDao().observeHomeMenus(listOf("MENU", "BOTH"))
            MENU_TYPE.COLLECT_MONEY -> database.remitterDao().fetchHomeMenus(listOf("CREDIT_DEBIT_OTHERS", "UPI", "UPIQR", "BTQR"))
            MENU_TYPE.ADD_CREDIT -> database.remitterDao().fetchHomeMenus(listOf("CASHINONLINE", "CASHINEVALUE", "REQUESTS_CREDITS", "INTRA_TRANSFER"))
            MENU_TYPE.ADD_CREDIT_SDT -> database.remitterDao().fetchHomeMenus(listOf("CASHINONLINE", "CASHINEVALUE", "INTRA_TRANSFER"))
        }

    }

    override suspend fun refresh() {
        val username = preferenceStorage.companyName.first()
        val mobileNumber = preferenceStorage.mobileNumber.first()

        // The header is set before any network call, so name and mobile number show even if the
        // balance request fails.
        headerState.value = UiModel(
            loading = false,
            data = Pair(username, mobileNumber)
        )

        // The balance stays in the loading state while both use cases below run.
        pointsState.value = UiModel(loading = true)

        val userId = preferenceStorage.userId.first()
        val maUserId = preferenceStorage.mid.first()
        // The home use case is awaited before the balance request, and its result is not used
        // here.
        homeUseCase.invoke(Pair(userId, maUserId))

        when (val response =
            balancePointsUseCase.invoke(Pair(preferenceStorage.userId.first(), preferenceStorage.mid.first()))
        ) {
            is Result.Error -> {
                val message = response.exception.message
                // The error model carries the mapped status and the exception message, and
                // isErrorEnabled marks it for display.
                val status = ErrorStatusMapper.map(response)

                pointsState.value = UiModel<BalancePoints>(
                    status = status,
                    loading = false,
                    error = message
                ).apply { isErrorEnabled = true }
            }

            is Result.Success -> {
                val points = response.data
                // The username on the points is overwritten with the company name, the same value
                // shown in the header.
                points.username = preferenceStorage.companyName.first()
                pointsState.value = UiModel(
                    loading = false,
                    data = points
                )
            }

            else -> {}
        }
    }

    /**
     * The mutable flow is exposed under the read-only StateFlow type.
     */
    override fun getBalancePoints(): StateFlow<UiModel<BalancePoints>> = pointsState

    override fun getUserDetails(): StateFlow<UiModel<Pair<String, String>>> = headerState

    override fun getRecentActivities(): Flow<Result<List<HomeItem>>> {
        return homeItemDisplayUseCase()
    }
}
