/*
 * Wraps merchant-lead calls on the remote data source in one shared result policy. Each method
 * passes the caller's token and payload unchanged to a single MerchantLeadApi call inside execute.
 * On success it unwraps the nested data field into a new Result.Success. Sixteen methods throw on
 * any failure, so a Result they return is always a Success; merchantLeadFinal and
 * fetchAgreementDetails return errors and loading states as values instead. The only state is the
 * data source, so the methods can be called in any order.
 */
package app.merchant.lead

import api2.MerchantLeadApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.AadhaarLeadVerifyOtp
import com.renreren.model.AadhaarVerifyOtpPayload
import com.renreren.model.AgreementDetails
import com.renreren.model.BankInfoUpdate
import com.renreren.model.BusinessInfo
import com.renreren.model.BusinessTypePayload
import com.renreren.model.BusinessUpdate
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.model.Companies
import com.renreren.model.CompanyType
import com.renreren.model.CompanyTypePayload
import com.renreren.model.DocDetails
import com.renreren.model.DocDetailsItem
import com.renreren.model.DocDetailsPayload
import com.renreren.model.IndividualPersonalDetails
import com.renreren.model.LeadBankInfo
import com.renreren.model.LeadCities
import com.renreren.model.GalraVikType
import com.renreren.model.GalraVikTypeData
import com.renreren.model.LeadValidateAadhar
import com.renreren.model.MccInfo
import com.renreren.model.MccLead
import com.renreren.model.MerchantLeadAadhaar
import com.renreren.model.MerchantLeadCommon
import com.renreren.model.MobileNumberPayload
import com.renreren.model.OtpPayload
import com.renreren.model.StateCityListData
import com.renreren.model.StateList
import com.renreren.model.UpdateBankPayload
import com.renreren.model.UpdateBusinessPayload
import com.renreren.model.UpdatePersonalDetailsPayload
import com.renreren.model.ValidateAadhar
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * The data source is kept for every call, while the context holder is only handed to
 * RemoteRepository.
 */
