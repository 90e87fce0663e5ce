/*
 * Navigation action from the security-question screen to the PIN screen, carrying the questions
 * string as its only argument. Equality and hash depend on that string alone.
 */
package app.pin

import android.os.Bundle
import androidx.navigation.NavDirections

internal class PinSecurityQuestionDirections(
  public val questions: String
) : NavDirections {
  public override val actionId: Int =
      com.renreren.mahaepay_aeps.R.id.action_pinSecurityQuestionFragment_to_pinFragment

  public override val arguments: Bundle
    get() {
      // Builds a fresh Bundle on every read and stores the string under the key "questions".
      val result = Bundle()
      result.putString("questions", this.questions)
      return result
    }


  public override fun toString(): String =
      "ActionPinSecurityQuestionFragmentToPinFragment(questions=$questions)"


  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinSecurityQuestionDirections) return false
    if (questions != other.questions) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = questions.hashCode()
    return result
  }

}
