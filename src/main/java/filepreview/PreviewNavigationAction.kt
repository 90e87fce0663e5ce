/*
 * Navigation events the preview screen sends to its host.
 */
package filepreview

sealed class PreviewNavigationAction {
    object NavigateBack : PreviewNavigationAction()
}
