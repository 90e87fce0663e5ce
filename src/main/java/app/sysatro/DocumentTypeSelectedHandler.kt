/*
 * Reacts to a document type picked from a dropdown. It clears the shared field states, finds the
 * matching document type by key, and pushes that type's regular expression and length limits into
 * both the validator and the text field.
 */
package app.sysatro

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ValidatedInput as InputField
import app.ui.RegExpFields
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.model.cms.DocumentTypeDropDown
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

internal class DocumentTypeSelectedHandler(
  private val docNumberState: MutableState<String>,
  private val photoState: MutableState<Bitmap?>,
  private val lengthState: MutableState<Int>,
  private val enabledState: MutableState<Boolean>,
  private val documentTypesState: State<List<DocumentTypeDropDown>>,
  private val validationState: InputField,
  private val inputState: RegexField,
) : (UIDropDown) -> Unit {
  override fun invoke(selected: UIDropDown) {
    resetFields(docNumberState, photoState, lengthState, enabledState)
    // single throws if no entry has keyValue equal to the selected key, and also if more than one
    // does.
    val result = documentTypesState.value.single { it.keyValue == selected.key }
    validationState.extra = RegExpFields(result.regExp, result.minLength, result.maxLength)
    inputState.apply {
      setText("")
      regExp = result.regExp
      maxLength = result.maxLength
      extra = result.minLength
    }
  }
}
