package app.di2;

import androidx.lifecycle.ViewModel;
import api.DefaultKhataRepository;
import app.belmera.DefaultQuaritecRepository;
import app.cms.CmsAmountDetailsUseCase;
import app.cms.CmsOtpVerifyUseCase;
import app.cms.MerchantDetailsUseCase;
import app.cms.MerchantListUseCase;
import app.image.upload.DefaultImageUploader;
import app.imageupload.DefaultImageUploadRepository;
import app.insurance.AddInsuranceUserUseCase;
import app.insurance.InsuranceHomeUseCase;
import app.interceptor.AesStringCipher;
import app.interceptor.AppSettings;
import app.interceptor.StringCipher;
import app.khata.KhataDueDateReminderUseCase;
import app.khata.KhataPaymentReminderUseCase;
import app.otp.OtpPinViewModelDelegateImpl;
import app.pin3.DefaultPinRepository;
import app.quaritec.usecase.GetAddAddressCase;
import app.quaritec.usecase.GetAddressUseCase;
import app.quaritec.usecase.GetHistoryUseCase;
import app.quaritec.usecase.GetPurchasedOrderReceiptUseCase;
import app.quaritec.usecase.GetShoppingCategoriesUseCase;
import app.quaritec.usecase.GetShoppingProductsUseCase;
import app.quaritec.usecase.GetShoppingStatesUseCase;
import app.quaritec.usecase.HistoryHolder;
import app.quaritec.usecase.ValidateShoppingOrderUseCase;
import cms.repository.DefaultCMSRepository;
import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsViewModel;
import com.renreren.mahaepay_aeps.ui.cms.CMSMerchantSelectionViewModel;
import com.renreren.mahaepay_aeps.ui.cms.amount.CMSAmountViewModel;
import com.renreren.mahaepay_aeps.ui.cms.otp.CMSOTViewModel;
import com.renreren.mahaepay_aeps.ui.cms.webview.CMSWebViewViewModel;
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel;
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceWebViewViewModel;
import com.renreren.mahaepay_aeps.ui.insurance.kotak.KotakDashboardViewModel;
import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel;
import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel;
import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel;
import com.renreren.mahaepay_aeps.ui.khata.customer.txns.CreateKhataTxnViewModel;
import com.renreren.mahaepay_aeps.ui.pos.POSActivateViewModel;
import com.renreren.mahaepay_aeps.ui.pos.download.DownloadManualViewModel;
import com.renreren.mahaepay_aeps.ui.pos.success.POSSuccessViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.address.state.StateViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.category.QuaritecCategoryViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.order.detail.OrderDetailViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.product.QuaritecProductViewModel;
import com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel;
import insurance.data.DefaultInsuranceRepository;
import java.util.Map;
import javax.inject.Provider;
import khata.AddKhataCustomerUseCase;
import khata.AddKhataUseCase;
import khata.CreateKhataTxnUseCase;
import khata.EditKhataCustomerUseCase;
import khata.EditKhataTxnUseCase;
import khata.EditKhataUseCase;
import khata.SetDefaultKhataUseCase;
import khata.list.KhataListUseCase;
import khata.list.KhataListUseCaseHolder;
import pin.PinOtpResendUseCase;
import pos.device.ActivatePosDeviceUseCase;
import pos.device.ActivePosDeviceListUseCase;
import pos.device.CheckSerialNumberUseCase;
import pos.device.GetDeviceTypeManualUseCase;
import pos.repository.DefaultPosRepository;

/**
 * The ViewModels of CMS collection, POS activation, shopping, insurance and khata book,
 * with the repositories they share.
 */
final class CskGraph {
  private CskGraph() {}

  static DefaultCMSRepository cms(AppComponentImpl s) {
    return s.single(DefaultCMSRepository.class,
        () -> new DefaultCMSRepository(s.api(api2.CmsApi.class), s.contextHolder()));
  }

  static DefaultQuaritecRepository shop(AppComponentImpl s) {
    return s.single(DefaultQuaritecRepository.class,
        () -> new DefaultQuaritecRepository(s.api(api2.ShoppingApi.class), s.contextHolder()));
  }

  static DefaultKhataRepository khata(AppComponentImpl s) {
    return s.single(DefaultKhataRepository.class,
        () -> new DefaultKhataRepository(s.api(api2.KhataBookApi.class), s.contextHolder()));
  }

  static DefaultPosRepository pos(AppComponentImpl s) {
    return s.single(DefaultPosRepository.class,
        () -> new DefaultPosRepository(s.api(api2.PosActivationApi.class), s.contextHolder()));
  }

  static DefaultInsuranceRepository insurance(AppComponentImpl s) {
    return s.single(DefaultInsuranceRepository.class,
        () -> new DefaultInsuranceRepository(s.api(api2.InsuranceApi.class), s.contextHolder()));
  }

  static DefaultPinRepository pin(AppComponentImpl s) {
    return s.single(DefaultPinRepository.class,
        () -> new DefaultPinRepository(s.api(api2.UserApi.class), s.contextHolder()));
  }

