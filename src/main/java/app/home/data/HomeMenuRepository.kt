package app.home.data

import kotlinx.coroutines.flow.Flow as f_2

interface HomeMenuRepository {
    fun saveHomeMenus(menus: List<HomeMenu>)
    fun clearHomeMenus()
    fun observeHomeMenus(displayTypes: List<String>): f_2<List<HomeMenu>>
    fun fetchHomeMenus(displayTypes: List<String>): f_2<List<HomeMenu>>
}
