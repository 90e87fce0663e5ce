package com.renreren.mahaepay_aeps.ui.login

import androidx.navigation.NavDirections
import app.login.ActionLoginFragmentToChangePasswordFragment
import app.login.ActionLoginFragmentToOtpFragment

/** The login destination's actions with arguments (what Safe Args generates for startup_navigation). */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToOtpFragment(orderId: String): NavDirections =
            ActionLoginFragmentToOtpFragment(orderId)

        fun actionLoginFragmentToChangePasswordFragment(isStartUp: Boolean = false): NavDirections =
            ActionLoginFragmentToChangePasswordFragment(isStartUp)
    }
}
