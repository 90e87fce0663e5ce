/*
 * A question with id and text, whose mutable checked and index fields default to 0 and -1.
 */
package app.home.data

data class UserQuestions(val id: Int, val question: String, var checked: Int = 0, var index: Int = -1)
