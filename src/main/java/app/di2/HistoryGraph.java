package app.di2;

import androidx.lifecycle.ViewModel;
import aeps.AepsBankListUseCase;
import aeps.AepsBankPartnerListUseCase;
import aeps.AepsCashWithdrawalUseCase;
import aeps.ApiRequestUseCase;
import aeps.BalanceEnquiryUseCase;
import aeps.CreateRequestUseCase;
import aeps.MiniStatementUseCase;
import aeps.service.DefaultAepsRepository;
import api2.AepsApi;
import api2.MerchantApi;
import api2.MerchantDashboardApi;
import api2.PointsApi;
import api2.TransactionStatusApi;
import app.aeps.transaction.InitiateTransactionImpl;
import app.business.api.BusinessDashboardRepository;
import app.credit.CreditBalanceUseCase;
import app.credit.CreditLedgerHistoryUseCase;
import app.domain.home.CreateTransactionUseCase;
import app.domain.home.MakeTransactionInfoUseCase;
import app.dratevan.DefaultDrateVanRepository;
import app.interceptor.AesStringCipher;
import app.interceptor.AppSettings;
import app.interceptor.StringCipher;
import app.profile2.UserProfileUseCase;
import app.transaction.TransactionHistoryListUseCase;
import app.transaction.UseCaseHolder;
import app.transaction.status.TransactionStatusDelegateImps;
import app.transaction2.DefaultTransactionHistoryRepository;
import com.google.gson.Gson;
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel;
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel;
import com.renreren.mahaepay_aeps.ui.business.dashboard.BusinessDashboardViewModel;
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel;
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel;
import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel;
import credit.DefaultCreditLedgerRepository;
import dashboard.usecase.BusinessCashInUseCase;
import dashboard.usecase.BusinessEarningsUseCase;
import dashboard.usecase.BusinessMerchantsUseCase;
import dashboard.usecase.BusinessOverviewUseCase;
import dashboard.usecase.BusinessTopMerchantsUseCase;
import dashboard.usecase.BusinessTransactionsUseCase;
import data.transaction.status.DefaultTransactionStatusRepository;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import profile.DefaultProfileDelegate;
import retailer.history.DrateVanListUseCase;
import retailer.history.DrateVanUseCaseHolder;
import transaction.status.TransactionStatusUseCase;

/**
 * Transaction history, credit ledger, business dashboard, retailer history and AEPS.
 */
final class HistoryGraph {
  private HistoryGraph() {
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    CoroutineDispatcher io = s.ioDispatcher();

    map.put(TransactionHistoryViewModel.class.getName(), () -> new TransactionHistoryViewModel(
        new UseCaseHolder(new TransactionHistoryListUseCase(transactions(s), s.sessionPreferences(), io)),
        s.sessionPreferences(), apiRequest(s),
        new TransactionStatusDelegateImps(new TransactionStatusUseCase(
            s.single(DefaultTransactionStatusRepository.class,
                () -> new DefaultTransactionStatusRepository(s.api(TransactionStatusApi.class),
                    s.contextHolder())), io), s.sessionPreferences())));

    map.put(CreditLedgerViewModel.class.getName(), () -> new CreditLedgerViewModel(
        s.sessionPreferences(), new CreditBalanceUseCase(points(s), io), reportRequest(s),
        new app.credit.UseCaseHolder(new CreditLedgerHistoryUseCase(points(s), s.sessionPreferences(), io))));

    map.put(BusinessDashboardViewModel.class.getName(), () -> new BusinessDashboardViewModel(
        new BusinessTransactionsUseCase(business(s), io), new BusinessEarningsUseCase(business(s), io),
        new BusinessOverviewUseCase(business(s), io), new BusinessTopMerchantsUseCase(business(s), io),
        new BusinessCashInUseCase(business(s), io), new BusinessMerchantsUseCase(business(s), io),
        s.sessionPreferences()));

    map.put(RetailerTransactionHistoryViewModel.class.getName(), () -> new RetailerTransactionHistoryViewModel(
        new DrateVanUseCaseHolder(new DrateVanListUseCase(
            s.single(DefaultDrateVanRepository.class,
                () -> new DefaultDrateVanRepository(s.api(MerchantApi.class), s.contextHolder())),
            s.sessionPreferences(), io)),
        s.sessionPreferences(), reportRequest(s), new DefaultProfileDelegate()));

    map.put(AepsHomeViewModel.class.getName(), () -> new AepsHomeViewModel(
        new AepsBankListUseCase(aeps(s), io), new AepsBankPartnerListUseCase(aeps(s), io),
        s.sessionPreferences()));

    map.put(CaptureBiometricViewModel.class.getName(), () -> new CaptureBiometricViewModel(
        (android.app.Application) s.context().getApplicationContext(), apiRequest(s),
        new BalanceEnquiryUseCase(aeps(s), gson(s), io),
        new AepsCashWithdrawalUseCase(aeps(s), gson(s), io),
        new MiniStatementUseCase(aeps(s), gson(s), io),
        s.sessionPreferences(),
        new InitiateTransactionImpl(s.sessionPreferences(),
            new CreateTransactionUseCase(s.homeRepository(), io),
            new UserProfileUseCase(s.homeRepository(), io),
            new MakeTransactionInfoUseCase(s.homeRepository(), io)),
        s.themeSource()));
  }

  private static Gson gson(AppComponentImpl s) {
    return s.single(Gson.class, Gson::new);
  }

  private static ApiRequestUseCase apiRequest(AppComponentImpl s) {
    return new ApiRequestUseCase(gson(s), s.ioDispatcher());
  }

  /** The report-download address builder, against the program's api.url setting. */
  private static CreateRequestUseCase reportRequest(AppComponentImpl s) {
    AppSettings settings = AppSettings.Companion.load(s.context());
    return new CreateRequestUseCase(s.single(StringCipher.class, () -> new AesStringCipher(settings)),
        s.ioDispatcher(), settings.get(AppSettings.API_URL));
  }

  private static DefaultTransactionHistoryRepository transactions(AppComponentImpl s) {
    return s.single(DefaultTransactionHistoryRepository.class,
        () -> new DefaultTransactionHistoryRepository(s.api(MerchantApi.class), s.contextHolder()));
  }

  private static DefaultCreditLedgerRepository points(AppComponentImpl s) {
    return s.single(DefaultCreditLedgerRepository.class,
        () -> new DefaultCreditLedgerRepository(s.api(PointsApi.class), s.contextHolder()));
  }

  private static BusinessDashboardRepository business(AppComponentImpl s) {
    return s.single(BusinessDashboardRepository.class,
        () -> new BusinessDashboardRepository(s.api(MerchantDashboardApi.class), s.contextHolder()));
  }

  private static DefaultAepsRepository aeps(AppComponentImpl s) {
    return s.single(DefaultAepsRepository.class,
        () -> new DefaultAepsRepository(s.api(AepsApi.class), s.contextHolder()));
  }
}
