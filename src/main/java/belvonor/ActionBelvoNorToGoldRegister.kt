/*
 * Navigation directions from the BelvoNor fragment to gold registration, carrying the mobile
 * number and an optional customer id.
 */
package belvonor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionBelvoNorToGoldRegister(
    val mobile: String,
    val extCustomerId: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_belvoNorFragment_to_goldRegisterFragment
    /**
     * Each read builds a fresh Bundle, and a null extCustomerId is still stored under its key
     * because putString accepts null values.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putString("extCustomerId", extCustomerId)
            it.putString("mobile", mobile)
        }
    override fun toString(): String =
        "ActionBelvoNorFragmentToGoldRegisterFragment(mobile=$mobile, extCustomerId=$extCustomerId)"
}
