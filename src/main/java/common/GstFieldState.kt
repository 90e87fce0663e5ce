package common

import app.ui.RegexField

/** A GSTIN: 2-digit state code, the holder's PAN, entity number, "Z" and a check character. */
class GstFieldState : RegexField(
    maxLength = 15,
    minLength = 15,
    regex = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$"
)
