/*
 * Declares the suspend operations for reading and changing khata ledgers, their accounts,
 * customers and transactions. Every operation takes a Payload and returns a Result wrapping a
 * typed model. The list, balance, detail and default-business reads get their own response models.
 * Reminders, edits, additions, deletion, default selection and transaction creation all come back
 * as a CommonResponse.
 */
package api

import com.renreren.model.CommonResponse
import com.renreren.model.DefaultKhataBusinessRes
import com.renreren.model.GetAccountWiseBalance
import com.renreren.model.GetCustomerDetails
import com.renreren.model.GetCustomerWiseBalance
import com.renreren.model.GetKhataList
import com.renreren.model.GetKhataTxnList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload

/**
 * Callers must tell success from failure by matching on the returned Result. An AppException may
 * also be thrown, so they need to handle both.
 */
interface KhataApi {
    @Throws(AppException::class)
    suspend fun getKhataList(payload: Payload): com.renreren.shared.result.Result<GetKhataList>
    @Throws(AppException::class)
    suspend fun getAccountWiseBalance(payload: Payload): com.renreren.shared.result.Result<GetAccountWiseBalance>
    @Throws(AppException::class)
    suspend fun getCustomerWiseBalance(payload: Payload): com.renreren.shared.result.Result<GetCustomerWiseBalance>
    @Throws(AppException::class)
    suspend fun getKhataTxnList(payload: Payload): com.renreren.shared.result.Result<GetKhataTxnList>
    @Throws(AppException::class)
    suspend fun getCustomerDetails(payload: Payload): com.renreren.shared.result.Result<GetCustomerDetails>
    @Throws(AppException::class)
    suspend fun getDefaultKhataBusiness(payload: Payload): com.renreren.shared.result.Result<DefaultKhataBusinessRes>
    /**
     * Reminders share CommonResponse with the write operations, so only its status fields say
     * whether the call worked.
     */
    @Throws(AppException::class)
    suspend fun paymentReminder(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun dueDateReminder(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun editKhataCustomer(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun editKhataTxn(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun addKhataAccount(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun addKhataCustomer(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun deleteKhataTxn(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun setDefaultKhata(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun editKhataBookAccount(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
    @Throws(AppException::class)
    suspend fun createKhataTxn(payload: Payload): com.renreren.shared.result.Result<CommonResponse>
}
