/*
 * Contract for home screen data: menu entries for a given menu type, recent activities wrapped in
 * Result, balance points and user details as StateFlows that always hold a current UiModel, and a
 * suspending refresh.
 */
package app.balance.ui

import app.domain.home.HomeItem
import app.home.data.HomeMenu
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.shared.result.UiModel
import com.renreren.model.home.BalancePoints
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HomeDataSource {
    fun getMenuItems(type: MENU_TYPE): Flow<List<HomeMenu>>
    fun getRecentActivities(): Flow<Result<List<HomeItem>>>
    fun getBalancePoints(): StateFlow<UiModel<BalancePoints>>
    fun getUserDetails(): StateFlow<UiModel<Pair<String, String>>>
    suspend fun refresh()
}
