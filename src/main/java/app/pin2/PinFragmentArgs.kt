package app.pin2

/** Arguments of the set-PIN screen: the security answers (JSON list) chosen before. */
data class PinFragmentArgs(val questions: String)
