/*
 * Rebuilds the screen's two string arguments from a Bundle, falling back to an empty string for
 * any key that is absent.
 */
package app.sysatro

import android.os.Bundle

data class SysaTroRegisterFragmentArgs(
  val extCustomerId: String = "",
  val customerName: String = ""
) {
  companion object {
    fun fromBundle(bundle: Bundle): SysaTroRegisterFragmentArgs {
      // The class loader is set before any value is read, so values are unparcelled with this
      // app's classes.
      bundle.classLoader = SysaTroRegisterFragmentArgs::class.java.classLoader
      val extCustomerId: String?
      if (bundle.containsKey("extCustomerId")) {
        extCustomerId = bundle.getString("extCustomerId")
        // A key that is present but holds null is rejected with an exception, not replaced by the
        // default.
        if (extCustomerId == null) {
          throw IllegalArgumentException(
            "Argument \"extCustomerId\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        extCustomerId = ""
      }
      var customerName: String? = ""
      if (bundle.containsKey("customerName")) {
        customerName = bundle.getString("customerName")
        if (customerName == null) {
          throw IllegalArgumentException(
            "Argument \"customerName\" is marked as non-null but was passed a null value."
          )
        }
      }
      return SysaTroRegisterFragmentArgs(extCustomerId, customerName ?: "")
    }
  }
}
