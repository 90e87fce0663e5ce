package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api2.DataStorePreferenceStorage
import api2.DataStoreSessionPreferences
import api2.SessionPreferences

/** The session values (login, user and merchant ids, tokens) on the shared DataStore. */
class SessionModule {

    fun provideSessionPreferences(
        dataStore: DataStore<Preferences>,
        storage: DataStorePreferenceStorage
    ): SessionPreferences = DataStoreSessionPreferences(dataStore, storage)
}