  static DefaultImageUploader imageUploader(AppComponentImpl s) {
    return new DefaultImageUploader(new DefaultImageUploadRepository(
        s.api(api2.ImageUploadApi.class), s.contextHolder()), s.sessionPreferences(), s.ioDispatcher());
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    // CMS collection
    map.put(CMSMerchantSelectionViewModel.class.getName(), () -> new CMSMerchantSelectionViewModel(
        s.sessionPreferences(), new MerchantListUseCase(cms(s), s.ioDispatcher())));
    map.put(CMSDetailsViewModel.class.getName(), () -> new CMSDetailsViewModel(
        new MerchantDetailsUseCase(cms(s), s.ioDispatcher()), s.sessionPreferences(),
        new CmsAmountDetailsUseCase(cms(s), s.ioDispatcher())));
    map.put(CMSAmountViewModel.class.getName(), () -> new CMSAmountViewModel(s.sessionPreferences()));
    map.put(CMSWebViewViewModel.class.getName(), () -> new CMSWebViewViewModel(
        new domain.ReceiptRepository(s.single(app.receipt.data.DefaultReceiptRepository.class,
            () -> new app.receipt.data.DefaultReceiptRepository(
                s.api(app.data.RemoteDataSource.class), s.contextHolder())), s.ioDispatcher()),
        s.sessionPreferences(),
        s.single(StringCipher.class, () -> new AesStringCipher(AppSettings.Companion.load(s.context())))));
    map.put(CMSOTViewModel.class.getName(), () -> new CMSOTViewModel(new OtpPinViewModelDelegateImpl(
        new CmsOtpVerifyUseCase(cms(s), s.ioDispatcher()),
        new PinOtpResendUseCase(pin(s), s.ioDispatcher()), s.sessionPreferences())));
    // POS activation and device manuals
    map.put(POSActivateViewModel.class.getName(), () -> new POSActivateViewModel(s.sessionPreferences(),
        new ActivePosDeviceListUseCase(pos(s), s.ioDispatcher()),
        new CheckSerialNumberUseCase(pos(s), s.ioDispatcher()),
        new ActivatePosDeviceUseCase(pos(s), s.ioDispatcher())));
    map.put(POSSuccessViewModel.class.getName(), POSSuccessViewModel::new);
    map.put(DownloadManualViewModel.class.getName(), () -> new DownloadManualViewModel(
        new GetDeviceTypeManualUseCase(pos(s), s.ioDispatcher()), s.sessionPreferences()));
    // Shopping
    map.put(QuaritecCategoryViewModel.class.getName(), () -> new QuaritecCategoryViewModel(
        new GetShoppingCategoriesUseCase(shop(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(QuaritecProductViewModel.class.getName(), () -> new QuaritecProductViewModel(
        new GetShoppingProductsUseCase(shop(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(QuaritecProductDetailsViewModel.class.getName(), () -> new QuaritecProductDetailsViewModel(
        new ValidateShoppingOrderUseCase(shop(s), s.ioDispatcher()),
        new GetAddressUseCase(shop(s), s.ioDispatcher()),
        new GetAddAddressCase(shop(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(AddressViewModel.class.getName(), () -> new AddressViewModel(
        new GetAddAddressCase(shop(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(StateViewModel.class.getName(), () -> new StateViewModel(s.sessionPreferences(),
        new GetShoppingStatesUseCase(shop(s), s.ioDispatcher())));
    map.put(QuaritecHistoryViewModel.class.getName(), () -> new QuaritecHistoryViewModel(
        s.sessionPreferences(), new HistoryHolder(new GetHistoryUseCase(shop(s), s.ioDispatcher()))));
    map.put(OrderDetailViewModel.class.getName(), () -> new OrderDetailViewModel(
        new GetPurchasedOrderReceiptUseCase(shop(s), s.ioDispatcher()), s.sessionPreferences()));
    // Insurance
    map.put(InsuranceHomeViewModel.class.getName(), () -> new InsuranceHomeViewModel(
        s.sessionPreferences(), new InsuranceHomeUseCase(insurance(s), s.ioDispatcher()),
        new AddInsuranceUserUseCase(insurance(s), s.ioDispatcher())));
    map.put(InsuranceWebViewViewModel.class.getName(), () -> new InsuranceWebViewViewModel(
        new AddInsuranceUserUseCase(insurance(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(KotakDashboardViewModel.class.getName(), KotakDashboardViewModel::new);
    // Khata book
    map.put(AddKhataViewModel.class.getName(), () -> new AddKhataViewModel(s.sessionPreferences(),
        new KhataListUseCaseHolder(new KhataListUseCase(khata(s), s.sessionPreferences(), s.ioDispatcher())),
        new AddKhataUseCase(khata(s), s.ioDispatcher()), new EditKhataUseCase(khata(s), s.ioDispatcher()),
        new SetDefaultKhataUseCase(khata(s), s.ioDispatcher())));
    map.put(AddKhataCustomerViewModel.class.getName(), () -> new AddKhataCustomerViewModel(
        s.sessionPreferences(), new AddKhataCustomerUseCase(khata(s), s.ioDispatcher()),
        new EditKhataCustomerUseCase(khata(s), s.ioDispatcher()), imageUploader(s)));
    map.put(CreateKhataTxnViewModel.class.getName(), () -> new CreateKhataTxnViewModel(
        s.sessionPreferences(), new CreateKhataTxnUseCase(khata(s), s.ioDispatcher()),
        new EditKhataTxnUseCase(khata(s), s.ioDispatcher()), imageUploader(s)));
    map.put(KhataReminderViewModel.class.getName(), () -> new KhataReminderViewModel(
        s.sessionPreferences(), new KhataPaymentReminderUseCase(khata(s), s.ioDispatcher()),
        new KhataDueDateReminderUseCase(khata(s), s.ioDispatcher())));
  }
}
