/*
 * Sealed action type for the screen, with Default as its only subtype.
 */
package app.history.screen

sealed class ScreenAction {

   object Default : ScreenAction()

}
