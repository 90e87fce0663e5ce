/*
 * Contract to save and clear home menus, and to get menus for the given display types as a Flow,
 * either by observing or by fetching.
 */
package app.home.data

import kotlinx.coroutines.flow.Flow

interface HomeMenuRepository {
    fun saveHomeMenus(menus: List<HomeMenu>)
    fun clearHomeMenus()
    fun observeHomeMenus(displayTypes: List<String>): Flow<List<HomeMenu>>
    fun fetchHomeMenus(displayTypes: List<String>): Flow<List<HomeMenu>>
}
