package app.home.data

import kotlinx.coroutines.flow.Flow as f_2

interface BannerRepository {
    fun saveBanners(banners: List<Banner>)
    fun observeBanners(): f_2<List<Banner>>
    fun clearBanners()
}
