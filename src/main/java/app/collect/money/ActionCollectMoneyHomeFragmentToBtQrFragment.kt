package app.collect.money

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class ActionCollectMoneyHomeFragmentToBtQrFragment(
    val data: String?
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_collectMoneyHomeFragment_to_btQrFragment
    }

    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("data", data)
        }
    }
}
