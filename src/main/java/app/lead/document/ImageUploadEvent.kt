package app.lead.document

/** What the store-images screen asks of its host: to go back, or to go on once its pictures are uploaded. */
sealed class ImageUploadEvent {
    object Back : ImageUploadEvent()
    object Proceed : ImageUploadEvent()
}
