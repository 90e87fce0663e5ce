/*
 * Contract that takes a list of UserQuestions and saves it.
 */
package app.home.data

interface UserQuestionsSaver {
    fun saveUserQuestions(questions: List<UserQuestions>)
}
