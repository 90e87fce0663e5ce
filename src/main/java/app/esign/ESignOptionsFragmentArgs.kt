package app.esign

/**
 * Arguments for the eSign options screen. docLink can be reassigned.
 */
data class ESignOptionsFragmentArgs(

    /**
     * The document link to be e-signed.
     */
    var docLink: String
) {

  companion object
}
