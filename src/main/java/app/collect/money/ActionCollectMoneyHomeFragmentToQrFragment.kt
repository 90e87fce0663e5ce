/*
 * Navigation direction from the collect-money home screen to the QR screen, carrying one optional
 * string.
 */
package app.collect.money

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionCollectMoneyHomeFragmentToQrFragment(
    val data: String?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_collectMoneyHomeFragment_to_qrFragment
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The destination must read the same "data" key; a null value is stored under the key
            // as null.
            putString("data", data)
        }
    }
}
