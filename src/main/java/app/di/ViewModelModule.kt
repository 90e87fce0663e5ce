package app.di

import api2.SessionPreferences
import app.balance.ui.HomeDataSource
import app.balance.ui.HomeViewModelDelegateImpl
import app.changepassword.ui.ChangePasswordViewModelDelegate
import app.changepassword.ui.ChangePasswordViewModelDelegateImpl
import app.domain.home.BalancePointsUseCase
import app.domain.home.HomeItemDisplayUseCase
import app.domain.home.HomeUseCase
import app.login.SignInViewModelDelegate
import app.login.SignInViewModelDelegateImps
import app.login3.LoginUseCase
import app.login3.OtpResendUseCase
import app.login3.OtpVerifyUseCase
import app.password.domain.StartUpChangePasswordUseCase
import changepassword.ChangePasswordUseCase
import com.renreren.shared.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import otp.OtpRepository
import otp.OtpViewModelDelegateImps

/** The ViewModels' delegates, each bound to the interface its ViewModel delegates to. */
class ViewModelModule {

    fun provideSignInViewModelDelegate(
        loginUseCase: LoginUseCase,
        preferences: SessionPreferences,
        scope: CoroutineScope
    ): SignInViewModelDelegate = SignInViewModelDelegateImps(loginUseCase, preferences, scope)

    fun provideOtpViewModelDelegate(
        verifyUseCase: OtpVerifyUseCase,
        resendUseCase: OtpResendUseCase,
        preferences: SessionPreferences
    ): OtpRepository = OtpViewModelDelegateImps(verifyUseCase, resendUseCase, preferences)

    fun provideChangePasswordViewModelDelegate(
        changePasswordUseCase: ChangePasswordUseCase,
        startUpChangePasswordUseCase: StartUpChangePasswordUseCase,
        preferences: SessionPreferences
    ): ChangePasswordViewModelDelegate =
        ChangePasswordViewModelDelegateImpl(changePasswordUseCase, startUpChangePasswordUseCase, preferences)

    fun provideHomeViewModelDelegate(
        homeItemDisplayUseCase: HomeItemDisplayUseCase,
        homeUseCase: HomeUseCase,
        balancePointsUseCase: BalancePointsUseCase,
        preferences: SessionPreferences,
        database: AppDatabase
    ): HomeDataSource =
        HomeViewModelDelegateImpl(homeItemDisplayUseCase, homeUseCase, balancePointsUseCase, preferences, database)
}
