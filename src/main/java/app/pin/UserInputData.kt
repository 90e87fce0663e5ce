/*
 * One answer record: a fixed position, a changeable question id, and answer text that defaults to
 * empty.
 */
package app.pin

data class UserInputData(
    val index: Int,
    var questionId: Int,
    var userAnswer: String = "",
)
