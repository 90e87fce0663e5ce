package app.di

import android.content.Context
import androidx.room.Room
import com.renreren.shared.data.db.AppDatabase

/** The database, ui and worker slots of the application component. */
class DatabaseModule {

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .build()

    private companion object {
        const val DATABASE_NAME = "renreren.db"
    }
}
