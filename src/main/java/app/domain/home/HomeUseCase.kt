/*
 * Fetches the dashboard from the API and caches its channel menus and marquee banners in the local
 * database, the tables that HomeItemDisplayUseCase observes. On success, the old menus are
 * cleared, and the new ones are built on the second dispatcher and saved. A failed or loading
 * result is thrown as an exception.
 */
package app.domain.home

import app.home.ApiService
import app.home.data.Banner
import app.home.data.HomeMenu
import app.usecase.CoroutineUseCase
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeUseCase(
    private val repository: ApiService,
    private val appDatabase: AppDatabase,
    dispatcherProvider: CoroutineDispatcher,
    private val dispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Pair<Int, Int>, Unit?>(dispatcherProvider) {

    override suspend fun execute(params: Pair<Int, Int>): Unit? {
        // params.first fills userid and params.second fills ma_user_id, so the order of the pair
        // matters.
        val formData =
            "(ma_user_id: ${params.second}, userid: ${params.first}," +
                "channelList:true, displayTypeMarquee:true, displayTypeNotice:true, getKyc:true, deviceType:APP)"
        val responseFormat = "{status,message,respcode,action_code," +
                "channelData{title,channels{order,status,display_name,key,web_icon,app_icon,display_type}}, " +
                "displayTypeMarquee{messageText,addedon,url,clickableFlag}," +
                "displayTypeNotice{messageText,addedon,url,clickableFlag}, " +
                "getKyc{merchantType,pendingEKyc{ekyc_id,bank_name,bank_logo,bank_status,biometric_kyc,ekyc_biometric_status,ekyc_otp_status,orderid,other_params}}}"
        val payload = Payload(formData, responseFormat, "v2Dashboard", false)
        val response = repository.fetchHome(payload)
        when (response) {
            is Result.Success -> {
                // Clearing happens before the dispatcher switch, so the menu table stays empty
                // until saveHomeMenus runs.
                appDatabase.remitterDao().clearHomeMenus()
                // The block's value is the result of the marque let, so execute returns null when
                // marque is null and Unit otherwise.
                return withContext(dispatcher) {
                    // Flattens every channel group into menu rows, each tagged with its group
                    // title; a missing display type is stored as NONE.
                    val menuItems = response.data.channelData.flatMap {
                        it.channels.map { ch ->
                            HomeMenu(
                                key = ch.key,
                                name = ch.displayName,
                                icon = ch.icon,
                                status = ch.status,
                                group = it.title,
                                order = ch.order,
                                displayType = ch.displayType ?: "NONE"
                            )
                        }
                    }
                    appDatabase.remitterDao().saveHomeMenus(menuItems)

                    // Banners are replaced only when marque is non-null; a null marque leaves the
                    // stored banners as they are, while an empty list clears them.
                    response.data.marque?.let {
                        // Ids come from list position, so the first banner gets id 0, the second
                        // gets 1, and so on.
                        val banners = it.mapIndexed { index, b ->
                            Banner(
                                id = index,
                                addedOn = b.addedOn,
                                clickable = b.clickable,
                                text = b.text,
                                url = b.url
                            )
                        }
                        appDatabase.beneficiaryDao().clearBanners()
                        appDatabase.beneficiaryDao().saveBanners(banners)
                    }
                }
            }

            is Result.Error -> {
                // Failures surface as thrown exceptions, not as a returned value.
                throw response.exception
            }

            is Result.Loading -> throw AppException("Something went wrong")
        }
        return Unit
    }
}
