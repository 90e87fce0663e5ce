/*
 * Models upload status as a sealed hierarchy whose only case is Idle.
 */
package app.lead.document

sealed class UploadState {
    object Idle : UploadState()

}
