package app.aeps.transaction

/**
 * The type PreferenceHolder is handed on as; callers use no members of it.
 */
interface PreferenceHolderApi
