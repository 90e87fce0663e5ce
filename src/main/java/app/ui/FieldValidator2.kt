/*
 * Wraps fieldValid as a single serializable predicate object.
 */
package app.ui

import java.io.Serializable

object FieldValidator2 : (String) -> Boolean, Serializable {
  override fun invoke(input: String): Boolean {
    return fieldValid(input)
  }

}
