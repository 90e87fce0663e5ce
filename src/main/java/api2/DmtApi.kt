package api2

import com.renreren.model.AcceptAmount
import com.renreren.model.AddBeneficiary
import com.renreren.model.BankLimit
import com.renreren.model.BankListRes
import com.renreren.model.BeneList
import com.renreren.model.BranchesListRes
import com.renreren.model.CheckBeneExistAtBank
import com.renreren.model.CheckKycBioStatus
import com.renreren.model.CommonResponse
import com.renreren.model.CommonResult
import com.renreren.model.ConfirmAmount
import com.renreren.model.DmtLogin
import com.renreren.model.DmtLoginVerifyOtp
import com.renreren.model.GenerateKYCRegistrationLink
import com.renreren.model.GetBeneVerifyBankList
import com.renreren.model.GetBranchByIfscRes
import com.renreren.model.GetTransferBankList
import com.renreren.model.PreCustomerLogin
import com.renreren.model.PreKycRegistration
import com.renreren.model.SendOtpVerifiedBeneficiary
import com.renreren.model.TransferDetails
import com.renreren.model.RefundTransferListDetails
import com.renreren.model.TryWithAcceptAmount
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.model.VerifyExistingBeneficiaryRes
import com.renreren.shared.result.Payload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Money transfer (DMT): remitter login and limits on `dmt`, other-bank registration and e-KYC on
 * `remitter`, beneficiaries on `beneficiary`, transfers and refunds on `transfers`, bank and branch
 * search on `getbankdetails`. Calls that share a path are told apart by the Payload's function.
 */
interface DmtApi {
    @POST("dmt")
    suspend fun dmtLogin(@Body payload: Payload): Response<ResultData<DmtLogin>>

    @POST("dmt")
    suspend fun verifyDmtLoginOtp(@Body payload: Payload): Response<ResultData<DmtLoginVerifyOtp>>

    @POST("dmt")
    suspend fun preCustomerLogin(@Body payload: Payload): Response<ResultData<PreCustomerLogin>>

    @POST("dmt")
    suspend fun getBankLimit(@Body payload: Payload): Response<ResultData<BankLimit>>

    @POST("dmt")
    suspend fun updateCustomerDetails(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("remitter")
    suspend fun customerLoginCheck(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("remitter")
    suspend fun customerLoginAction(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("remitter")
    suspend fun generateKycRegistrationLink(@Body payload: Payload): Response<ResultData<GenerateKYCRegistrationLink>>

    @POST("remitter")
    suspend fun customerLoginUpdate(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("remitter")
    suspend fun preKycRegistration(@Body payload: Payload): Response<ResultData<PreKycRegistration>>

    @POST("remitter")
    suspend fun checkKycBioStatus(@Body payload: Payload): Response<ResultData<CheckKycBioStatus>>

    @POST("remitter")
    suspend fun resetCustomerPin(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("beneficiary")
    suspend fun verifyExistingBeneficiary(@Body payload: Payload): Response<ResultData<VerifyExistingBeneficiaryRes>>

    @POST("beneficiary")
    suspend fun getBeneList(@Body payload: Payload): Response<ResultData<BeneList>>

    @POST("beneficiary")
    suspend fun verifyBeneficiaryOtp(@Body payload: Payload): Response<ResultData<VerifyBeneficiaryOtp>>

    @POST("beneficiary")
    suspend fun manageBeneficiary(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("beneficiary")
    suspend fun confirmBeneficiaryOtp(@Body payload: Payload): Response<ResultData<VerifyBeneficiaryOtp>>

    @POST("beneficiary")
    suspend fun checkBeneExistAtBank(@Body payload: Payload): Response<ResultData<CheckBeneExistAtBank>>

    @POST("beneficiary")
    suspend fun addBeneficiary(@Body payload: Payload): Response<ResultData<AddBeneficiary>>

    @POST("beneficiary")
    suspend fun registerBeneficiary(@Body payload: Payload): Response<ResultData<AddBeneficiary>>

    @POST("beneficiary")
    suspend fun getBeneVerifyBankList(@Body payload: Payload): Response<ResultData<GetBeneVerifyBankList>>

    @POST("beneficiary")
    suspend fun deleteBeneficiary(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("beneficiary")
    suspend fun editBeneficiary(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("beneficiary")
    suspend fun sendBeneficiaryOtp(@Body payload: Payload): Response<ResultData<SendOtpVerifiedBeneficiary>>

    @POST("beneficiary")
    suspend fun removeBeneficiary(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("beneficiary")
    suspend fun updateBeneficiaryStatus(@Body payload: Payload): Response<ResultData<CommonResponse>>

    @POST("transfers")
    suspend fun getTransferBankList(@Body payload: Payload): Response<ResultData<GetTransferBankList>>

    @POST("transfers")
    suspend fun cancelTransfer(@Body payload: Payload): Response<ResultData<CommonResult<Boolean>>>

    @POST("transfers")
    suspend fun confirmAmount(@Body payload: Payload): Response<ResultData<ConfirmAmount>>

    @POST("transfers")
    suspend fun confirmTransferAmount(@Body payload: Payload): Response<ResultData<ConfirmAmount>>

    @POST("transfers")
    suspend fun getTransferDetails(@Body payload: Payload): Response<ResultData<TransferDetails>>

    @POST("transfers")
    suspend fun acceptAmount(@Body payload: Payload): Response<ResultData<AcceptAmount>>

    @POST("transfers")
    suspend fun tryWithAcceptAmount(@Body payload: Payload): Response<ResultData<TryWithAcceptAmount>>

    @POST("transfers")
    suspend fun getRefundTransferList(@Body payload: Payload): Response<ResultData<RefundTransferListDetails>>

    @POST("getbankdetails")
    suspend fun getBranchByIfsc(@Body payload: Payload): Response<ResultData<GetBranchByIfscRes>>

    @POST("getbankdetails")
    suspend fun getBankList(@Body payload: Payload): Response<ResultData<BankListRes>>

    @POST("getbankdetails")
    suspend fun getBranchesList(@Body payload: Payload): Response<ResultData<BranchesListRes>>
}
