package app.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore

/** Firebase services: the Firestore that holds the `configs` collection, and Crashlytics. */
class FirebaseModule {

    fun provideFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
