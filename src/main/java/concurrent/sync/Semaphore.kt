/*
 * Acquire may suspend the caller; release is a plain, non-suspending call.
 */
package concurrent.sync

interface Semaphore {

	suspend fun acquire()

	fun release()

}
