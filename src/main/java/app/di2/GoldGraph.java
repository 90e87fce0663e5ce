package app.di2;

import androidx.lifecycle.ViewModel;
import api2.DmtApi;
import api2.FileUploadApi;
import api2.GoldApi;
import api2.TaltazoApi;
import api2.TaltazoStateApi;
import api2.UmangApi;
import api2.VehicleRcApi;
import aeps.ApiRequestUseCase;
import app.bank.search.SearchBankDelegateImpl;
import app.certificate2.DefaultCertificateRepository;
import app.dmt.DefaultDmtRepository;
import app.document.type.DocumentTypeDelegateImpl;
import app.domain.GetRelationShipsUseCase;
import app.domain.documenttype.DocumentTypeUseCase;
import app.gold.DefaultGoldRepository;
import app.gold.kyc.GoldUploadKycDocUseCase;
import app.gold.passbook.GetOrderDetailsUseCase;
import app.gold.passbook.GoldPassBookUseCase;
import app.gold.passbook.UseCaseHolder;
import app.gold.register.GoldRegisterCustomerUseCase;
import app.gold.upi.GoldUpiValidationUseCase;
import app.relationship.RelationShipDelegateImpl;
import app.taltazo.otp.TaltazoOtpDelegate;
import app.umang2.UmangDataUseCase;
import app.umang2.UmangHistoryRepository;
import app.umang2.UmangHistoryUseCase;
import app.upload.DynamicFileUploadUseCase;
import app.upload.data.DefaultS3UploadRepository;
import com.google.gson.Gson;
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel;
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel;
import app.gold2.GetEstimateCostBuyUseCase;
import app.gold2.GetGoldBalanceUseCase;
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel;
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel;
import com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails.GoldOrderDetailsViewModel;
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianViewModel;
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterViewModel;
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegistrationSuccessViewModel;
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel;
import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel;
import com.renreren.mahaepay_aeps.ui.gold.sell.GoldSellViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.BrilaVexViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoBuyViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.otp.TaltazoOtpViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel;
import com.renreren.mahaepay_aeps.ui.taltazo.recharge.BrilaVexAmountViewModel;
import com.renreren.mahaepay_aeps.ui.umang.UmangViewModel;
import com.renreren.mahaepay_aeps.ui.umang.history.UmangHistoryViewModel;
import com.renreren.shared.domain.dmt.BankListPagingUseCase;
import com.renreren.shared.domain.dmt.BankListUseCase;
import com.renreren.shared.domain.dmt.BranchListPagingUseCase;
import com.renreren.shared.domain.dmt.BranchListUseCase;
import com.renreren.shared.domain.dmt.GetBranchByIfscUseCase;
import domain.gold.login.GoldCustomerDetailsUseCase;
import domain.gold.login.GoldRequestOtpUseCase;
import gold.GetBullionDetailsUseCase;
import gold.sell.GetEstimateCostSellUseCase;
import java.util.Map;
import javax.inject.Provider;
import taltazo.DefaultFastRepository;
import taltazo.DefaultTaltazoStateRepository;
import umang.DefaultUmangRepository;
import valmebex.CheckCustomerUseCase;
import valmebex.CustomerOnboardUseCase;
import valmebex.RcUploadUseCase;
import valmebex.TaltazoCustomerUseCase;
import valmebex.TaltazoOtpVerifyUseCase;
import valmebex.TaltazoRequestOtpUseCase;
import valmebex.TaltazoStateUseCase;
import valmebex.TaltazoTagCheckUseCase;

/** FASTag (Taltazo), government services (UMANG) and digital gold: their ViewModels. */
final class GoldGraph {
  private GoldGraph() {}

  static DefaultGoldRepository goldService(AppComponentImpl s) {
    return s.single(DefaultGoldRepository.class,
        () -> new DefaultGoldRepository(s.api(GoldApi.class), s.contextHolder()));
  }

  static DefaultFastRepository fastRepository(AppComponentImpl s) {
    return s.single(DefaultFastRepository.class,
        () -> new DefaultFastRepository(s.api(TaltazoApi.class), s.contextHolder()));
  }

  static DefaultUmangRepository umangRepository(AppComponentImpl s) {
    return s.single(DefaultUmangRepository.class,
        () -> new DefaultUmangRepository(s.api(UmangApi.class), s.contextHolder()));
  }

