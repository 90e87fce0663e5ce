/*
 * Mutable row state for one security question: its position, its selected-question field, its
 * answer field and its question id.
 */
package app.pin

import app.ui.FormField

data class QuestionItem(
    var index: Int,
    var state: FormField,
    var answer: FormField = FormField(),
    var id: Int = 0,
) {
    override fun toString(): String = "Question(index=$index, state=$state, answer=$answer, id=$id)"
}
