package accountdetail

/** What the bank-details top bar asks of its screen. */
sealed class OnboardingIntent {
    object InputNextClickAction : OnboardingIntent()
}
