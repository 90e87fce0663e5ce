/*
 * Acts as a click callback that sends the NavigationEvent matched to its document name.
 */
package app.lead.proof

class DocumentTypeSelectAction(
        private val documentName: String,
        private val onSelect: (NavigationEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Names must match one of these strings exactly; any other name sends no event.
        when(documentName){
            "Aadhaar Card" -> onSelect(NavigationEvent.Close)
            "Driving License" -> onSelect(NavigationEvent.Dashboard)
            "Electricity Bill" -> onSelect(NavigationEvent.Help)
            "Passport" -> onSelect(NavigationEvent.Submit)
            "Voter ID" -> onSelect(NavigationEvent.Retry)
        }
    }
}
