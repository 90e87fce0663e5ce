/*
 * Declares the suspend operations of the Taltazo flow: issue details, customer checks, requests,
 * OTP, amounts, tag and barcode status, product lists and recharge. Each takes a prebuilt Payload
 * and returns a Result of its model type. Each is marked @Throws(AppException::class), so Java
 * callers see the checked exception.
 */
package taltazo

import com.renreren.model.CheckBarcode
import com.renreren.model.CheckCustomer
import com.renreren.model.CommonResponse
import com.renreren.model.TaltaZoIssueDetails
import com.renreren.model.TaltazoAmount
import com.renreren.model.BrilaVex
import com.renreren.model.TaltazoRequestOTP
import com.renreren.model.ProductList
import com.renreren.model.TagStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface TaltazoRepository {

    @Throws(AppException::class)
    suspend fun fetchIssueDetails(payload: Payload): Result<TaltaZoIssueDetails>

    /**
     * checkCustomer, verifyCustomer and lookupCustomer all return CheckCustomer, so callers tell
     * them apart only by which method they call.
     */
    @Throws(AppException::class)
    suspend fun checkCustomer(payload: Payload): Result<CheckCustomer>

    @Throws(AppException::class)
    suspend fun verifyCustomer(payload: Payload): Result<CheckCustomer>

    @Throws(AppException::class)
    suspend fun submitRequest(payload: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun requestOtp(payload: Payload): Result<TaltazoRequestOTP>

    @Throws(AppException::class)
    suspend fun fetchAmount(payload: Payload): Result<TaltazoAmount>

    @Throws(AppException::class)
    suspend fun fetchTagStatus(payload: Payload): Result<TagStatus>

    @Throws(AppException::class)
    suspend fun checkBarcode(payload: Payload): Result<CheckBarcode>

    @Throws(AppException::class)
    suspend fun lookupCustomer(payload: Payload): Result<CheckCustomer>

    @Throws(AppException::class)
    suspend fun fetchProductList(payload: Payload): Result<ProductList>

    @Throws(AppException::class)
    suspend fun recharge(payload: Payload): Result<BrilaVex>
}
