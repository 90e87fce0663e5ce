package app.merchant.lead

import com.renreren.model.MerchantLeadCommon
import com.renreren.shared.result.Result
import okhttp3.RequestBody as c0_2
import okhttp3.MultipartBody as x_2

/**
 * Uploads one file along with two further parts for the given client domain.
 */
interface MerchantLeadUploadRepository {
   suspend fun docUpload(clientDomain:String,uploadFile:c0_2,part1:x_2.Part?,part2:x_2.Part?)
    :Result<MerchantLeadCommon>
}
