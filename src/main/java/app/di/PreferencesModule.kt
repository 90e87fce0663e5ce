package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api2.DataStorePreferenceStorage

/** The preferences and service slots of the application component. */
class PreferencesModule {

    fun providePreferenceStorage(dataStore: DataStore<Preferences>): DataStorePreferenceStorage =
        DataStorePreferenceStorage(dataStore)
}
