/*
 * Abstract Room database base class that exposes four abstract accessors, each returning a type
 * from app.home.data. Subclasses supply the implementations.
 */
package com.renreren.shared.data.db

import androidx.room.RoomDatabase
import app.home.data.BalanceDao
import app.home.data.BannerRepository
import app.home.data.HomeMenuRepository
import app.home.data.UserQuestionsSaver

abstract class AppDatabase: RoomDatabase() {
    abstract fun bankDao(): BalanceDao
    abstract fun remitterDao(): HomeMenuRepository
    abstract fun beneficiaryDao(): BannerRepository
    abstract fun transactionDao(): UserQuestionsSaver
}
