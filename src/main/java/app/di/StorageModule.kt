package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The preferences file. A DataStore file may only have one instance in a process, so the
 * component keeps the one built here and hands it to every preferences class.
 */
class StorageModule {

    fun provideDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(PREFERENCES_NAME) }

    private companion object {
        const val PREFERENCES_NAME = "renreren_preferences"
    }
}
