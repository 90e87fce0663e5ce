package app.di

import api2.AccountApi
import api2.AepsApi
import api2.BankDetailsApi
import api2.BbpsApi
import api2.CashWithdrawalApi
import api2.ChangePasswordApi
import api2.CmsApi
import api2.CollectMoneyApi
import api2.CreditRequestApi
import api2.DocumentUploadApi
import api2.ESignApi
import api2.FileUploadApi
import api2.GeocodingApi
import api2.KhataBookApi
import api2.KycUploadApi
import api2.LoginApi
import api2.MerchantApi
import api2.MerchantDashboardApi
import api2.MerchantLeadApi
import api2.NoticeApi
import api2.PasswordApi
import api2.PersonalInfoApi
import api2.PosActivationApi
import api2.RechargeApi
import api2.ShoppingApi
import api2.UserApi
import api2.VehicleRcApi
import app.network.NetworkModule

/**
 * The data, retrofit and use-case slots of the application component: every api2 Retrofit
 * interface, each on the backend the network assembly assigns to it.
 */
class DataModule {

    fun provideAccountApi(network: NetworkModule): AccountApi = network.create()

    fun provideAepsApi(network: NetworkModule): AepsApi = network.create()

    fun provideBankDetailsApi(network: NetworkModule): BankDetailsApi = network.create()

    fun provideBbpsApi(network: NetworkModule): BbpsApi = network.create()

    fun provideCashWithdrawalApi(network: NetworkModule): CashWithdrawalApi = network.create()

    fun provideChangePasswordApi(network: NetworkModule): ChangePasswordApi = network.create()

    fun provideCmsApi(network: NetworkModule): CmsApi = network.create()

    fun provideCollectMoneyApi(network: NetworkModule): CollectMoneyApi = network.create()

    fun provideCreditRequestApi(network: NetworkModule): CreditRequestApi = network.create()

    fun provideDocumentUploadApi(network: NetworkModule): DocumentUploadApi = network.create()

    fun provideESignApi(network: NetworkModule): ESignApi = network.create()

    fun provideFileUploadApi(network: NetworkModule): FileUploadApi = network.create()

    fun provideGeocodingApi(network: NetworkModule): GeocodingApi = network.create()

    fun provideKhataBookApi(network: NetworkModule): KhataBookApi = network.create()

    fun provideKycUploadApi(network: NetworkModule): KycUploadApi = network.create()

    fun provideLoginApi(network: NetworkModule): LoginApi = network.create()

    fun provideMerchantApi(network: NetworkModule): MerchantApi = network.create()

    fun provideMerchantDashboardApi(network: NetworkModule): MerchantDashboardApi = network.create()

    fun provideMerchantLeadApi(network: NetworkModule): MerchantLeadApi = network.create()

    fun provideNoticeApi(network: NetworkModule): NoticeApi = network.create()

    fun providePasswordApi(network: NetworkModule): PasswordApi = network.create()

    fun providePersonalInfoApi(network: NetworkModule): PersonalInfoApi = network.create()

    fun providePosActivationApi(network: NetworkModule): PosActivationApi = network.create()

    fun provideRechargeApi(network: NetworkModule): RechargeApi = network.create()

    fun provideShoppingApi(network: NetworkModule): ShoppingApi = network.create()

    fun provideUserApi(network: NetworkModule): UserApi = network.create()

    fun provideVehicleRcApi(network: NetworkModule): VehicleRcApi = network.create()
}
