/*
 * Composable that only forwards genderState to GenderPicker, adding no layout or state.
 */
package app.kyc2

import com.renreren.mahaepay_aeps.util.Gender
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable

@Composable
fun GenderFieldPreview(
    genderState: MutableState<Gender>
) {
    GenderPicker(genderState)
}
