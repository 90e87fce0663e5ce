/*
 * Fetches profile info, derives a SHA-256 key from its secret, username and password, stores it on
 * the payload, and launches aepsTransactionCoroutine. Loading and Error results end the chain
 * without any UI change.
 */
package app.aeps.biometric

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.model.MakeTransactionData
import com.renreren.model.aeps.DoTransactionPayload
import com.renreren.shared.result.Result
import app.interceptor.CryptoUtils
import kotlinx.coroutines.launch

suspend fun TransactionPrivateKeyLoader(model: CaptureBiometricViewModel, payload: DoTransactionPayload){
    when(val profileResult = model.profileInfo()){
        is Result.Loading -> Unit
        is Result.Success -> {
            // An unchecked cast, which throws ClassCastException if the profile data is of another
            // type.
            val profileInfo = profileResult.data as MakeTransactionData
            // For secret "s", username "u" and password "p", the hashed input is "s@u:|:p".
            val secretkey = CryptoUtils.sha256("${profileInfo.secret}@${profileInfo.username}:|:${profileInfo.password}", false)
            // The payload is changed in place before being handed on.
            payload.privatekey = secretkey
                    model.viewModelScope.launch {
                        aepsTransactionCoroutine(model, payload)
                    }

        }

        is Result.Error -> {

        }
    }
}
