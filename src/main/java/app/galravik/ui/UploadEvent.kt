package app.galravik.ui

/**
 * What the certificate screen tells its host: Idle once the certificate is uploaded, DefaultOnClose
 * when it is closed.
 */
sealed class UploadEvent {

    object Idle : UploadEvent()
    object DefaultOnClose : UploadEvent()
}
