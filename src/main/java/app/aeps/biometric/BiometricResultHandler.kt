/*
 * Turns a raw biometric capture response into a transaction request. The repository parses the
 * response. On error code "0", the PID block and device info are flattened into one JSON object,
 * customer and bank fields go into a second one, coordinates are chosen, and
 * TransactionPayloadBuilder is launched in the view model's scope. Any other code, or a
 * non-success repository result, ends with an error message in uiState instead. isProcessing is
 * cleared on entry and set true only on the "0" path.
 */
package app.aeps.biometric

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Must be called from a coroutine; the one-second delay suspends rather than blocks, so the
 * loading state is visible for at least that long before parsing starts.
 */
suspend fun BiometricResultHandler(model: CaptureBiometricViewModel, rawResponse: String){
    model.isProcessing.value = false
    model.uiState.value = UiModel<Any?>(isLoading = true)
    delay(1000)
    // Only Result.Success is inspected, and any other result falls to the generic failure message;
    // a Success with null data does nothing here, so uiState stays in loading.
    when (val result = model.biometricRepository(rawResponse)) {
        is Result.Success -> {
            result.data?.let { response ->
                val pidData = response.pidData
                // errCode is matched as a string; a null pidData or resp gives null, which goes to
                // the else branch.
                when (pidData?.resp?.errCode) {
                    "0" -> {
                        model.isProcessing.value = true
                        val data = JSONObject()
                        // With org.json, putting a null value removes the key, so any missing
                        // field is left out of the object rather than sent as JSON null.
                        data.put("PidDatatype", pidData?.data?.type)
                        data.put("Piddata", pidData?.data?.content)
                        data.put("ci", pidData?.skey?.ci)
                        data.put("sessionKey", pidData?.skey?.content)
                        data.put("dc", pidData?.deviceInfo?.dc)
                        data.put("dpID", pidData?.deviceInfo?.dpId)
                        data.put("mc", pidData?.deviceInfo?.mc)
                        data.put("mi", pidData?.deviceInfo?.mi)
                        data.put("rdsID", pidData?.deviceInfo?.rdsId)
                        data.put("rdsVer", pidData?.deviceInfo?.rdsVer)
                        data.put("errCode", pidData?.resp?.errCode)
                        data.put("errInfo", pidData?.resp?.errInfo)
                        data.put("fCount", pidData?.resp?.fCount)
                        data.put("fType", pidData?.resp?.fType)
                        data.put("iCount", pidData?.resp?.iCount)
                        data.put("nmPoints", pidData?.resp?.nmPoints)
                        data.put("pCount", pidData?.resp?.pCount)
                        // pType defaults to 0, so it is the only resp field here whose key is
                        // always present.
                        data.put("pType", pidData?.resp?.pType ?: 0)
                        data.put("qScore", pidData?.resp?.qScore)
                        data.put("hmac", pidData?.hmac)


                        // This object is base64-encoded later and passed as the card-or-UID
                        // argument of the payload.
                        val uidData = JSONObject().apply {
                            put("adhaarNumber", model.mobile.value)
                            put("indicatorforUID", "0")
                            put("nationalBankIdentificationNumber", model.latitude.value)
                            put("bankName", model.bankName.value)
                        }

                        // Fallback coordinates, replaced by the last known location when there is one
                        var latitude = Ref.ObjectRef<String>()
                        // Ref.ObjectRef is a mutable box; the builder reads element only after
                        // these writes, so it sees the location values whenever lastLocation is
                        // non-null.
                        latitude.element = "19.0760"
                        var longitude = Ref.ObjectRef<String>()
                        longitude.element = "72.8777"
                        model.lastLocation?.let { location ->
                            latitude.element = location.latitude.toString()
                            longitude.element = location.longitude.toString()
                        }


                        // launch returns at once, so this function ends without waiting for the
                        // transaction chain, and failures further down never reach this when.
                        model.viewModelScope.launch {
                            TransactionPayloadBuilder(
                                model,
                                data,
                                uidData,
                                latitude,
                                longitude
                            )
                        }

                    }

                    "1004" -> {
                        // Shows the device's errInfo text as an error; the result is the same as
                        // for any other non-zero code.
                        model.uiState.value =
                            UiModel<Any?>(Status.LOCAL_MESSAGE, false, message = pidData?.resp?.errInfo).apply {
                                errorEnabled = true
                            }
                    }

                    else -> {
                        model.uiState.value =
                            UiModel<Any?>(Status.LOCAL_MESSAGE, false, message = pidData?.resp?.errInfo).apply {
                                errorEnabled = true
                            }
                    }
                }
            }
        }

        else -> {
            model.uiState.value =
                UiModel<Any?>(Status.LOCAL_MESSAGE, false, message = "Biometric authentication failed, Please try again!").apply {
                    errorEnabled = true
                }
        }
    }
}
