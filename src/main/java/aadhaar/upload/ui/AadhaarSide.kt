package aadhaar.upload.ui

/**
 * Closed set of sides, so a `when` over AadhaarSide needs no else branch.
 */
sealed class AadhaarSide {
    /* Represents the front side of the Aadhaar card. */
    object FrontSide : AadhaarSide()

    /* Represents the back side of the Aadhaar card. */
    object BackSide : AadhaarSide()
}
