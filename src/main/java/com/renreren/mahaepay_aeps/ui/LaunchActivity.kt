/*
 * Decides the first screen at app start. It waits for the view model's login flag and sends a user
 * who is not logged in to StartupActivity. A logged-in user goes to HomeActivity, and is first
 * asked for biometric or screen-lock verification when the device supports it. The BiometricPrompt
 * and its PromptInfo are both built in onCreate before the observer is registered, because the
 * observer may call authenticate with them. Each branch that leaves this screen also finishes it,
 * so it is not kept on the back stack.
 */
package com.renreren.mahaepay_aeps.ui

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.hilt.LaunchHiltBaseActivity
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.result.EventObserver

class LaunchActivity : LaunchHiltBaseActivity() {

    private val viewModel: LaunchActivityViewModel by viewModels()
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks run on the main executor, so startActivity and finish inside them are
        // called on the UI thread.
        val executor = ContextCompat.getMainExecutor(applicationContext)
        biometricPrompt = BiometricPrompt(this@LaunchActivity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {


                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // This error is reported when the device has no biometric hardware, so
                    // verification is skipped and the user still reaches HomeActivity.
                    if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT) {
                        startActivity(
                            Intent(
                                this@LaunchActivity,
                                HomeActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        // Any other error, such as the user cancelling or pressing the negative
                        // button, closes this activity without opening HomeActivity.
                        finish()
                    }
                }


                // Only a successful verification reaches home through the prompt. A rejected
                // attempt is not handled here, so the prompt stays open for another try.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    startActivity(
                        Intent(
                            this@LaunchActivity,
                            HomeActivity::class.java
                        )
                    )
                    finish()
                }


            }
        )
        // This stays null from API 30 on, where DEVICE_CREDENTIAL is allowed and a negative button
        // must not be set.
        var negativeButtonText: String? = null
        val title = getString(R.string.text_verify_identity)
        val subTitle = getString(R.string.text_login_using_your)
        val authenticators: Int
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 only weak biometrics are used.
            authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
            // Device credential is not allowed here, so a negative button is needed.
            negativeButtonText = getString(R.string.text_cancel)
        } else {
            // From API 30 strong biometrics or the device credential are allowed.
            authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL
        }

        // build() rejects an empty title, an unsupported authenticator combination
        // and a negative button that does not fit the device credential setting.
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setAllowedAuthenticators(authenticators)
        if (negativeButtonText != null) {
            promptInfoBuilder.setNegativeButtonText(negativeButtonText)
        }
        promptInfo = promptInfoBuilder.build()

        // The value is the stored login flag. True leads toward HomeActivity, and anything else
        // leads to StartupActivity.
        viewModel.navigationEvent.observe(this, EventObserver {
            if (it == true) {
                // KeyguardManager.isDeviceSecure exists only from API 23, so older devices skip
                // verification and go straight to home.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val androidKM = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                    //The screen is secure.
                    if (androidKM.isDeviceSecure())
                    {
                        // A result of 0 is BiometricManager.BIOMETRIC_SUCCESS. Any other code, for
                        // example when no biometric is enrolled, skips the prompt and opens home
                        // directly.
                        val canAuth = BiometricManager.from(this).canAuthenticate()
                        if (canAuth == 0) {
                            biometricPrompt.authenticate(promptInfo)
                        } else {
                            startActivity(
                                Intent(
                                    this@LaunchActivity,
                                    HomeActivity::class.java
                                )
                            )
                            finish()
                        }
                    }else
                    {
                        // A device without a secure screen lock is let in without verification.
                        startActivity(
                            Intent(
                                this@LaunchActivity,
                                HomeActivity::class.java
                            )
                        )
                        finish()
                    }
                } else {
                    startActivity(
                        Intent(
                            this@LaunchActivity,
                            HomeActivity::class.java
                        )
                    )
                    finish()
                }
            } else {
                startActivity(Intent(this@LaunchActivity, StartupActivity::class.java))
                finish()
            }
        })
    }
}
