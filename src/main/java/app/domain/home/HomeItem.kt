/*
 * Models the home screen's rows: an optional strip of text banners, then headed groups of menu
 * entries, each with a key, an optional icon and a title.
 */
package app.domain.home

import app.home.data.Banner

sealed class HomeItem {
    data class TextBanners(val list: List<Banner>) : HomeItem()

    sealed class HomeItemGroup : HomeItem() {
        data class HomeItems(
            val heading: String,
            val list: List<HomeData>,
        ) : HomeItemGroup() {
            data class HomeData(
                val key: String,
                val icon: String?,
                val title: String,
            )
        }
    }
}
