package business.dashboard.ui

/** What the business dashboard asks its host to do: only to go back. */
sealed class ImageUploadEvent {
    object Back : ImageUploadEvent()
}
