/*
 * Rebuilds the amount screen's arguments from a Bundle, requiring a non-null UiTagStatus under the
 * key "data" and throwing IllegalArgumentException when the key is missing or its value is null.
 */
package brilavex

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import java.io.Serializable

data class BrilaVexAmountFragmentArgs(
    val data: UiTagStatus
) {
    companion object {
        fun fromBundle(bundle: Bundle): BrilaVexAmountFragmentArgs {
            // The class loader is set before get is called so that a Parcelable or Serializable
            // value of this package's types can be unmarshalled.
            bundle.classLoader = BrilaVexAmountFragmentArgs::class.java.classLoader
            val data = if (!bundle.containsKey("data")) {
                throw java.lang.IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else {
                // This test looks at the declared class, so it passes or fails the same way for
                // every bundle.
                if (!Parcelable::class.java.isAssignableFrom(UiTagStatus::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UiTagStatus::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UiTagStatus::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null gets past containsKey and is rejected here.
                bundle.get("data") as UiTagStatus? ?: throw IllegalArgumentException(
                    "Argument \"data\" is marked as non-null but was passed a null value."
                )
            }
            return BrilaVexAmountFragmentArgs(data)
        }
    }
}
