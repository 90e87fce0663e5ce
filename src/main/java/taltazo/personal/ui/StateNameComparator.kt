/*
 * Orders State objects by stateName; compareValues sorts a null name first.
 */
package taltazo.personal.ui

import com.renreren.model.State

class StateNameComparator : Comparator<State> {
    override fun compare(s1: State, s2: State): Int {
        return compareValues(s1.stateName, s2.stateName)
    }
}
