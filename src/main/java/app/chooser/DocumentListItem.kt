package app.chooser

/**
 * Only a header and a footer entry exist, and neither carries data.
 */
internal sealed class DocumentListItem {

    object DocumentHeader : DocumentListItem()

    object DocumentFooter : DocumentListItem()
}
