/*
 * Sealed hierarchy with a single case, Default, which carries no data.
 */
package app.more.theme

sealed class ThemeHolder {

    object Default : ThemeHolder()

}
