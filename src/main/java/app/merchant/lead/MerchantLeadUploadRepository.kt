/*
 * Abstracts the multipart document upload behind one suspend call, with two optional extra parts
 * and a Result<MerchantLeadCommon> response.
 */
package app.merchant.lead

import com.renreren.model.MerchantLeadCommon
import com.renreren.shared.result.Result
import okhttp3.RequestBody
import okhttp3.MultipartBody

interface MerchantLeadUploadRepository {
   suspend fun docUpload(clientDomain:String,uploadFile:RequestBody,part1:MultipartBody.Part?,part2:MultipartBody.Part?)
    :Result<MerchantLeadCommon>
}
