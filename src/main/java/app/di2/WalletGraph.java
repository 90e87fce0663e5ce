package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel;
import com.renreren.mahaepay_aeps.ui.balance.transfer.BalanceTransferViewModel;
import com.renreren.mahaepay_aeps.ui.btqr.BtQrViewModel;
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel;
import com.renreren.mahaepay_aeps.ui.cashIn.CashInHomeViewModel;
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel;
import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListViewModel;
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel;
import com.renreren.mahaepay_aeps.ui.qr.QrViewModel;
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel;

import java.util.Map;

import javax.inject.Provider;

import aeps.ApiRequestUseCase;
import api2.AccountApi;
import api2.CashWithdrawalApi;
import api2.CreditRequestApi;
import api2.IntraTransferApi;
import api2.MerchantApi;
import api2.TransactionStatusApi;
import api2.CollectMoneyApi;
import app.aeps.transaction.InitiateTransactionImpl;
import app.cashin2.DefaultCashInRepository;
import app.collect.money2.CollectMoneyTransactionUseCase;
import app.collectmoney.DefaultCollectMoneyRepository;
import app.domain.home.CreateTransactionUseCase;
import app.domain.home.MakeTransactionInfoUseCase;
import app.profile2.UserProfileUseCase;
import app.cashwithdrawal.DefaultCashWithdrawalRepository;
import app.credit.request2.CreditRequestUseCaseHolder;
import app.credit2.DefaultRequestCreditRepository;
import app.data.intra.DefaultIntraTransactionRepository;
import app.dratevan.DefaultDrateVanRepository;
import app.net.stream.OpenUrlStreamUseCase;
import app.settings.format.DateFormatOrThemeUseCase;
import app.transaction.RetailerTransactionUseCase;
import app.transaction.RetailerTransactionUseCaseHolder;
import app.transaction.SendReverseCreditOtpUseCase;
import app.transaction.status.TransactionStatusDelegate;
import app.transaction.status.TransactionStatusDelegateImps;
import app.transaction2.DefaultTransactionHistoryRepository;
import app.upi.BtQrUseCase;
import app.upi.UpdateUpiClickUseCase;
import app.upi.UpiDataUseCase;
import cashwithdrawal.CreditBalanceUseCase;
import cashwithdrawal2.CashWithdrawalHistoryUseCase;
import cashwithdrawal2.HistoryUseCaseHolder;
import credit.request.GetCreditRequestListUseCase;
import credit.request.UseCaseHolder;
import credit2.RequestCreditSendOtpUseCase;
import data.transaction.status.DefaultTransactionStatusRepository;
import distributor.RetailersWithBalanceUseCase;
import filepreview.FileDownloadDelegateImps;
import intra.transfer.IntraTransferChargesUseCase;
import intra.transfer.IntraTransferMerchantUseCase;
import intra.transfer.IntraTransferSendOtpUseCase;
import transaction.status.TransactionStatusUseCase;

