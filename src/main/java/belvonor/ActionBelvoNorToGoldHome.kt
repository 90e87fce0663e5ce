/*
 * Navigation directions from the BelvoNor fragment to the gold home fragment, carrying the
 * customer id.
 */
package belvonor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionBelvoNorToGoldHome(
    val extCustomerId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_belvoNorFragment_to_goldHomeFragment
    /**
     * Each read builds a new Bundle that holds the id under the key extCustomerId.
     */
    override val arguments: Bundle
        get() = Bundle().also { it.putString("extCustomerId", extCustomerId) }
    override fun toString(): String = "ActionBelvoNorFragmentToGoldHomeFragment(extCustomerId=$extCustomerId)"
}
