/*
 * Rebuilds the bill payment screen's two arguments from a Bundle and requires both keys to be
 * present with non-null string values.
 */
package app.bbps2

import android.os.Bundle

data class BillPaymentFragmentArgs(val utilityId: String, val utilityName: String) {
    companion object {
        fun fromBundle(bundle: Bundle): BillPaymentFragmentArgs {
            val utilityId: String
            bundle.setClassLoader(BillPaymentFragmentArgs::class.java.classLoader)
            // utilityId is checked first, so when both keys are missing the error names utilityId.
            // A key that is present but holds null throws a different message than a key that is
            // absent.
            if (bundle.containsKey("utilityId")) {
                utilityId = bundle.getString("utilityId") ?: throw IllegalArgumentException("Argument \"utilityId\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("utilityName")) {
                    // Reached only after utilityId was read. For example, a bundle holding only
                    // utilityId ends at the missing utilityName exception below.
                    val utilityName = bundle.getString("utilityName") ?: throw IllegalArgumentException("Argument \"utilityName\" is marked as non-null but was passed a null value.")
                    return BillPaymentFragmentArgs(utilityId, utilityName)
                }
                throw IllegalArgumentException("Required argument \"utilityName\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"utilityId\" is missing and does not have an android:defaultValue")
        }
    }
}