class DefaultMerchantLeadRepository(
    private val dataSource: MerchantLeadApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder),
    MerchantLeadService {

    /**
     * Requests an OTP for the lead's mobile number. On success, response.data is the API envelope
     * and its own data field is what callers receive. A Result.Error is rethrown as its stored
     * exception, and the remaining case, Loading, becomes an AppException, so a normal return is
     * always Success.
     */
    override suspend fun sendMobileOtp(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadCommon> {
        // The when is the return value itself; because both failure branches throw, callers must
        // use try/catch rather than inspect the returned Result.
        return when (val response = execute {
            dataSource.sendOtp(token, mobilePayload)
        }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Checks the OTP for the mobile number and follows the same throwing policy as sendMobileOtp.
     */
    override suspend fun verifyOtp(
        token: String,
        otpPayload: LeadPayload<OtpPayload>
    ): Result<MerchantLeadCommon> {
        return when (val response = execute {
            dataSource.verifyOtp(token, otpPayload)
        }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    // Errors and loading states are passed on to the caller instead of being thrown.
    override suspend fun merchantLeadFinal(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadCommon> {
        // The API call is updateLead, not a name matching merchantLeadFinal. Loading has its own
        // branch and there is no else, so this when must cover every Result state. Adding a Result
        // subtype would stop this from compiling, while the throwing methods would silently send
        // that subtype to their AppException branch.
        return when (val response = execute {
            dataSource.updateLead(token, mobilePayload)
        }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> response
            is Result.Loading -> response
        }
    }

    /**
     * Looks up bank info by mobile number and returns the unwrapped LeadBankInfo, or throws.
     */
    override suspend fun fetchBankInfo(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<LeadBankInfo> {
        return when (val response = execute {
            dataSource.fetchBankInfo(token, mobilePayload)
        }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The API method is fetchAadhaarLead; the unwrapped MerchantLeadAadhaar is returned, and
     * failures are thrown as in sendMobileOtp.
     */
    override suspend fun fetchAadhaarDetails(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadAadhaar> {
        return when (val response = execute {
            dataSource.fetchAadhaarLead(token, mobilePayload)
        }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The company list stays inside CompanyType, because response.data.data removes only the API
     * envelope, not this inner wrapper.
     */
    override suspend fun fetchCompanies(
        token: String,
        businessTypePayload: LeadPayload<BusinessTypePayload>
    ): Result<CompanyType<List<Companies>>> {
        return when (val response = execute { dataSource.fetchCompanyTypes(token, businessTypePayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Takes no payload, only the token. The states come back still wrapped in StateList.
     */
    override suspend fun fetchStateList(token: String): Result<StateList<List<StateCityListData>>> {
        return when (val response = execute { dataSource.fetchStates(token) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Cities come back still inside LeadCities, so callers unwrap the list themselves.
     */
    override suspend fun fetchCities(
        token: String,
        statePayload: LeadPayload<CitiesPayload>
    ): Result<LeadCities<List<Cities>>> {
        return when (val response = execute { dataSource.fetchCities(token, statePayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Like fetchStateList, this needs only the token, and the MCC entries stay wrapped in MccLead.
     */
    override suspend fun fetchMccList(token: String): Result<MccLead<List<MccInfo>>> {
        return when (val response = execute { dataSource.fetchMcc(token) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The API method is updatePersonalDetails. A successful update yields
     * IndividualPersonalDetails, and any failure is thrown.
     */
    override suspend fun updatePersonalDetails(
        token: String,
        personalDetailsPayload: LeadPayload<UpdatePersonalDetailsPayload>
    ): Result<IndividualPersonalDetails> {
        return when (val response = execute { dataSource.updatePersonalDetails(token, personalDetailsPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The API method is updateBusinessDetails, not updateBusinessInfo; the two names differ, so
     * tracing a call needs the API name.
     */
    override suspend fun updateBusinessInfo(
        token: String,
        businessPayload: LeadPayload<UpdateBusinessPayload>
    ): Result<BusinessUpdate> {
        return when (val response = execute { dataSource.updateBusinessDetails(token, businessPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Reads business details keyed by the mobile payload, through the API method
     * fetchBusinessDetails.
     */
    override suspend fun fetchBusinessInfo(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<BusinessInfo> {
        return when (val response = execute { dataSource.fetchBusinessDetails(token, mobilePayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The company type payload is sent as is, and the document types come back inside
     * GalraVikType.
     */
    override suspend fun fetchDocumentTypes(
        token: String,
        companyPayload: LeadPayload<CompanyTypePayload>
    ): Result<GalraVikType<List<GalraVikTypeData>>> {
        return when (val response = execute { dataSource.fetchDocumentTypes(token, companyPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The API method is validateAadhaar, so the name changes from verify to validate across the
     * boundary. The unwrapped LeadValidateAadhar is returned, or the failure is thrown.
     */
    override suspend fun verifyAadhaar(
        token: String,
        aadharPayload: LeadPayload<ValidateAadhar>
    ): Result<LeadValidateAadhar> {
        return when (val response = execute { dataSource.validateAadhaar(token, aadharPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Sends the Aadhaar OTP payload to verifyAadhaarOtp with the same throwing policy as the other
     * lookups.
     */
    override suspend fun verifyAadhaarOtp(
        token: String,
        aadharPayload: LeadPayload<AadhaarVerifyOtpPayload>
    ): Result<AadhaarLeadVerifyOtp> {
        return when (val response = execute { dataSource.verifyAadhaarOtp(token, aadharPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * Although named as an update, this calls the API's validateBank. The BankInfoUpdate it
     * returns comes from that validation endpoint.
     */
    override suspend fun updateBankInfo(
        token: String,
        bankPayload: LeadPayload<UpdateBankPayload>
    ): Result<BankInfoUpdate> {
        return when (val response = execute { dataSource.validateBank(token, bankPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    /**
     * The API method is fetchDocumentDetails. Items stay inside DocDetails after one level of
     * unwrapping.
     */
    override suspend fun fetchDocDetails(
        token: String,
        docDetailsPayload: LeadPayload<DocDetailsPayload>
    ): Result<DocDetails<List<DocDetailsItem>>> {
        return when (val response = execute { dataSource.fetchDocumentDetails(token, docDetailsPayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> throw response.exception
            else -> throw AppException("Internet is not available")
        }
    }

    // Errors and loading states are passed on to the caller instead of being thrown.
    override suspend fun fetchAgreementDetails(
        token: String,
        mobilePayload: LeadPayload<MobileNumberPayload>
    ): Result<AgreementDetails> {
        // Like merchantLeadFinal, an Error or Loading result is returned exactly as execute
        // produced it. A Loading here does not become an AppException, so callers must branch on
        // all three states.
        return when (val response = execute { dataSource.fetchAgreementDetails(token, mobilePayload) }) {
            is Result.Success -> Result.Success(response.data.data)
            is Result.Error -> response
            is Result.Loading -> response
        }
    }


}
