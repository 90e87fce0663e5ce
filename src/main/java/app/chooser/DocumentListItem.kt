/*
 * Sealed set of two singleton list markers: a header and a footer.
 */
package app.chooser

sealed class DocumentListItem {

    object DocumentHeader : DocumentListItem()

    object DocumentFooter : DocumentListItem()
}
