/*
 * Declares the beneficiary and transfer calls as suspend functions, so each one must be called
 * from inside a coroutine. Every call takes the same Payload request type, which leaves it to the
 * caller to fill in the right request fields for each call. Each call has its own result type, but
 * several calls share one: CommonResponse for many actions, VerifyBeneficiaryOtp for verify and
 * resend, AddBeneficiary for add and register, and ConfirmAmount for both confirm calls. Every
 * declaration lists AppException with @Throws.
 */
package app.dmt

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
import com.renreren.model.TransfersData
import com.renreren.model.TryWithAcceptAmount
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.model.VerifyExistingBeneficiaryRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * Remote calls of the money transfer flow; each takes a request [Payload] and returns the wrapped response.
 */
interface BeneficiaryApi {

    @Throws(AppException::class)
    suspend fun verifyExistingBeneficiary(body: Payload): Result<VerifyExistingBeneficiaryRes>

    @Throws(AppException::class)
    suspend fun dmtLogin(body: Payload): Result<DmtLogin>

    @Throws(AppException::class)
    suspend fun getBeneList(body: Payload): Result<BeneList>

    @Throws(AppException::class)
    suspend fun verifyBeneficiaryOtp(body: Payload): Result<VerifyBeneficiaryOtp>

    @Throws(AppException::class)
    suspend fun submitBeneficiaryRequest(body: Payload): Result<CommonResponse>

    /**
     * Returns the same VerifyBeneficiaryOtp type as verifyBeneficiaryOtp, so one handler can read
     * the response of a first attempt and of a resend.
     */
    @Throws(AppException::class)
    suspend fun resendBeneficiaryOtp(body: Payload): Result<VerifyBeneficiaryOtp>

    @Throws(AppException::class)
    suspend fun verifyDmtLoginOtp(body: Payload): Result<DmtLoginVerifyOtp>

    @Throws(AppException::class)
    suspend fun updateBeneficiaryDetails(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun getTransferBankList(body: Payload): Result<GetTransferBankList>

    @Throws(AppException::class)
    suspend fun preCustomerLogin(body: Payload): Result<PreCustomerLogin>

    @Throws(AppException::class)
    suspend fun checkBeneExistAtBank(body: Payload): Result<CheckBeneExistAtBank>

    /**
     * The answer is a CommonResult wrapping a Boolean rather than a dedicated model, so the caller
     * reads the flag from that generic wrapper.
     */
    @Throws(AppException::class)
    suspend fun checkBeneficiaryStatus(body: Payload): Result<CommonResult<Boolean>>

    @Throws(AppException::class)
    suspend fun addBeneficiary(body: Payload): Result<AddBeneficiary>

    @Throws(AppException::class)
    suspend fun deleteBeneficiary(body: Payload): Result<CommonResponse>

    /**
     * Shares the AddBeneficiary response type with addBeneficiary, so code that reads one response
     * can read the other.
     */
    @Throws(AppException::class)
    suspend fun registerBeneficiary(body: Payload): Result<AddBeneficiary>

    @Throws(AppException::class)
    suspend fun generateKycRegistrationLink(body: Payload): Result<GenerateKYCRegistrationLink>

    @Throws(AppException::class)
    suspend fun confirmAmount(body: Payload): Result<ConfirmAmount>

    @Throws(AppException::class)
    suspend fun resetTransferAmount(body: Payload): Result<CommonResponse>

    /**
     * Returns ConfirmAmount, the same response type as confirmAmount, so both confirmations can
     * share result handling.
     */
    @Throws(AppException::class)
    suspend fun confirmTransferAmount(body: Payload): Result<ConfirmAmount>

    @Throws(AppException::class)
    suspend fun getBeneVerifyBankList(body: Payload): Result<GetBeneVerifyBankList>

    @Throws(AppException::class)
    suspend fun updateBeneficiaryStatus(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun getBranchByIfsc(body: Payload): Result<GetBranchByIfscRes>

    @Throws(AppException::class)
    suspend fun getBankLimit(body: Payload): Result<BankLimit>

    @Throws(AppException::class)
    suspend fun getBankList(body: Payload): Result<BankListRes>

    @Throws(AppException::class)
    suspend fun cancelKycRequest(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun getBranchesList(body: Payload): Result<BranchesListRes>

    @Throws(AppException::class)
    suspend fun sendOtpVerifiedBeneficiary(body: Payload): Result<SendOtpVerifiedBeneficiary>

    @Throws(AppException::class)
    suspend fun saveBeneficiaryDetails(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun preKycRegistration(body: Payload): Result<PreKycRegistration>

    @Throws(AppException::class)
    suspend fun checkKycBioStatus(body: Payload): Result<CheckKycBioStatus>

    @Throws(AppException::class)
    suspend fun getTransferDetails(body: Payload): Result<TransferDetails>

    @Throws(AppException::class)
    suspend fun acceptAmount(body: Payload): Result<AcceptAmount>

    @Throws(AppException::class)
    suspend fun tryWithAcceptAmount(body: Payload): Result<TryWithAcceptAmount>

    /**
     * The only call here whose success value is a List rather than a single model, so the caller
     * must handle zero, one or many TransfersData entries.
     */
    @Throws(AppException::class)
    suspend fun getTransfersData(body: Payload): Result<List<TransfersData>>

    @Throws(AppException::class)
    suspend fun submitTransferRequest(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun confirmBeneficiaryAction(body: Payload): Result<CommonResponse>

    @Throws(AppException::class)
    suspend fun finishBeneficiaryFlow(body: Payload): Result<CommonResponse>
}
