/*
 * Reads this screen's single receipt action back out of a navigation Bundle, through a shared
 * factory or the static fromBundle shortcut. A missing key falls back to NONE.
 */
package app.aeps.home

import android.os.Bundle
import android.os.Parcelable
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class AepsHomeFragmentArgs(
  val action: ReceiptAction = ReceiptAction.NONE
) {
  companion object {
    @JvmField val FACTORY: Factory = Factory()

    @JvmStatic fun fromBundle(bundle: Bundle): AepsHomeFragmentArgs = FACTORY.fromBundle(bundle)
  }

  public class Factory internal constructor() {
    public fun fromBundle(bundle: Bundle): AepsHomeFragmentArgs {
      // The class loader is set before any read so that app-defined Parcelable or Serializable
      // action values can be restored.
      bundle.classLoader = AepsHomeFragmentArgs::class.java.classLoader

      val __action: ReceiptAction
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java) ||
            Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
          // A key that is present but holds null throws here instead of falling back to NONE.
          __action = bundle.get("action") as ReceiptAction?
              ?: throw IllegalArgumentException(
              "Argument \"action\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(ReceiptAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A Bundle without an action key yields the default NONE.
        __action = ReceiptAction.NONE
      }

      return AepsHomeFragmentArgs(__action)
    }
  }
}
