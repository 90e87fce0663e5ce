/*
 * Wraps a string as a TtsAnnotation whose identity is that string alone.
 */
package ui.text.style

class VerbatimTtsAnnotation(val verbatim: String) : TtsAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false

        if (verbatim != other.verbatim) return false

        return true
    }

    /**
     * Hashes only the verbatim string, matching equals, so equal annotations share a hash.
     */
    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        return "VerbatimTtsAnnotation(verbatim=$verbatim)"
    }
}
