package app.di2;

import androidx.lifecycle.ViewModel;
import app.recharge.data.DefaultRechargeRepository;
import app.bbps.repository.DefaultBbpsRepository;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The shared steps (transaction PIN, OTP, receipt, PDF preview, transaction types) and the
 * recharge and bill jobs. The use cases of other areas that VerifyPIN and Otp run are built over
 * those areas' repositories, each made once per graph under its own class.
 */
final class StepsGraph {
  private StepsGraph() {
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    CoroutineDispatcher io = s.ioDispatcher();

    map.put(com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINViewModel(
            new credit2.ApproveRejectCreditRequestUseCase(creditRepo(s), io),
            new app.cms.VerifyPinUseCase(cmsRepo(s), io),
            new app.gold2.GoldBuyOrderUseCase(goldRepo(s), io),
            new gold.sell.GoldSellOrderUseCase(goldRepo(s), io),
            new com.renreren.shared.domain.dmt.addBeneficiary.DmtVerifyBeneficiaryOtpUseCase(
                s.sessionPreferences(), dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.transfer.ConfirmAmountUseCase(
                s.sessionPreferences(), dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.receipt.TryWithConfirmAmountUseCase(
                s.sessionPreferences(), dmtRepo(s), io),
            new valmebex.TaltazoIssueTagUseCase(fastRepo(s), io),
            new valmebex.BrilaVexUseCase(fastRepo(s), io),
            new recharge.DoRechargeUseCase(rechargeRepo(s), io),
            new app.electricity.ElectricityPaymentUseCase(rechargeRepo(s), io),
            new app.insurance.usecase.LicBillPayUseCase(rechargeRepo(s), io),
            new app.bbps.DoPaymentUseCase(bbpsRepo(s), io),
            new app.quaritec.usecase.PurchaseShoppingOrderUseCase(shopRepo(s), io),
            new app.transaction.BalanceSendUseCase(txnRepo(s), io),
            new intra.transfer.IntraTransferVerifyOtpUseCase(intraRepo(s), io),
            new cashwithdrawal.CashWithdrawalVerifyUseCase(cwRepo(s), io),
            s.themeSource()));

    map.put(com.renreren.mahaepay_aeps.ui.otp.OtpViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.otp.OtpViewModel(
            s.sessionPreferences(),
            new cashwithdrawal.CWLAddBankUseCase(cwRepo(s), io),
            new cashwithdrawal.CashWithdrawalVerifyUseCase(cwRepo(s), io),
            new domain.gold.login.GoldVerifyOtpUseCase(goldRepo(s), io),
            new domain.gold.login.GoldResendOtpUseCase(goldRepo(s), io),
            new com.renreren.shared.domain.dmt.otp.DmtLoginVerifyOtpUseCase(dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.otp.DmtLoginResendOtpUseCase(dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.registerOtherBank.VerifyOtherBankOtpUseCase(dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.registerOtherBank.ResentOtpRegisterOtherBankUseCase(
                dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.addBeneficiary.DmtVerifyBeneficiaryOtpUseCase(
                s.sessionPreferences(), dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.addBeneficiary.AddBeneficiaryResendOtpUseCase(dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.addBeneficiary.ConfirmVerifiedBeneficiaryUseCase(
                dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.refund.RefundSendOtpUseCase(dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.deleteBeneficiary.VerifyDeleteBeneficiaryUseCase(
                dmtRepo(s), io),
            new com.renreren.shared.domain.dmt.deleteBeneficiary.ResentOtpDeleteBeneficiaryUseCase(
                dmtRepo(s), io),
            new app.transaction.ResendReverseCreditOtpUseCase(txnRepo(s), io),
            new app.transaction.CreditReverseVerifyOtpUseCase(txnRepo(s), io),
            new intra.transfer.IntraTransferResendOtpUseCase(intraRepo(s), io),
            new intra.transfer.IntraTransferVerifyOtpUseCase(intraRepo(s), io),
            new credit2.RequestCreditResendOtpUseCase(creditRepo(s), io),
            new credit2.ApproveRejectCreditRequestUseCase(creditRepo(s), io)));

    map.put(com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel(
            new domain.ReceiptRepository(s.single(app.receipt.data.DefaultReceiptRepository.class,
                () -> new app.receipt.data.DefaultReceiptRepository(
                    s.api(app.data.RemoteDataSource.class), s.contextHolder())), io),
            s.sessionPreferences()));
    map.put(com.renreren.mahaepay_aeps.ui.file.download.PdfPreviewViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.file.download.PdfPreviewViewModel(
            new filepreview.FileDownloadDelegateImps(new app.net.stream.OpenUrlStreamUseCase(io))));
    map.put(com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel(
            s.sessionPreferences(), new app.transaction.TransactionTypeUseCase(txnRepo(s), io)));

    // Recharge and bill jobs.
    map.put(com.renreren.mahaepay_aeps.ui.recharge.mobile.MobileRechargeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.mobile.MobileRechargeViewModel(
            s.sessionPreferences(), new recharge.RechargeOperatorDetailsUseCase(rechargeRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.dth.DthRechargeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.dth.DthRechargeViewModel(
            s.sessionPreferences(), new recharge.RechargeOperatorDetailsUseCase(rechargeRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel(
            s.sessionPreferences(), rechargeRepo(s)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel(
            s.sessionPreferences(), new recharge.RechargeCircleUseCase(rechargeRepo(s), io),
            new recharge.RechargePayeeIdUseCase(rechargeRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel(
            s.sessionPreferences(), new app.electricity.ElectricityStatesUseCase(rechargeRepo(s), io),
            new app.electricity.ElectricityProvidersUseCase(rechargeRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel(
            s.sessionPreferences(), new app.electricity.GenerateBillUseCase(rechargeRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel(
            new app.insurance.usecase.LicProviderUseCase(rechargeRepo(s), io),
            new app.insurance.usecase.LicDetailsUseCase(rechargeRepo(s), io), s.sessionPreferences()));
    map.put(com.renreren.mahaepay_aeps.ui.bbps.BbpsHomeViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.bbps.BbpsHomeViewModel(
            s.sessionPreferences(), new app.bbps.BillPaymentUtilityUseCase(bbpsRepo(s), io)));
    map.put(com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel.class.getName(),
        () -> new com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel(
            s.sessionPreferences(), new app.bbps.BillPaymentUtilityUseCase(bbpsRepo(s), io),
            new app.bbps.BillPaymentProvidersUseCase(bbpsRepo(s), io),
            new app.bbps.InitPaymentUseCase(bbpsRepo(s), io),
            new app.bbps.BillerAvailabilityUseCase(bbpsRepo(s), io)));
  }

  static DefaultRechargeRepository rechargeRepo(AppComponentImpl s) {
    return s.single(DefaultRechargeRepository.class,
        () -> new DefaultRechargeRepository(s.api(api2.RechargeApi.class), s.contextHolder()));
  }

  static DefaultBbpsRepository bbpsRepo(AppComponentImpl s) {
    return s.single(DefaultBbpsRepository.class,
        () -> new DefaultBbpsRepository(s.api(api2.BbpsApi.class), s.contextHolder()));
  }

  static taltazo.DefaultFastRepository fastRepo(AppComponentImpl s) {
    return s.single(taltazo.DefaultFastRepository.class,
        () -> new taltazo.DefaultFastRepository(s.api(api2.TaltazoApi.class), s.contextHolder()));
  }

  // The other areas' repositories, under the class keys their own graphs use.

  private static app.credit2.DefaultRequestCreditRepository creditRepo(AppComponentImpl s) {
    return s.single(app.credit2.DefaultRequestCreditRepository.class,
        () -> new app.credit2.DefaultRequestCreditRepository(s.api(api2.CreditRequestApi.class),
            s.contextHolder()));
  }

  private static cms.repository.DefaultCMSRepository cmsRepo(AppComponentImpl s) {
    return s.single(cms.repository.DefaultCMSRepository.class,
        () -> new cms.repository.DefaultCMSRepository(s.api(api2.CmsApi.class), s.contextHolder()));
  }

  private static app.gold.DefaultGoldRepository goldRepo(AppComponentImpl s) {
    return s.single(app.gold.DefaultGoldRepository.class,
        () -> new app.gold.DefaultGoldRepository(s.api(api2.GoldApi.class), s.contextHolder()));
  }

  private static app.dmt.DefaultDmtRepository dmtRepo(AppComponentImpl s) {
    return s.single(app.dmt.DefaultDmtRepository.class,
        () -> new app.dmt.DefaultDmtRepository(s.api(api2.DmtApi.class), s.contextHolder()));
  }

  private static app.belmera.DefaultQuaritecRepository shopRepo(AppComponentImpl s) {
    return s.single(app.belmera.DefaultQuaritecRepository.class,
        () -> new app.belmera.DefaultQuaritecRepository(s.api(api2.ShoppingApi.class), s.contextHolder()));
  }

  private static app.transaction2.DefaultTransactionHistoryRepository txnRepo(AppComponentImpl s) {
    return s.single(app.transaction2.DefaultTransactionHistoryRepository.class,
        () -> new app.transaction2.DefaultTransactionHistoryRepository(s.api(api2.MerchantApi.class),
            s.contextHolder()));
  }

  private static app.data.intra.DefaultIntraTransactionRepository intraRepo(AppComponentImpl s) {
    return s.single(app.data.intra.DefaultIntraTransactionRepository.class,
        () -> new app.data.intra.DefaultIntraTransactionRepository(s.api(api2.IntraTransferApi.class),
            s.contextHolder()));
  }

  private static app.cashwithdrawal.DefaultCashWithdrawalRepository cwRepo(AppComponentImpl s) {
    return s.single(app.cashwithdrawal.DefaultCashWithdrawalRepository.class,
        () -> new app.cashwithdrawal.DefaultCashWithdrawalRepository(s.api(api2.CashWithdrawalApi.class),
            s.contextHolder()));
  }
}
