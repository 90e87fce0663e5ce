/*
 * Adapts the DMT data source to the BeneficiaryApi interface. Each method passes the caller's
 * Payload to one DmtApi call, runs that call through the inherited execute wrapper, and unwraps
 * the nested data field of a successful reply. Failures never come back as a value. A Result.Error
 * is rethrown as its own exception, and any other Result variant becomes a thrown exception
 * carrying a connectivity message, so every Result these methods return is a Success. The class
 * keeps no state beyond the data source and the context holder handed to the base class, and its
 * methods do not depend on being called in any order. Several methods call a DmtApi function whose
 * name differs from their own, so read the body to see which endpoint each one reaches.
 */
package app.dmt

import api2.DmtApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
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
 * The DmtApi is the only field this class keeps. The CoroutineContextHolder is not stored here; it
 * goes straight to the RemoteRepository constructor, and every override then relies on that base
 * class's execute method.
 */
class DefaultDmtRepository(
    private val dataSource: DmtApi, contextHolder: CoroutineContextHolder, ) : RemoteRepository(contextHolder),
    BeneficiaryApi {

    /**
     * Reaches the data source's verifyExistingBeneficiary call and returns its inner content typed
     * as VerifyExistingBeneficiaryRes.
     */
    override suspend fun verifyExistingBeneficiary(payload: Payload): Result<VerifyExistingBeneficiaryRes> {
        // execute takes the API call as a suspending lambda and gives back a Result. The when
        // below therefore has to handle Success, Error and anything else that Result can be.
        val response = execute { dataSource.verifyExistingBeneficiary(payload) }
        // The signature promises a Result, but callers still need a try/catch around it. Both
        // non-success branches throw instead of returning.
        return when (response) {
            is Result.Success -> {
                // The outer data is whatever execute produced for the call, and its own data field
                // is the typed content returned here. Any other fields of that outer object are
                // discarded.
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception

            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards the payload to dataSource.dmtLogin and unwraps the reply as a DmtLogin. It follows
     * the same rethrow-on-failure rule as every method in the class.
     */
    override suspend fun dmtLogin(payload: Payload): Result<DmtLogin> {
        val response = execute { dataSource.dmtLogin(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Fetches the beneficiary list through dataSource.getBeneList and returns the BeneList held in
     * the reply's inner data.
     */
    override suspend fun getBeneList(payload: Payload): Result<BeneList> {
        val response = execute { dataSource.getBeneList(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Submits the payload to verifyBeneficiaryOtp and returns a VerifyBeneficiaryOtp.
     * resendBeneficiaryOtp below produces the same type from a different endpoint.
     */
    override suspend fun verifyBeneficiaryOtp(payload: Payload): Result<VerifyBeneficiaryOtp> {
        val response = execute { dataSource.verifyBeneficiaryOtp(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The request goes to the data source's manageBeneficiary call, not to a call named after this
     * method. The reply is read as a CommonResponse.
     */
    override suspend fun submitBeneficiaryRequest(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.manageBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Although this method is named for resending, it reaches dataSource.confirmBeneficiaryOtp. It
     * shares its VerifyBeneficiaryOtp result type with verifyBeneficiaryOtp.
     */
    override suspend fun resendBeneficiaryOtp(payload: Payload): Result<VerifyBeneficiaryOtp> {
        val response = execute { dataSource.confirmBeneficiaryOtp(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Sends the payload to verifyDmtLoginOtp and unwraps a DmtLoginVerifyOtp from the reply.
     */
    override suspend fun verifyDmtLoginOtp(payload: Payload): Result<DmtLoginVerifyOtp> {
        val response = execute { dataSource.verifyDmtLoginOtp(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This method forwards to dataSource.customerLoginCheck. The inner data is typed as a
     * CommonResponse.
     */
    override suspend fun updateBeneficiaryDetails(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.customerLoginCheck(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls getTransferBankList on the data source and returns the GetTransferBankList content.
     */
    override suspend fun getTransferBankList(payload: Payload): Result<GetTransferBankList> {
        val response = execute { dataSource.getTransferBankList(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Passes the payload to dataSource.preCustomerLogin and returns the PreCustomerLogin found in
     * the reply.
     */
    override suspend fun preCustomerLogin(payload: Payload): Result<PreCustomerLogin> {
        val response = execute { dataSource.preCustomerLogin(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Asks the data source's checkBeneExistAtBank call and returns its CheckBeneExistAtBank
     * content.
     */
    override suspend fun checkBeneExistAtBank(payload: Payload): Result<CheckBeneExistAtBank> {
        val response = execute { dataSource.checkBeneExistAtBank(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The call made here is dataSource.cancelTransfer. Its inner data is returned as a
     * CommonResult wrapping a Boolean, so callers read the flag from that wrapper and not from a
     * plain Boolean.
     */
    override suspend fun checkBeneficiaryStatus(payload: Payload): Result<CommonResult<Boolean>> {
        val response = execute { dataSource.cancelTransfer(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards to dataSource.addBeneficiary and returns the AddBeneficiary content.
     * registerBeneficiary below yields the same type from its own endpoint.
     */
    override suspend fun addBeneficiary(payload: Payload): Result<AddBeneficiary> {
        val response = execute { dataSource.addBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The request reaches the data source's customerLoginAction call, and the reply is unwrapped
     * as a CommonResponse.
     */
    override suspend fun deleteBeneficiary(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.customerLoginAction(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls dataSource.registerBeneficiary and returns the AddBeneficiary in the reply's inner
     * data.
     */
    override suspend fun registerBeneficiary(payload: Payload): Result<AddBeneficiary> {
        val response = execute { dataSource.registerBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Requests a KYC registration link from generateKycRegistrationLink and returns the
     * GenerateKYCRegistrationLink content.
     */
    override suspend fun generateKycRegistrationLink(payload: Payload): Result<GenerateKYCRegistrationLink> {
        val response = execute { dataSource.generateKycRegistrationLink(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw java.lang.RuntimeException("Internet is not available")
        }
    }

    /**
     * Sends the payload to dataSource.confirmAmount and returns a ConfirmAmount.
     * confirmTransferAmount returns the same type from a separate call.
     */
    override suspend fun confirmAmount(payload: Payload): Result<ConfirmAmount> {
        val response = execute { dataSource.confirmAmount(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This method reaches dataSource.customerLoginUpdate and returns the reply's inner data as a
     * CommonResponse.
     */
    override suspend fun resetTransferAmount(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.customerLoginUpdate(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls confirmTransferAmount on the data source and unwraps it into the ConfirmAmount type
     * also used by confirmAmount.
     */
    override suspend fun confirmTransferAmount(payload: Payload): Result<ConfirmAmount> {
        val response = execute { dataSource.confirmTransferAmount(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Fetches the bank list used for beneficiary verification through getBeneVerifyBankList and
     * returns its GetBeneVerifyBankList content.
     */
    override suspend fun getBeneVerifyBankList(payload: Payload): Result<GetBeneVerifyBankList> {
        val response = execute { dataSource.getBeneVerifyBankList(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The request goes to dataSource.deleteBeneficiary, and the reply is returned as a
     * CommonResponse.
     */
    override suspend fun updateBeneficiaryStatus(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.deleteBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Looks up branch data by passing the payload to getBranchByIfsc, then returns the
     * GetBranchByIfscRes content.
     */
    override suspend fun getBranchByIfsc(payload: Payload): Result<GetBranchByIfscRes> {
        val response = execute { dataSource.getBranchByIfsc(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls dataSource.getBankLimit and returns the BankLimit found in the reply's inner data.
     */
    override suspend fun getBankLimit(payload: Payload): Result<BankLimit> {
        val response = execute { dataSource.getBankLimit(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards to getBankList and returns the BankListRes content. getTransferBankList and
     * getBeneVerifyBankList each use their own endpoint and type.
     */
    override suspend fun getBankList(payload: Payload): Result<BankListRes> {
        val response = execute { dataSource.getBankList(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This method reaches the data source's editBeneficiary call and unwraps a CommonResponse.
     */
    override suspend fun cancelKycRequest(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.editBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Passes the payload to getBranchesList and returns the BranchesListRes from the reply.
     */
    override suspend fun getBranchesList(payload: Payload): Result<BranchesListRes> {
        val response = execute { dataSource.getBranchesList(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The call made is dataSource.sendBeneficiaryOtp, and its inner data is typed as
     * SendOtpVerifiedBeneficiary.
     */
    override suspend fun sendOtpVerifiedBeneficiary(payload: Payload): Result<SendOtpVerifiedBeneficiary> {
        val response = execute { dataSource.sendBeneficiaryOtp(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards to dataSource.removeBeneficiary and returns the reply as a CommonResponse.
     */
    override suspend fun saveBeneficiaryDetails(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.removeBeneficiary(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls preKycRegistration on the data source and returns the PreKycRegistration content.
     */
    override suspend fun preKycRegistration(payload: Payload): Result<PreKycRegistration> {
        val response = execute { dataSource.preKycRegistration(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Queries checkKycBioStatus and returns a CheckKycBioStatus. As in
     * generateKycRegistrationLink, the fallback branch throws RuntimeException rather than
     * AppException.
     */
    override suspend fun checkKycBioStatus(payload: Payload): Result<CheckKycBioStatus> {
        val response = execute { dataSource.checkKycBioStatus(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw java.lang.RuntimeException("Internet is not available")
        }
    }

    /**
     * Sends the payload to dataSource.getTransferDetails and unwraps the TransferDetails content.
     */
    override suspend fun getTransferDetails(payload: Payload): Result<TransferDetails> {
        val response = execute { dataSource.getTransferDetails(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards to dataSource.acceptAmount and returns the AcceptAmount held in the reply's inner
     * data.
     */
    override suspend fun acceptAmount(payload: Payload): Result<AcceptAmount> {
        val response = execute { dataSource.acceptAmount(payload) }

        return when (response) {

            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Calls tryWithAcceptAmount on the data source and returns its TryWithAcceptAmount content.
     */
    override suspend fun tryWithAcceptAmount(payload: Payload): Result<TryWithAcceptAmount> {
        val response = execute { dataSource.tryWithAcceptAmount(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Reads from dataSource.getRefundTransferList. This is the only method that unwraps one level
     * further than the inner data.
     */
    override suspend fun getTransfersData(payload: Payload): Result<List<TransfersData>> {
        val response = execute { dataSource.getRefundTransferList(payload) }
        return when (response) {
            is Result.Success -> {
                // Only the transfersData list is kept from the inner object. For example, an inner
                // object carrying three transfers yields a Success holding a three-element list,
                // and its other fields are dropped.
                Result.Success(response.data.data.transfersData)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The request goes to the data source's updateCustomerDetails call, and the reply is returned
     * as a CommonResponse.
     */
    override suspend fun submitTransferRequest(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.updateCustomerDetails(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * This method reaches dataSource.resetCustomerPin and unwraps the reply as a CommonResponse.
     */
    override suspend fun confirmBeneficiaryAction(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.resetCustomerPin(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Forwards to dataSource.updateBeneficiaryStatus, which is a different endpoint from the one
     * used by this class's own updateBeneficiaryStatus method. The reply is returned as a
     * CommonResponse.
     */
    override suspend fun finishBeneficiaryFlow(payload: Payload): Result<CommonResponse> {
        val response = execute { dataSource.updateBeneficiaryStatus(payload) }
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data.data)
            }

            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

}
