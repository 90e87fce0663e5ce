/*
 * Builds a GraphQL-style argument list and response field selection from RegisterCustomerParams,
 * sends them through GoldService.registerCustomer and returns the customer carried by the result.
 * execute picks one of three requests: addCustomers when no external customer id is given, or
 * updateCustomers carrying either only the document details or the full profile. Every value
 * placed between double quotes first passes through graphQlString, so quotes, backslashes and
 * control characters are written as escapes inside the literal. Success returns its data, while
 * Error and Loading both end in a thrown exception, so a caller gets either a customer or an
 * exception.
 */
package app.gold.register

import app.gold.GoldService
import app.usecase.CoroutineUseCase
import com.renreren.model.RegisterCustomer
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no state besides the repository, so each execute call builds its request from its params
 * alone.
 */
class GoldRegisterCustomerUseCase(
    private val repository: GoldService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<RegisterCustomerParams, RegisterCustomer>(
    dispatcherProvider
) {
    /**
     * Turns any value into text that can sit between double quotes in the request. A backslash or
     * double quote gains a leading backslash, and newline, carriage return and tab become \n, \r
     * and \t. A null value yields the text null, as Kotlin's toString on null does.
     */
    private fun graphQlString(value: Any?): String {
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '\\' -> builder.append("\\\\")
                c == '"' -> builder.append("\\\"")
                c == '\n' -> builder.append("\\n")
                c == '\r' -> builder.append("\\r")
                c == '\t' -> builder.append("\\t")
                c < ' ' -> builder.append("\\u%04x".format(c.code))
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Sends the chosen request and maps the Result: Success returns its data and Error rethrows
     * its exception. Loading becomes an AppException because there is no customer to return for
     * it.
     */
    override suspend fun execute(params: RegisterCustomerParams): RegisterCustomer {
        val body: String
        val query: String
        // Without an external customer id the customer is added; otherwise the existing one is updated.
        if (params.extCustomerId.isNullOrEmpty()) {
            // Response fields requested after adding; this is the same list as the profile update,
            // without documentType.
            body =
                "{status,respcode,message,customerData{customerName,dob,gender,addressLineOne,addressLineTwo,addressLineThree,email,mobile,documentId,accountNumber,ifsc,accountName,bankName,branchName,nomineeName,nomineeMobile,nomineeRelation,guardianName,guardianMobile,guardianRelation,extCustomerId,extAgentId,extBranchId,upiAddress}}"
            // The ids, gender and the trailing agentDeviceType are inserted without quotes or
            // escaping, so they must already be valid bare tokens. Every other field is quoted and
            // escaped, and only this add request carries agentDeviceType.
            query =
                "(ma_user_id:${params.maUserId}, userid:${params.userId}, customerName:\"${graphQlString(params.customerName)}\", dob: \"${graphQlString(params.dob)}\",gender:${params.gender}, email: \"${graphQlString(params.email)}\", mobile:\"${graphQlString(params.mobile)}\",addressLineOne: \"${graphQlString(params.addressLineOne)}\", addressLineTwo: \"${graphQlString(params.addressLineTwo)}\", addressLineThree: \"${graphQlString(params.addressLineThree)}\", accountNumber: \"${graphQlString(params.accountNumber)}\", ifsc:\"${graphQlString(params.ifsc)}\",accountName: \"${graphQlString(params.accountName)}\", bankName:\"${graphQlString(params.bankName)}\",branchName: \"${graphQlString(params.branchName)}\", upiAddress:\"${graphQlString(params.upiAddress)}\", nomineeName: \"${graphQlString(params.nomineeName)}\", nomineeMobile: \"${graphQlString(params.nomineeMobile)}\", nomineeRelation: \"${graphQlString(params.nomineeRelation)}\", guardianName: \"${graphQlString(params.guardianName)}\", guardianMobile: \"${graphQlString(params.guardianMobile)}\", guardianRelation: \"${graphQlString(params.guardianRelation)}\",agentDeviceType:APP)"
            // The operation name addCustomers selects creation; the fourth argument is false in
            // all three branches.
            val payload = Payload(query, body, "addCustomers", false)
            when (val result = repository.registerCustomer(payload)) {
                is Result.Success -> return result.data
                is Result.Error -> throw result.exception
                is Result.Loading -> throw AppException("Something went wrong")
            }
        } else {
            // With an external id present, isDocumentUpdate decides between sending only document
            // details and sending the full profile.
            if (params.isDocumentUpdate) {
                // Differs from the other two selections only by also requesting documentType.
                body =
                    "{status,respcode,message,customerData{customerName,dob,gender,addressLineOne,addressLineTwo,addressLineThree,email,mobile,documentId,documentType,accountNumber,ifsc,accountName,bankName,branchName,nomineeName,nomineeMobile,nomineeRelation,guardianName,guardianMobile,guardianRelation,extCustomerId,extAgentId,extBranchId,upiAddress}}"
                // Sends extCustomerId and customerName plus the document id, type, upload id and
                // fetch url, with documentType unquoted like gender. No address, bank, nominee or
                // guardian fields are sent in this request.
                query =
                    "(ma_user_id:${params.maUserId}, userid:${params.userId},extCustomerId:\"${graphQlString(params.extCustomerId)}\", customerName:\"${graphQlString(params.customerName)}\", documentId: \"${graphQlString(params.documentId)}\", documentType:${params.documentType}, documentUploadid: \"${graphQlString(params.documentUploadId)}\",documentFetchurl: \"${graphQlString(params.documentFetchUrl)}\")"
                val payload =
                    Payload(query, body, "updateCustomers", false)
                when (val result = repository.registerCustomer(payload)) {
                    is Result.Success -> return result.data
                    is Result.Error -> throw result.exception
                    is Result.Loading -> throw AppException("Something went wrong")
                }
            } else {
                body =
                    "{status,respcode,message,customerData{customerName,dob,gender,addressLineOne,addressLineTwo,addressLineThree,email,mobile,documentId,accountNumber,ifsc,accountName,bankName,branchName,nomineeName,nomineeMobile,nomineeRelation,guardianName,guardianMobile,guardianRelation,extCustomerId,extAgentId,extBranchId,upiAddress}}"
                // Same profile arguments as the add request, plus the quoted extCustomerId that
                // identifies the customer, and without agentDeviceType.
                query =
                    "(ma_user_id:${params.maUserId}, userid:${params.userId},extCustomerId:\"${graphQlString(params.extCustomerId)}\", customerName:\"${graphQlString(params.customerName)}\", dob: \"${graphQlString(params.dob)}\",gender:${params.gender}, email: \"${graphQlString(params.email)}\", mobile:\"${graphQlString(params.mobile)}\",addressLineOne: \"${graphQlString(params.addressLineOne)}\", addressLineTwo: \"${graphQlString(params.addressLineTwo)}\", addressLineThree: \"${graphQlString(params.addressLineThree)}\", accountNumber: \"${graphQlString(params.accountNumber)}\", ifsc:\"${graphQlString(params.ifsc)}\",accountName: \"${graphQlString(params.accountName)}\", bankName:\"${graphQlString(params.bankName)}\",branchName: \"${graphQlString(params.branchName)}\", upiAddress:\"${graphQlString(params.upiAddress)}\", nomineeName: \"${graphQlString(params.nomineeName)}\", nomineeMobile: \"${graphQlString(params.nomineeMobile)}\", nomineeRelation: \"${graphQlString(params.nomineeRelation)}\", guardianName: \"${graphQlString(params.guardianName)}\", guardianMobile: \"${graphQlString(params.guardianMobile)}\", guardianRelation: \"${graphQlString(params.guardianRelation)}\")"
                val payload =
                    Payload(query, body, "updateCustomers", false)
                // The Result is mapped the same way as in the other two branches.
                when (val result = repository.registerCustomer(payload)) {
                    is Result.Success -> return result.data
                    is Result.Error -> throw result.exception
                    is Result.Loading -> throw AppException("Something went wrong")
                }
            }
        }
    }
}
