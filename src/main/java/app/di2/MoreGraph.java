package app.di2;

import androidx.lifecycle.ViewModel;
import api2.GoldApi;
import api2.NoticeApi;
import api2.SupportApi;
import api2.UserApi;
import api2.VehicleRcApi;
import app.certificate2.DefaultCertificateRepository;
import app.gold.DefaultGoldRepository;
import app.gold.passbook.GetGoldInvoiceUseCase;
import app.net.stream.OpenUrlStreamUseCase;
import app.notifications.DefaultNotificationRepository;
import app.pin.OtpPinViewModelDelegateImps;
import app.pin3.DefaultPinRepository;
import app.profile2.UserProfileUseCase;
import app.settings.format.DateFormatOrThemeUseCase;
import app.ticket.GenerateTicketUseCase;
import app.upi.ActivateQrUseCase;
import app.usecase.SubmitAnswersUseCase;
import com.renreren.mahaepay_aeps.ui.certificate.CertificateViewModel;
import com.renreren.mahaepay_aeps.ui.dornenex.QrActivationViewModel;
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel;
import com.renreren.mahaepay_aeps.ui.more.ThemeViewModel;
import com.renreren.mahaepay_aeps.ui.notifications.NotificationsViewModel;
import com.renreren.mahaepay_aeps.ui.pin.OTPPinViewModel;
import com.renreren.mahaepay_aeps.ui.pin.PinSecurityQuestionViewModel;
import com.renreren.mahaepay_aeps.ui.pin.pin.PinViewModel;
import com.renreren.mahaepay_aeps.ui.profile.ProfileViewModel;
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel;
import com.renreren.mahaepay_aeps.ui.ticket.RaiseTicketViewModel;
import com.renreren.mahaepay_aeps.ui.webview.WebViewViewModel;
import domain.ThemeService;
import domain.certificate.CertificateUseCase;
import filepreview.FileDownloadDelegateImps;
import java.util.Map;
import javax.inject.Provider;
import pin.PinCheckUseCase;
import pin.PinOtpResendUseCase;
import pin.PinVerifyUseCase;
import pin.SendOtpUseCase;
import service.ServiceRepository;
import ticket.DefaultTicketRepository;

/** The ViewModels of notifications, the More tab, profile, PIN, QR activation, certificate and support. */
final class MoreGraph {
  private MoreGraph() {}

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    map.put(NotificationsViewModel.class.getName(), () -> new NotificationsViewModel(s.sessionPreferences(),
        s.single(DefaultNotificationRepository.class,
            () -> new DefaultNotificationRepository(s.api(NoticeApi.class), s.contextHolder()))));
    map.put(MoreViewModel.class.getName(), () -> new MoreViewModel(
        new ServiceRepository(s.preferenceStorage(), s.ioDispatcher()),
        new ThemeService(s.preferenceStorage(), s.ioDispatcher()),
        new DateFormatOrThemeUseCase(s.ioDispatcher(), 1), s.signInViewModelDelegate()));
    map.put(ThemeViewModel.class.getName(), () -> new ThemeViewModel(s.themeSource()));
    map.put(ProfileViewModel.class.getName(), () -> new ProfileViewModel(profileUseCase(s),
        s.sessionPreferences(), s.signInViewModelDelegate()));
    map.put(SupportDetailViewModel.class.getName(), () -> new SupportDetailViewModel(profileUseCase(s),
        s.sessionPreferences()));
    map.put(RaiseTicketViewModel.class.getName(), () -> new RaiseTicketViewModel(new GenerateTicketUseCase(
        s.single(DefaultTicketRepository.class,
            () -> new DefaultTicketRepository(s.api(SupportApi.class), s.contextHolder())),
        s.ioDispatcher()), s.sessionPreferences()));
    map.put(QrActivationViewModel.class.getName(), () -> new QrActivationViewModel(s.sessionPreferences(),
        new ActivateQrUseCase(s.homeRepository(), s.ioDispatcher())));
    map.put(WebViewViewModel.class.getName(), () -> new WebViewViewModel(download(s)));
    map.put(CertificateViewModel.class.getName(), () -> new CertificateViewModel(
        new CertificateUseCase(s.single(DefaultCertificateRepository.class,
            () -> new DefaultCertificateRepository(s.api(VehicleRcApi.class), s.contextHolder())),
            s.ioDispatcher()),
        new GetGoldInvoiceUseCase(s.single(DefaultGoldRepository.class,
            () -> new DefaultGoldRepository(s.api(GoldApi.class), s.contextHolder())), s.ioDispatcher()),
        s.sessionPreferences(), download(s)));
    map.put(PinSecurityQuestionViewModel.class.getName(), () -> new PinSecurityQuestionViewModel(
        s.sessionPreferences(), new SubmitAnswersUseCase(pins(s), s.sessionPreferences(), s.ioDispatcher()),
        new PinCheckUseCase(pins(s), s.appDatabase(), s.ioDispatcher())));
    map.put(PinViewModel.class.getName(), () -> new PinViewModel(s.sessionPreferences(),
        new SendOtpUseCase(pins(s), s.ioDispatcher())));
    map.put(OTPPinViewModel.class.getName(), () -> new OTPPinViewModel(new OtpPinViewModelDelegateImps(
        new PinVerifyUseCase(pins(s), s.ioDispatcher()), new PinOtpResendUseCase(pins(s), s.ioDispatcher()),
        s.sessionPreferences())));
  }

  private static UserProfileUseCase profileUseCase(AppComponentImpl s) {
    return new UserProfileUseCase(s.homeRepository(), s.ioDispatcher());
  }

  private static DefaultPinRepository pins(AppComponentImpl s) {
    return s.single(DefaultPinRepository.class,
        () -> new DefaultPinRepository(s.api(UserApi.class), s.contextHolder()));
  }

  private static FileDownloadDelegateImps download(AppComponentImpl s) {
    return new FileDownloadDelegateImps(new OpenUrlStreamUseCase(s.ioDispatcher()));
  }
}
