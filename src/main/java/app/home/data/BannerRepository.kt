package app.home.data

import iq.f_2

interface BannerRepository {
    fun saveBanners(banners: List<Banner>)
    fun observeBanners(): f_2<List<Banner>>
    fun clearBanners()
}