/** The wallet ViewModels: credit, cash-in, settlement, transfers, QR. */
final class WalletGraph {
  private WalletGraph() {
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    // 6.1/6.2 add credit (addcredit helper)
    map.put(com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel(
        new UserProfileUseCase(s.homeRepository(), s.ioDispatcher()),
        new app.domain.home.CreditUseCase(s.homeRepository(), s.ioDispatcher()), s.sessionPreferences(),
        new payment.PaymentRepository(s.homeRepository(), s.ioDispatcher()),
        new IntraTransferChargesUseCase(intra(s), s.ioDispatcher()),
        new InitiateTransactionImpl(s.sessionPreferences(), new CreateTransactionUseCase(s.homeRepository(), s.ioDispatcher()),
            new UserProfileUseCase(s.homeRepository(), s.ioDispatcher()), new MakeTransactionInfoUseCase(s.homeRepository(), s.ioDispatcher())),
        s.homeViewModelDelegate()));
    map.put(CashInHomeViewModel.class.getName(), () -> new CashInHomeViewModel(s.sessionPreferences(),
        cashIn(s), new FileDownloadDelegateImps(new OpenUrlStreamUseCase(s.ioDispatcher()))));
    map.put(com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel(s.sessionPreferences(), new cashin.CashInBankListUseCase(cashIn(s), s.ioDispatcher()), new cashin.CashInDepositUseCase(s.single(app.certificate2.DefaultCertificateRepository.class, () -> new app.certificate2.DefaultCertificateRepository(s.api(api2.VehicleRcApi.class), s.contextHolder())), s.ioDispatcher()), DmtGraph.searchBankDelegate(s), CskGraph.imageUploader(s))); // 6.4 cash deposit (deposit helper)
    map.put(QrViewModel.class.getName(), () -> new QrViewModel(
        new UpiDataUseCase(s.homeRepository(), s.ioDispatcher()),
        new UpdateUpiClickUseCase(s.homeRepository(), s.ioDispatcher()), s.sessionPreferences()));
    map.put(BtQrViewModel.class.getName(), () -> new BtQrViewModel(
        new BtQrUseCase(s.homeRepository(), s.ioDispatcher()), s.sessionPreferences()));
    map.put(IntraTransferViewModel.class.getName(), () -> new IntraTransferViewModel(
        s.sessionPreferences(), new IntraTransferMerchantUseCase(intra(s), s.ioDispatcher()),
        new IntraTransferChargesUseCase(intra(s), s.ioDispatcher()),
        new CreditBalanceUseCase(cashWithdrawal(s), s.ioDispatcher()),
        new IntraTransferSendOtpUseCase(intra(s), s.ioDispatcher())));
    map.put(RequestCreditViewModel.class.getName(), () -> new RequestCreditViewModel(
        new UseCaseHolder(new GetCreditRequestListUseCase(credit(s), s.ioDispatcher())),
        new CreditRequestUseCaseHolder(
            new app.credit.request2.GetCreditRequestListUseCase(credit(s), s.ioDispatcher())),
        s.sessionPreferences(), new RequestCreditSendOtpUseCase(credit(s), s.ioDispatcher()),
        transactionStatus(s)));
    map.put(BalanceTransferViewModel.class.getName(), () -> new BalanceTransferViewModel(
        retailers(s), s.sessionPreferences()));
    map.put(DistributorListViewModel.class.getName(), () -> new DistributorListViewModel(
        retailers(s), s.sessionPreferences()));
    map.put(BalanceTransferHistoryViewModel.class.getName(), () -> new BalanceTransferHistoryViewModel(
        s.sessionPreferences(),
        new RetailerTransactionUseCaseHolder(new RetailerTransactionUseCase(transactions(s), s.ioDispatcher())),
        new SendReverseCreditOtpUseCase(transactions(s), s.ioDispatcher())));
    map.put(CashWithdrawalLimitHistoryViewModel.class.getName(), () -> new CashWithdrawalLimitHistoryViewModel(
        s.sessionPreferences(),
        new HistoryUseCaseHolder(new CashWithdrawalHistoryUseCase(cashWithdrawal(s), s.ioDispatcher())),
        new DateFormatOrThemeUseCase(s.ioDispatcher(), 0),
        new ApiRequestUseCase(s.single(Gson.class, Gson::new), s.ioDispatcher()), transactionStatus(s)));
    map.put(CollectMoneyHomeViewModel.class.getName(), () -> new CollectMoneyHomeViewModel(s.sessionPreferences(),
        new CollectMoneyTransactionUseCase(new DefaultCollectMoneyRepository(s.api(CollectMoneyApi.class),
            s.contextHolder()), s.ioDispatcher()),
        new InitiateTransactionImpl(s.sessionPreferences(),
            new CreateTransactionUseCase(s.homeRepository(), s.ioDispatcher()),
            new UserProfileUseCase(s.homeRepository(), s.ioDispatcher()),
            new MakeTransactionInfoUseCase(s.homeRepository(), s.ioDispatcher())),
        s.homeViewModelDelegate()));
    map.put(com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel(s.sessionPreferences(),
            new CreditBalanceUseCase(cashWithdrawal(s), s.ioDispatcher()),
            new cashwithdrawal.PaymentModeUseCase(cashWithdrawal(s), s.ioDispatcher()),
            new cashwithdrawal.AccountDetailsUseCase(cashWithdrawal(s), s.ioDispatcher()),
            new cashwithdrawal.CashWithdrawalVerifyUseCase(cashWithdrawal(s), s.ioDispatcher()),
            new cashwithdrawal.TransactionChargeUseCase(cashWithdrawal(s), s.ioDispatcher()),
            new cashwithdrawal.UpdateBankStatusUseCase(cashWithdrawal(s), s.ioDispatcher())));
    map.put(com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel(s.sessionPreferences(),
            new com.renreren.shared.domain.dmt.BankListPagingUseCase(
                new com.renreren.shared.domain.dmt.BankListUseCase(DmtGraph.dmtRepository(s), s.ioDispatcher())),
            new com.renreren.shared.domain.dmt.BranchListPagingUseCase(
                new com.renreren.shared.domain.dmt.BranchListUseCase(DmtGraph.dmtRepository(s), s.ioDispatcher())),
            new com.renreren.shared.domain.dmt.GetBranchByIfscUseCase(DmtGraph.dmtRepository(s), s.ioDispatcher()),
            new InitiateTransactionImpl(s.sessionPreferences(),
                new CreateTransactionUseCase(s.homeRepository(), s.ioDispatcher()),
                new UserProfileUseCase(s.homeRepository(), s.ioDispatcher()),
                new MakeTransactionInfoUseCase(s.homeRepository(), s.ioDispatcher())),
            new cashwithdrawal.CWLAddBankUseCase(cashWithdrawal(s), s.ioDispatcher())));
  }

