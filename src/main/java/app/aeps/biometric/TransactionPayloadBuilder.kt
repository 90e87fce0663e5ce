/*
 * Assembles a DoTransactionPayload from view-model fields, stored preferences, the two capture
 * JSON objects and the coordinates, then launches TransactionPrivateKeyLoader with it. Both JSON
 * objects travel as base64 strings, and two values come from preference flows by suspending for
 * their first emission.
 */
package app.aeps.biometric

import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.interceptor.CryptoUtils
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.model.aeps.DoTransactionPayload
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.internal.Ref

suspend fun TransactionPayloadBuilder(
    model: CaptureBiometricViewModel,
    captureresponse: JSONObject,
    cardnumberORUID: JSONObject,
    latitude: Ref.ObjectRef<String>,
    longitude: Ref.ObjectRef<String>
){
    val clientrefid = CryptoUtils.generateTransactionId(4)
    val userid = model.bankName.value
    val device_imei = model.errorMessage.value
    // Removing "\n" keeps each encoded JSON on one line however the encoder wraps its output.
    val captureresponse = CryptoUtils.base64Encode(captureresponse.toString()).replace("\n", "")
    val cardnumberORUID = CryptoUtils.base64Encode(cardnumberORUID.toString()).replace("\n", "")
    val adhaar_no = model.mobile.value
    val batuerid = model.aadhaar.value
    val infoToShare = model.accountNumber.value

    val lat = latitude.element
    val lon = longitude.element

    // Suspends until the stored mid emits, then uses only that first value.
    val mid = model.preferenceStorage.mid.first().toString()

    val reason = model.ifsc.value
    val remarks = model.ifsc.value
    val cardno = model.cardNumber.value
    val send_mobileno = model.cardNumber.value

    // Unix time in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
    val requesttime = (System.currentTimeMillis() / 1000).toString()
    val ref_no = model.transactionType.value

    // Unlike mid, the user id is kept in its own type rather than converted with toString.
    val id = (model.preferenceStorage.userId.first())

    val website="https://portal.example"

    // Base64.DEFAULT wraps its output and ends it with a newline, and this string is used as is.
    val encodedString = Base64.encodeToString(website.toByteArray(), Base64.DEFAULT)

    val customerno = model.longitude.value

    // Arguments are positional, so their order must match the constructor exactly; the empty
    // strings and the constants "aeps", "en" and "B" fill fixed slots.
    val payload = DoTransactionPayload(
        clientrefid, userid, "aeps",captureresponse, cardnumberORUID,"",
        adhaar_no, batuerid, infoToShare,"en", lat,
        lon, mid,"","",encodedString,reason,
        remarks,"B","",cardno,send_mobileno, "",
        requesttime, ref_no, device_imei, customerno, id)

    model.viewModelScope.launch {
        TransactionPrivateKeyLoader(model, payload)
    }
}
