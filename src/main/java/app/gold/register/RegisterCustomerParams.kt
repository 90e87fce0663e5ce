package app.gold.register

/**
 * What GoldRegisterCustomerUseCase sends: without an extCustomerId the customer is added; with one
 * the details are updated, or (isDocumentUpdate) only the uploaded KYC document is attached.
 * Constructed positionally by the details/guardian step and by name by the KYC step.
 */
data class RegisterCustomerParams(
    val maUserId: Int,
    val userId: Int,
    val customerName: String? = null,
    val dob: String? = null,
    val gender: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val addressLineThree: String? = null,
    val accountNumber: String? = null,
    val ifsc: String? = null,
    val accountName: String? = null,
    val bankName: String? = null,
    val branchName: String? = null,
    val upiAddress: String? = null,
    val nomineeName: String? = null,
    val nomineeMobile: String? = null,
    val nomineeRelation: String? = null,
    val guardianName: String? = null,
    val guardianMobile: String? = null,
    val guardianRelation: String? = null,
    val extCustomerId: String? = null,
    val isDocumentUpdate: Boolean = false,
    val documentId: String? = null,
    val documentType: String = "PAN",
    val documentUploadId: String? = null,
    val documentFetchUrl: String? = null,
    val extAgentId: String? = null,
)
