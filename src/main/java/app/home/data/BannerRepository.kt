/*
 * Contract to save, observe as a Flow, and clear the stored list of banners.
 */
package app.home.data

import kotlinx.coroutines.flow.Flow

interface BannerRepository {
    fun saveBanners(banners: List<Banner>)
    fun observeBanners(): Flow<List<Banner>>
    fun clearBanners()
}
