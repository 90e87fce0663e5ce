/*
 * Declares the suspend calls of the merchant lead flow; each takes a clientDomain and returns a
 * Result of a typed response. Apart from fetchMccList and fetchStateList, which need only
 * clientDomain, each call sends its request inside a LeadPayload parameterised by the request
 * type. All methods except fetchAgreementDetails and sendMobileOtp carry
 * @Throws(AppException::class), which adds the exception to the JVM signature that Java callers
 * see.
 */
package app.merchant.lead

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

interface MerchantLeadService {
    @Throws(AppException::class)
    suspend fun fetchMccList(clientDomain: String): Result<MccLead<List<MccInfo>>>

    @Throws(AppException::class)
    suspend fun fetchStateList(clientDomain: String): Result<StateList<List<StateCityListData>>>

    suspend fun fetchAgreementDetails(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<AgreementDetails>

    /**
     * Shares MobileNumberPayload with fetchAgreementDetails, fetchBusinessInfo, sendMobileOtp,
     * merchantLeadFinal and fetchAadhaarDetails, so one mobile-number request type serves all six
     * calls.
     */
    @Throws(AppException::class)
    suspend fun fetchBankInfo(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<LeadBankInfo>

    /**
     * The caller must supply a CompanyTypePayload, so the company type has to be known before
     * document types can be fetched.
     */
    @Throws(AppException::class)
    suspend fun fetchDocumentTypes(
        clientDomain: String,
        payload: LeadPayload<CompanyTypePayload>
    ): Result<GalraVikType<List<GalraVikTypeData>>>

    @Throws(AppException::class)
    suspend fun fetchDocDetails(
        clientDomain: String,
        payload: LeadPayload<DocDetailsPayload>
    ): Result<DocDetails<List<DocDetailsItem>>>

    /**
     * Companies are requested by business type and cities by CitiesPayload; both return generic
     * list wrappers, like the MCC and state lookups.
     */
    @Throws(AppException::class)
    suspend fun fetchCompanies(
        clientDomain: String,
        payload: LeadPayload<BusinessTypePayload>
    ): Result<CompanyType<List<Companies>>>

    @Throws(AppException::class)
    suspend fun fetchCities(
        clientDomain: String,
        payload: LeadPayload<CitiesPayload>
    ): Result<LeadCities<List<Cities>>>

    @Throws(AppException::class)
    suspend fun fetchBusinessInfo(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<BusinessInfo>

    suspend fun sendMobileOtp(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadCommon>

    @Throws(AppException::class)
    suspend fun merchantLeadFinal(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadCommon>

    /**
     * updateBankInfo and updateBusinessInfo each return their own update type rather than
     * MerchantLeadCommon.
     */
    @Throws(AppException::class)
    suspend fun updateBankInfo(
        clientDomain: String,
        payload: LeadPayload<UpdateBankPayload>
    ): Result<BankInfoUpdate>

    @Throws(AppException::class)
    suspend fun updateBusinessInfo(
        clientDomain: String,
        payload: LeadPayload<UpdateBusinessPayload>
    ): Result<BusinessUpdate>

    /**
     * Takes an OtpPayload, which is a different request type from the AadhaarVerifyOtpPayload used
     * by verifyAadhaarOtp.
     */
    @Throws(AppException::class)
    suspend fun verifyOtp(
        clientDomain: String,
        payload: LeadPayload<OtpPayload>
    ): Result<MerchantLeadCommon>

    /**
     * Sends a ValidateAadhar request and returns a LeadValidateAadhar, separate from the OTP step
     * in verifyAadhaarOtp.
     */
    @Throws(AppException::class)
    suspend fun verifyAadhaar(
        clientDomain: String,
        payload: LeadPayload<ValidateAadhar>
    ): Result<LeadValidateAadhar>

    @Throws(AppException::class)
    suspend fun verifyAadhaarOtp(
        clientDomain: String,
        payload: LeadPayload<AadhaarVerifyOtpPayload>
    ): Result<AadhaarLeadVerifyOtp>

    @Throws(AppException::class)
    suspend fun updatePersonalDetails(
        clientDomain: String,
        payload: LeadPayload<UpdatePersonalDetailsPayload>
    ): Result<IndividualPersonalDetails>

    /**
     * Looks up Aadhaar details by MobileNumberPayload rather than by an Aadhaar-specific payload.
     */
    @Throws(AppException::class)
    suspend fun fetchAadhaarDetails(
        clientDomain: String,
        payload: LeadPayload<MobileNumberPayload>
    ): Result<MerchantLeadAadhaar>
}
