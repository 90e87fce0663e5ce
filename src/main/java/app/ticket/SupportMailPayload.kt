/*
 * Holds the support ticket fields that GenerateTicketUseCase sends. The caller supplies the four
 * constructor values. supportStatus, userId, token and clientType live in the body with defaults
 * and must be reassigned before execute if other values are needed. Data-class generated members
 * cover only constructor properties, so hashCode, toString and equals are written by hand to
 * include the body properties as well.
 */
package app.ticket

data class SupportMailPayload(
    var subject: String,
    var description: String,
    var supportType: String,
    var orderId: String?
) {
    /**
     * This default is sent unquoted as support_status.
     */
    var supportStatus: String = "RAISED"
    var userId: Int = 0
    var token: String? = ""
    var clientType: String? = "android"

    /**
     * Folds all eight properties with multiplier 31, with null fields counting as 0, so that it
     * agrees with equals.
     */
    override fun hashCode(): Int {
        var result = subject.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + supportType.hashCode()
        result = 31 * result + supportStatus.hashCode()
        result = 31 * result + userId
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (clientType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SupportMailPayload(subject=$subject, description=$description, supportType=$supportType, supportStatus=$supportStatus, userId=$userId, orderId=$orderId, token=$token, clientType=$clientType)"

    /**
     * Checks the same eight properties as hashCode and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportMailPayload) {
            return false
        }
        if (subject != other.subject) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (supportType != other.supportType) {
            return false
        }
        if (supportStatus != other.supportStatus) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (clientType != other.clientType) {
            return false
        }
        return true
    }
}