  private static DefaultCashInRepository cashIn(AppComponentImpl s) {
    return s.single(DefaultCashInRepository.class,
        () -> new DefaultCashInRepository(s.api(AccountApi.class), s.contextHolder()));
  }

  private static DefaultIntraTransactionRepository intra(AppComponentImpl s) {
    return s.single(DefaultIntraTransactionRepository.class,
        () -> new DefaultIntraTransactionRepository(s.api(IntraTransferApi.class), s.contextHolder()));
  }

  private static DefaultCashWithdrawalRepository cashWithdrawal(AppComponentImpl s) {
    return s.single(DefaultCashWithdrawalRepository.class,
        () -> new DefaultCashWithdrawalRepository(s.api(CashWithdrawalApi.class), s.contextHolder()));
  }

  private static DefaultRequestCreditRepository credit(AppComponentImpl s) {
    return s.single(DefaultRequestCreditRepository.class,
        () -> new DefaultRequestCreditRepository(s.api(CreditRequestApi.class), s.contextHolder()));
  }

  private static DefaultTransactionHistoryRepository transactions(AppComponentImpl s) {
    return s.single(DefaultTransactionHistoryRepository.class,
        () -> new DefaultTransactionHistoryRepository(s.api(MerchantApi.class), s.contextHolder()));
  }

  private static RetailersWithBalanceUseCase retailers(AppComponentImpl s) {
    return new RetailersWithBalanceUseCase(
        s.single(DefaultDrateVanRepository.class,
            () -> new DefaultDrateVanRepository(s.api(MerchantApi.class), s.contextHolder())),
        s.sessionPreferences(), s.ioDispatcher());
  }

  private static TransactionStatusDelegate transactionStatus(AppComponentImpl s) {
    return new TransactionStatusDelegateImps(new TransactionStatusUseCase(
        s.single(DefaultTransactionStatusRepository.class,
            () -> new DefaultTransactionStatusRepository(s.api(TransactionStatusApi.class), s.contextHolder())),
        s.ioDispatcher()), s.sessionPreferences());
  }
}
