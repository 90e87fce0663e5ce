/*
 * Submits a new beneficiary bank account for a remitter. execute assembles the argument list from
 * AddBeneficiaryPayload, sends it as the addBeneficiary mutation, and returns the parsed
 * AddBeneficiary or throws. The requested fields include orderid, isOtpRequired,
 * ma_beneficiaries_id and ma_bene_verification_id. These share names with arguments that
 * ConfirmVerifiedBeneficiaryUseCase sends.
 */
package com.renreren.shared.domain.dmt.addBeneficiary

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddBeneficiary
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class AddBeneficiaryUseCase(private val repository: BeneficiaryApi, dispatcher: DispatcherProvider) :
  CoroutineUseCase<AddBeneficiaryPayload, AddBeneficiary>(dispatcher) {

  override suspend fun execute(payload: AddBeneficiaryPayload): AddBeneficiary {

    // The verification id is sent only when bank verification is on. For true with id 12 the text
    // is bank_verify:true,ma_bank_verification_id:12, and for false it is just bank_verify:false,.
    // Both forms end in a comma because the query appends aggregator_order_id directly after this
    // text.
    val bankVerifyPayload =
      if (payload.bankVerify) "bank_verify:${payload.bankVerify},ma_bank_verification_id:${payload.maBankVerificationId}," else "bank_verify:${payload.bankVerify},"
    // accountNumber fills both account_number and re_account_number, so the two values sent are
    // always equal.
    val query =
      "(ma_user_id:${payload.mid},userid:${payload.userId},mobile_number:\"${escapeGraphQl(payload.mobileNumber)}\",uic:\"${escapeGraphQl(payload.uic)}\",sessionRQ: \"${escapeGraphQl(payload.sessionRQ)}\"" +
              ",account_number:\"${escapeGraphQl(payload.accountNumber)}\",ifsc_code: \"${escapeGraphQl(payload.ifscCode)}\",beneficiary_name:\"${escapeGraphQl(payload.beneficiaryName)}\",ma_bank_master_id:${payload.maBankMasterId}" +
              ",re_account_number:\"${escapeGraphQl(payload.accountNumber)}\",relationship:\"${escapeGraphQl(payload.relationship)}\",${bankVerifyPayload}" +
              "aggregator_order_id:\"${escapeGraphQl(payload.aggregatorOrderId)}\",ben_mobile_number:\"${escapeGraphQl(payload.beneMobileNumber)}\")"

    // The response selection also asks for tryWithOtherBank, a nested list of banks with their
    // daily and monthly limits and registration status.
    val response = repository.addBeneficiary(
      Payload(
        query = query,
        response = "{status, message,respcode,orderid,isOtpRequired,ma_beneficiaries_id,ma_bene_verification_id,verification_message,bank_bene_name,bank_account_number,bene_verify_status,ben_mobile_number,ifsc_code,tryWithOtherBank{bank_name,bank_logo,dailyLimit,monthlyLimit,ma_bank_on_boarding_id,bankRegisterStatus}}",
        function = "addBeneficiary",
        mutation = true
      )
    )
    return when (response) {
      is Result.Success -> response.data as AddBeneficiary
      is Result.Error -> throw response.exception
      is Result.Loading -> throw AppException("Something went wrong")
    }
  }

  /**
   * Uses the same escaping as the other use cases here. A null value becomes the text null inside
   * the quotes.
   */
  private fun escapeGraphQl(value: Any?): String =
    value.toString()
      .replace("\\", "\\\\")
      .replace("\"", "\\\"")
      .replace("\n", "\\n")
      .replace("\r", "\\r")
}
