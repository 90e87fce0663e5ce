package concurrent.sync

import kotlinx.coroutines.CancelHandler
import kq.u_2

internal class CancelSemaphoreAcquisitionHandler(
    private val segment: SemaphoreSegment,
    private val index: Int
) : CancelHandler() {

    override fun invoke(cause: Throwable?) {
        // mark the slot as cancelled; once every slot is cleaned, drop the segment unless it is the tail
        segment.cells.set(index, CANCELLED)
        // incrementAndGet is atomic, so only one cancel sees exactly SEGMENT_SIZE and removes the
        // segment.
        if (u_2.d.incrementAndGet(segment) == SEGMENT_SIZE && !segment.isTail()) {
            segment.remove()
        }
    }

    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$segment, $index]"

}
