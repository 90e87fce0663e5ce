/*
 * Wraps a chosen CategoryData as the navigation action from the Quaritec home screen to the
 * product screen. Each read of arguments builds a new Bundle under the key "data". Equality and
 * hashing depend only on data.
 */
package app.quaritec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import java.io.Serializable

class ActionQuaritecHomeToProduct(
    val data: CategoryData,
) : NavDirections {
    override val actionId: Int = R.id.action_quaritecHomeFragment_to_quaritecProductFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked at run time. Parcelable wins when CategoryData implements both
            // interfaces.
            if (Parcelable::class.java.isAssignableFrom(CategoryData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // This fails only when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(
                    CategoryData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals this one, even with equal
        // data.
        if (other?.javaClass != javaClass) return false

        other as ActionQuaritecHomeToProduct

        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ActionQuaritecHomeFragmentToQuaritecProductFragment(data=$data)"
    }
}
