/*
 * Exposes the session preferences storage through the PreferenceHolderApi contract.
 */
package app.aeps.transaction

import api2.SessionPreferences
import app.profile2.UserProfileUseCase

class PreferenceHolder(
    val preferenceStorage: SessionPreferences,
    profileUseCase: UserProfileUseCase
) : PreferenceHolderApi
