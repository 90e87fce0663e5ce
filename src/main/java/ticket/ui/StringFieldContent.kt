/*
 * Holds a label and callback and calls SectionLabel again when invoked.
 */
package ticket.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Recomposes SectionLabel with the captured arguments.
class StringFieldContent(val label: String, val onValueChange: (String) -> Unit, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, updateFlags: Int) {
// Sets the lowest bit of changed, so 4 becomes 5.
SectionLabel(label, onValueChange, composer, changed or 1)
}
}
