/*
 * Holds one start-up flag for the change-password screen, always false, and bases equality, hash
 * code and text form on that flag alone.
 */
package app.changepassword.ui

class ChangePasswordFragmentArgs {

    val isStartUp: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordFragmentArgs) return false

        return isStartUp == other.isStartUp
    }

    override fun hashCode(): Int {
        return if (isStartUp) 1 else 0
    }

    override fun toString(): String {
        return "ChangePasswordFragmentArgs(isStartUp=${isStartUp})"
    }

    companion object
}
