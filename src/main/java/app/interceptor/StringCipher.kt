package app.interceptor

/**
 * Interface used to perform AES encryption/decryption on input data.
 */
interface StringCipher {
    /**
     * Performs AES encryption on the given data.
     *
     * @param content the string to be encrypted
     * @return The encrypted string
     */
    fun encryptWithPrimaryKey(content: String): String

    /**
     * Performs AES encryption on the given data.
     *
     * @param content the string to be encrypted
     * @return The encrypted string
     */
    fun encryptWithDefaultKey(content: String): String

    /**
     * Performs AES decryption on the given data.
     *
     * @param input the encrypted string
     * @return The original string
     */
    fun decryptWithPrimaryKey(input: String): String

    /**
     * Performs AES decryption on the given data.
     *
     * @param input the encrypted string
     * @return The original string
     */
    fun decryptWithSecondaryKey(input: String): String
    /**
     * Performs AES encryption on the given data.
     *
     * @param content the string to be encrypted
     * @return The encrypted string
     */
    fun encryptWithSecondaryKey(content: String): String
}
