/*
 * Orders QuaritecState values by their state field; compareValues puts nulls first.
 */
package app.quaritec.state

import com.renreren.model.QuaritecState

import java.util.Comparator

class QuaritecStateComparator<T> : Comparator<QuaritecState> {
    override fun compare(first: QuaritecState, second: QuaritecState) = compareValues(first.state, second.state)
}