  static DefaultDmtRepository dmtRepository(AppComponentImpl s) {
    return s.single(DefaultDmtRepository.class,
        () -> new DefaultDmtRepository(s.api(DmtApi.class), s.contextHolder()));
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    // FASTag
    map.put(TaltazoViewModel.class.getName(), TaltazoViewModel::new);
    map.put(BrilaVexViewModel.class.getName(), () -> new BrilaVexViewModel(s.sessionPreferences(),
        new TaltazoTagCheckUseCase(fastRepository(s), s.ioDispatcher())));
    map.put(TaltazoBuyViewModel.class.getName(), () -> new TaltazoBuyViewModel(s.sessionPreferences(),
        new CheckCustomerUseCase(fastRepository(s), s.ioDispatcher())));
    map.put(BrilaVexAmountViewModel.class.getName(),
        () -> new BrilaVexAmountViewModel(s.sessionPreferences()));
    map.put(RCInfoViewModel.class.getName(), () -> new RCInfoViewModel(new RcUploadUseCase(
        new DefaultCertificateRepository(s.api(VehicleRcApi.class), s.contextHolder()),
        s.ioDispatcher()), s.sessionPreferences()));
    map.put(PersonalInformationViewModel.class.getName(), () -> new PersonalInformationViewModel(
        new TaltazoCustomerUseCase(fastRepository(s), s.ioDispatcher()),
        new CustomerOnboardUseCase(fastRepository(s), s.ioDispatcher()),
        new TaltazoStateUseCase(new DefaultTaltazoStateRepository(s.api(TaltazoStateApi.class),
            s.contextHolder()), s.ioDispatcher()),
        s.sessionPreferences()));
    map.put(TaltazoOtpViewModel.class.getName(), () -> new TaltazoOtpViewModel(new TaltazoOtpDelegate(
        new TaltazoOtpVerifyUseCase(fastRepository(s), s.ioDispatcher()),
        new TaltazoRequestOtpUseCase(fastRepository(s), s.ioDispatcher()), s.sessionPreferences())));
    // Government services
    map.put(UmangViewModel.class.getName(), () -> new UmangViewModel(
        new UmangDataUseCase(umangRepository(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(UmangHistoryViewModel.class.getName(), () -> new UmangHistoryViewModel(
        s.sessionPreferences(), new ApiRequestUseCase(s.single(Gson.class, Gson::new), s.ioDispatcher()),
        new UmangHistoryRepository(new UmangHistoryUseCase(umangRepository(s), s.sessionPreferences(),
            s.ioDispatcher()))));
    // Digital gold
    map.put(BelvoNorViewModel.class.getName(), () -> new BelvoNorViewModel(s.sessionPreferences(),
        new GoldRequestOtpUseCase(goldService(s), s.ioDispatcher())));
    map.put(GoldHomeViewModel.class.getName(), () -> new GoldHomeViewModel(
        new GetBullionDetailsUseCase(goldService(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(GoldBuyViewModel.class.getName(), () -> new GoldBuyViewModel(
        new GetGoldBalanceUseCase(goldService(s), s.ioDispatcher()),
        new GetEstimateCostBuyUseCase(goldService(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(GoldSellViewModel.class.getName(), () -> new GoldSellViewModel(
        new GetEstimateCostSellUseCase(goldService(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(GoldPassBookViewModel.class.getName(), () -> new GoldPassBookViewModel(s.sessionPreferences(),
        new UseCaseHolder(new GoldPassBookUseCase(goldService(s), s.ioDispatcher())),
        app.interceptor.AppSettings.Companion.load(s.context()).get("portal.url")));
    map.put(GoldOrderDetailsViewModel.class.getName(), () -> new GoldOrderDetailsViewModel(
        new GetOrderDetailsUseCase(goldService(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(GoldRegisterViewModel.class.getName(), () -> new GoldRegisterViewModel(s.sessionPreferences(),
        new GoldCustomerDetailsUseCase(goldService(s), s.ioDispatcher())));
    map.put(GoldRegistrationSuccessViewModel.class.getName(), GoldRegistrationSuccessViewModel::new);
    map.put(GoldRegisterGuardianViewModel.class.getName(), () -> new GoldRegisterGuardianViewModel(
        s.sessionPreferences(), new GoldRegisterCustomerUseCase(goldService(s), s.ioDispatcher()),
        new RelationShipDelegateImpl(new GetRelationShipsUseCase(s.homeRepository(), s.ioDispatcher()),
            s.sessionPreferences())));
    map.put(GoldRegisterAddBankViewModel.class.getName(), () -> new GoldRegisterAddBankViewModel(
        s.sessionPreferences(), new GoldUpiValidationUseCase(goldService(s), s.ioDispatcher()),
        new SearchBankDelegateImpl(
            new BankListPagingUseCase(new BankListUseCase(dmtRepository(s), s.ioDispatcher())),
            new BranchListPagingUseCase(new BranchListUseCase(dmtRepository(s), s.ioDispatcher())),
            new GetBranchByIfscUseCase(dmtRepository(s), s.ioDispatcher()), s.sessionPreferences())));
    map.put(SysaTroRegisterViewModel.class.getName(), () -> new SysaTroRegisterViewModel(
        new GoldUploadKycDocUseCase(goldService(s), s.ioDispatcher()),
        new DynamicFileUploadUseCase(new DefaultS3UploadRepository(s.api(FileUploadApi.class),
            s.contextHolder()), s.ioDispatcher()),
        new GoldRegisterCustomerUseCase(goldService(s), s.ioDispatcher()), s.sessionPreferences(),
        new DocumentTypeDelegateImpl(s.sessionPreferences(),
            new DocumentTypeUseCase(s.homeRepository(), s.ioDispatcher()))));
  }
}
