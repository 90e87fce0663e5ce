package app.di

import api2.ChangePasswordApi
import api2.LoginApi
import api2.MerchantApi
import api2.PasswordApi
import app.home.ApiService
import app.home.DefaultHomeRepository
import app.interceptor.CoroutineContextHolder
import app.login2.DefaultLoginRepository
import app.login2.LoginRepository
import app.password.ChangePasswordRepository
import app.password.DefaultChangePasswordRepository
import app.password2.DefaultStartUpPasswordRepository
import app.password2.StartUpPasswordRepository

/** The platform and repository slots: each repository interface bound to its implementation. */
class RepositoryModule {

    fun provideLoginRepository(api: LoginApi, holder: CoroutineContextHolder): LoginRepository =
        DefaultLoginRepository(api, holder)

    fun provideHomeRepository(api: MerchantApi, holder: CoroutineContextHolder): ApiService =
        DefaultHomeRepository(api, holder)

    fun provideStartUpPasswordRepository(api: PasswordApi, holder: CoroutineContextHolder): StartUpPasswordRepository =
        DefaultStartUpPasswordRepository(api, holder)

    fun provideChangePasswordRepository(api: ChangePasswordApi, holder: CoroutineContextHolder): ChangePasswordRepository =
        DefaultChangePasswordRepository(api, holder)
}
