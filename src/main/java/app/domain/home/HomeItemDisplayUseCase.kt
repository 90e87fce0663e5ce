/*
 * Watches the stored banners and home menus and turns each new pair of values into one list of
 * home rows, wrapped as a success result. Both database streams must emit once before any list
 * appears, and a later change in either emits a new list.
 */
package app.domain.home

import app.usecase.FlowUseCase
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class HomeItemDisplayUseCase(
    private val appDatabase: AppDatabase,
    dispatcherProvider: CoroutineDispatcher,
) : FlowUseCase<Unit, List<HomeItem>>(dispatcherProvider) {

    override fun createFlow(): Flow<Result<List<HomeItem>>> = flow {
        val bannersFlow = appDatabase.beneficiaryDao().observeBanners()
        val menusFlow = appDatabase.remitterDao().observeHomeMenus(listOf("DASHBOARD", "BOTH"))
        val combined = bannersFlow.combine(menusFlow) { banners, menus ->
            val items = mutableListOf<HomeItem>()

            // Banners come first and are left out when null or empty, so the list may begin
            // directly with a group.
            if (!banners.isNullOrEmpty()) {
                items.add(HomeItem.TextBanners(banners))
            }

            // groupBy keeps groups in the order each group name first appears, and keeps menus in
            // their emitted order; for example, menus in groups A, B, A give two rows, A with two
            // entries and then B.
            items.addAll(
                menus.groupBy { it.group }.map { (group, list) ->
                    HomeItem.HomeItemGroup.HomeItems(
                        heading = group,
                        list = list.map { menu ->
                            HomeItem.HomeItemGroup.HomeItems.HomeData(
                                key = menu.key,
                                icon = menu.icon,
                                title = menu.name,
                            )
                        }
                    )
                }
            )

            // The cast widens the lambda's type so that combine yields
            // Flow<Result<List<HomeItem>>>.
            Result.Success(items) as Result<List<HomeItem>>
        }
        emitAll(combined)
    }
}
