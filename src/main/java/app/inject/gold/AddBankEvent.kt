/*
 * Singleton events that ask the screen to open either the bank picker or the branch picker.
 */
package app.inject.gold

sealed class AddBankEvent {

    object BankPickerEvent : AddBankEvent()

    object BranchPickerEvent : AddBankEvent()

}
