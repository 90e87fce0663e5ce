/*
 * Adapts the KYC upload and personal-info HTTP APIs to the onboarding repository contract, running
 * every call through the inherited execute wrapper and unwrapping the response envelope. Each
 * method forwards its lead id and request parts unchanged to one data source call, then maps the
 * outcome so that success yields only the inner data field. In all methods but submitPersonalInfo,
 * error and loading results are returned as they are. submitPersonalInfo instead throws on any
 * non-success outcome, so its callers must catch exceptions rather than inspect a Result.
 */
package app.lead.data

import api2.KycUploadApi
import api2.PersonalInfoApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.AadhaarUploadPayloadResponse
import com.renreren.model.AgreementPayload
import com.renreren.model.AgreementResponsePayload
import com.renreren.model.ImageUploadResponse
import com.renreren.model.PersonalInfoPayload
import com.renreren.model.PersonalInfoResponse
import com.renreren.model.SubmitAgreementResponsePayload
import com.renreren.model.TermsAndConditionPayload
import com.renreren.model.TermsAndConditionResponsePayload
import com.renreren.model.UploadPANResponse
import com.renreren.model.VoterIDUploadPayloadResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException
import okhttp3.RequestBody
import okhttp3.MultipartBody

/**
 * The context holder goes straight to RemoteRepository and is not kept here. dataSource serves
 * every upload, agreement and terms call, while detailsDataSource serves only personal info.
 */
internal class DefaultLeadRepository (
	private val dataSource: KycUploadApi,
	private val detailsDataSource: PersonalInfoApi,
	contextHolder: CoroutineContextHolder,
): OnboardingRepository, RemoteRepository(contextHolder) {


	override suspend fun uploadVoterId(
		leadId: String,
		file1: RequestBody?,
		file2: RequestBody?,
		file3: RequestBody?,
		file4: RequestBody?,
		file5: RequestBody?,
		image1: MultipartBody.Part?,
		image2: MultipartBody.Part?
	): Result<VoterIDUploadPayloadResponse> {
		// Success wraps the whole response body, so results.data.data keeps only the payload and
		// rewraps it in a new Success. Error and Loading are returned as the same objects.
		return when (val results = execute {
			dataSource.uploadVoterId(
				leadId,
				file1,
				file2,
				file3,
				file4,
				file5,
				image1,
				image2
		)}) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				// This is reached only if execute yields a Result subtype other than the three
				// matched above, and it is thrown under its alias.
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun uploadPan(
		leadId: String,
		pan1: RequestBody?,
		pan2: RequestBody?,
		selfie: MultipartBody.Part?
	): Result<UploadPANResponse> {
		// Both PAN bodies and the selfie part are optional and are forwarded even when null.
		return when (val results = execute { dataSource.uploadPan(leadId, pan1, pan2, selfie) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun submitAgreement(
		leadId: String,
		payload: AgreementPayload
	): Result<SubmitAgreementResponsePayload> {
		// The payload is passed by name, and the result mapping matches uploadVoterId.
		return when (val results = execute { dataSource.submitAgreement(leadId, payload = payload) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun uploadSelfieImage(
		leadId: String,
		file1: RequestBody?,
		file2: RequestBody?,
		file3: RequestBody?,
		file4: RequestBody?,
		image1: MultipartBody.Part?,
		image2: MultipartBody.Part?
	): Result<ImageUploadResponse> {
		// The request goes to the API's uploadImage, with the four bodies and two parts in the
		// order they arrive.
		return when (val results = execute { dataSource.uploadImage(leadId, file1, file2, file3, file4, image1, image2) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun uploadImage(
		leadId: String,
		selfie: RequestBody?,
		image: MultipartBody.Part?
	): Result<ImageUploadResponse> {
		// Sends the selfie body and the image part to uploadStorePhoto.
		return when (val results = execute { dataSource.uploadStorePhoto(leadId, selfie, image) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun uploadAadhaar(
		leadId: String,
		file1: RequestBody?,
		file2: RequestBody?,
		file3: RequestBody?,
		file4: RequestBody?,
		file5: RequestBody?,
		image1: MultipartBody.Part?,
		image2: MultipartBody.Part?
	): Result<AadhaarUploadPayloadResponse> {
		return when (val results = execute { dataSource.uploadAadhaar(leadId, file1, file2, file3, file4, file5, image1, image2)}) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun fetchAgreement(
		leadId: String,
		payload: AgreementPayload
	): Result<AgreementResponsePayload> {
		// This takes the same AgreementPayload type as submitAgreement but calls getAgreement,
		// returning the agreement payload rather than a submission result.
		return when (val results = execute { dataSource.getAgreement(leadId, payload) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	override suspend fun submitTermsAndConditions(
		leadId: String,
		payload: TermsAndConditionPayload
	): Result<TermsAndConditionResponsePayload> {
		// The lead id and payload go unchanged to the API's fetchTermsAndConditions.
		return when (val results = execute { dataSource.fetchTermsAndConditions(leadId, payload) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error ->  results
			is Result.Loading -> results
			else -> {
				throw UnexpectedResultException()
			}
		}
	}

	@Throws(AppException::class)
	override suspend fun submitPersonalInfo(
		leadId: String,
		payload: PersonalInfoPayload
	): Result<PersonalInfoResponse> {
		// This method never returns Error or Loading. An error's wrapped exception is rethrown as
		// is.
		return when (val results = execute { detailsDataSource.getPersonalInfo(leadId, payload) }) {
			is Result.Success -> Result.Success(results.data.data)
			is Result.Error -> throw results.exception
			else -> {
				// Every result that is neither Success nor Error, including Loading, is reported
				// as lost connectivity, whatever its actual cause.
				throw AppException("Internet is not available")
			}
		}
	}
}
