/*
 * Declares the merchant-lead onboarding calls, each sending the caller's CHECKSUM header. All
 * calls except fetchStates and fetchMcc wrap their request in a LeadPayload typed by the data it
 * carries. Replies are ResultData of a per-call model, several of them list wrappers such as
 * StateList<List<StateCityListData>>. Path prefixes group the calls into common lookups and OTP,
 * operational business details, bank validation, and personal and Aadhaar steps. Several paths
 * serve both a fetch and an update, told apart only by the LeadPayload's inner type and the
 * response model.
 */
package api2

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
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MerchantLeadApi {

    @POST("common/verifyOtp")
    suspend fun verifyOtp(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<OtpPayload>
    ): Response<ResultData<MerchantLeadCommon>>


    /**
     * City lists are narrowed by the CitiesPayload sent here. fetchStates takes no body and
     * returns the whole state list in one call.
     */
    @POST("common/fetchCities")
    suspend fun fetchCities(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<CitiesPayload>
    ): Response<ResultData<LeadCities<List<Cities>>>>


    @POST("common/fetchStates")
    suspend fun fetchStates(
        @Header("CHECKSUM") checksum: String?
    ): Response<ResultData<StateList<List<StateCityListData>>>>


    /**
     * Request inputs step down a level: company types are asked for with a BusinessTypePayload,
     * and document types with a CompanyTypePayload.
     */
    @POST("common/documentTypes")
    suspend fun fetchDocumentTypes(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<CompanyTypePayload>
    ): Response<ResultData<GalraVikType<List<GalraVikTypeData>>>>


    @POST("common/fetchMcc")
    suspend fun fetchMcc(
        @Header("CHECKSUM") checksum: String?
    ): Response<ResultData<MccLead<List<MccInfo>>>>


    @POST("common/companyTypes")
    suspend fun fetchCompanyTypes(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<BusinessTypePayload>
    ): Response<ResultData<CompanyType<List<Companies>>>>


    @POST("common/sendOtp")
    suspend fun sendOtp(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<MerchantLeadCommon>>


    /**
     * This call, fetchBusinessDetails, fetchBankInfo, updateLead, fetchAadhaarLead and sendOtp all
     * send only a MobileNumberPayload. For these calls, the mobile number is the only lead data in
     * the request.
     */
    @POST("common/agreementDetails")
    suspend fun fetchAgreementDetails(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<AgreementDetails>>


    @POST("common/documentDetails")
    suspend fun fetchDocumentDetails(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<DocDetailsPayload>
    ): Response<ResultData<DocDetails<List<DocDetailsItem>>>>


    /**
     * Fetch and update share this path. The only differences are the body (MobileNumberPayload
     * versus UpdateBusinessPayload) and the reply model (BusinessInfo versus BusinessUpdate).
     */
    @POST("operational/businessDetails")
    suspend fun fetchBusinessDetails(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<BusinessInfo>>


    @POST("operational/businessDetails")
    suspend fun updateBusinessDetails(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<UpdateBusinessPayload>
    ): Response<ResultData<BusinessUpdate>>


    /**
     * Same pattern as business details: a mobile-number body is decoded as LeadBankInfo, and an
     * UpdateBankPayload body as BankInfoUpdate.
     */
    @POST("bankdetail/validateBank")
    suspend fun fetchBankInfo(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<LeadBankInfo>>


    @POST("bankdetail/validateBank")
    suspend fun validateBank(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<UpdateBankPayload>
    ): Response<ResultData<BankInfoUpdate>>


    @POST("personal/leadDef")
    suspend fun updatePersonalDetails(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<UpdatePersonalDetailsPayload>
    ): Response<ResultData<IndividualPersonalDetails>>


    @POST("personal/updateLead")
    suspend fun updateLead(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<MerchantLeadCommon>>


    /**
     * Three calls share this path with different inner body types: MobileNumberPayload,
     * ValidateAadhar and AadhaarVerifyOtpPayload. Each method's signature pairs its body type with
     * its own result model, so the compiler keeps each request matched to the reply it expects.
     */
    @POST("personal/aadharConf")
    suspend fun fetchAadhaarLead(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<MobileNumberPayload>
    ): Response<ResultData<MerchantLeadAadhaar>>


    @POST("personal/aadharConf")
    suspend fun validateAadhaar(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<ValidateAadhar>
    ): Response<ResultData<LeadValidateAadhar>>


    @POST("personal/aadharConf")
    suspend fun verifyAadhaarOtp(
        @Header("CHECKSUM") checksum: String?,
        @Body body: LeadPayload<AadhaarVerifyOtpPayload>
    ): Response<ResultData<AadhaarLeadVerifyOtp>>

}
