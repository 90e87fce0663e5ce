package app.di2;

import androidx.lifecycle.ViewModel;
import android.app.Application;
import api2.KycUploadApi;
import api2.MerchantLeadApi;
import api2.PersonalInfoApi;
import app.kyc.AddressProofUploadUseCase;
import app.kyc.AadhaarUploadUseCase;
import app.lead.LeadRepository;
import api2.ESignApi;
import app.esign2.GenerateRequestXmlUseCase;
import app.esign2.SubmitSignedXmlUseCase;
import app.lead.data.DefaultLeadESignRepository;
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel;
import app.kyc.agreement.GetAgreementUseCase;
import app.kyc.agreement.SubmitAgreementUseCase;
import app.kyc.agreement.TermsAndConditionUseCase;
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel;
import kyc.PersonalInfoUseCase;
import com.renreren.mahaepay_aeps.ui.lead.kyc.personal.PersonalInfoViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.aadhaar.AadhaarUploadViewModel;
import app.kyc.PanCardUploadUseCase;
import app.kyc.StoreImageUploadUseCase;
import app.lead.data.DefaultLeadRepository;
import app.aeps.city.CityListDelegateImpl;
import app.lead.AadhaarFromMobileNumberUseCase;
import app.lead.BusinessDataUpdateUseCase;
import app.lead.BusinessDetailsFromMobileUseCase;
import app.lead.CompanyTypeUseCase;
import app.lead.EvveVikUseCase;
import app.lead.GalraVikTypeUseCase;
import app.lead.LeadAadhaarValidationUseCase;
import app.lead.LeadDocDetailsUseCase;
import app.lead.LeadMerchantCitiesUseCase;
import app.lead.LeadMerchantStateUseCase;
import app.lead.MerchantLeadFinalUseCase;
import app.merchant.lead.DefaultMerchantLeadRepository;
import app.state.StateListDelegateImps;
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel;
import com.renreren.mahaepay_aeps.ui.lead.esign.success.SuccessViewModel;
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.agreement.EvveVikViewModel;
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard.UploadDashboardViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.license.DrivingLicenseUploadViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.options.AddressProofOptionsViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.passport.PassportUploadViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.electricity.ElectricityBillUploadViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.address.voter.VoterIDUploadViewModel;
import app.kyc.VoterIDUploadUseCase;
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.LeadKYCDashboardViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel;
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store.StoreImageViewModel;
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel;
import com.renreren.mahaepay_aeps.ui.lead.registration.LeadRegViewModel;
import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel;
import java.util.Map;
import javax.inject.Provider;
import usecase.AadhaarUseCase;
import usecase.MobileNumberUseCase;
import usecase.VerifyOtpUseCase;

/** The ViewModels of merchant onboarding: registration, KYC dashboard, eSign, individual onboarding. */
final class OnboardGraph {
  private OnboardGraph() {}

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    map.put(LeadRegViewModel.class.getName(), () -> new LeadRegViewModel(
        new MobileNumberUseCase(leads(s), s.ioDispatcher())));
    map.put(LeadOtpViewModel.class.getName(), () -> new LeadOtpViewModel(
        new MobileNumberUseCase(leads(s), s.ioDispatcher()), new VerifyOtpUseCase(leads(s), s.ioDispatcher()),
        new AadhaarUseCase(leads(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(StoreDetailsViewModel.class.getName(), () -> new StoreDetailsViewModel(
        (Application) s.context().getApplicationContext(),
        new BusinessDetailsFromMobileUseCase(leads(s), s.ioDispatcher()),
        new BusinessDataUpdateUseCase(leads(s), s.ioDispatcher()),
        new LeadAadhaarValidationUseCase(leads(s), s.ioDispatcher()),
        new AadhaarFromMobileNumberUseCase(leads(s), s.ioDispatcher()),
        new CompanyTypeUseCase(leads(s), s.ioDispatcher()), s.sessionPreferences(),
        new StateListDelegateImps(new LeadMerchantStateUseCase(leads(s), s.ioDispatcher())),
        new CityListDelegateImpl(new LeadMerchantCitiesUseCase(leads(s), s.ioDispatcher()))));
    map.put(StateCityViewModel.class.getName(), () -> new StateCityViewModel(s.sessionPreferences(),
        new LeadMerchantStateUseCase(leads(s), s.ioDispatcher()), new LeadMerchantCitiesUseCase(leads(s), s.ioDispatcher())));
    map.put(UploadDashboardViewModel.class.getName(), () -> new UploadDashboardViewModel(
        new GalraVikTypeUseCase(leads(s), s.ioDispatcher()), new LeadDocDetailsUseCase(leads(s), s.ioDispatcher()),
        s.sessionPreferences()));
    map.put(EvveVikViewModel.class.getName(), () -> new EvveVikViewModel(s.sessionPreferences(),
        new EvveVikUseCase(leads(s), s.ioDispatcher()), new AadhaarFromMobileNumberUseCase(leads(s), s.ioDispatcher()),
        new MerchantLeadFinalUseCase(leads(s), s.ioDispatcher())));
    map.put(SuccessViewModel.class.getName(), SuccessViewModel::new);
    map.put(LeadKYCDashboardViewModel.class.getName(), () -> new LeadKYCDashboardViewModel(s.sessionPreferences()));
    map.put(AddressProofOptionsViewModel.class.getName(), AddressProofOptionsViewModel::new);
    map.put(DrivingLicenseUploadViewModel.class.getName(), () -> new DrivingLicenseUploadViewModel(
        s.sessionPreferences(), new AddressProofUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(PassportUploadViewModel.class.getName(), () -> new PassportUploadViewModel(
        s.sessionPreferences(), new AddressProofUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(VoterIDUploadViewModel.class.getName(), () -> new VoterIDUploadViewModel(
        s.sessionPreferences(), new VoterIDUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(ElectricityBillUploadViewModel.class.getName(), () -> new ElectricityBillUploadViewModel(
        s.sessionPreferences(), new AddressProofUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(PanCardViewModel.class.getName(), () -> new PanCardViewModel(
        new PanCardUploadUseCase(onboarding(s), s.ioDispatcher()), s.sessionPreferences()));
    map.put(StoreImageViewModel.class.getName(), () -> new StoreImageViewModel(s.sessionPreferences(),
        new StoreImageUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(AadhaarUploadViewModel.class.getName(), () -> new AadhaarUploadViewModel(s.sessionPreferences(),
        new AadhaarUploadUseCase(onboarding(s), s.ioDispatcher())));
    map.put(PersonalInfoViewModel.class.getName(), () -> new PersonalInfoViewModel(s.sessionPreferences(),
        new PersonalInfoUseCase(onboarding(s), s.ioDispatcher()), new LeadRepository(leads(s), s.ioDispatcher())));
    map.put(AgreementWebViewViewModel.class.getName(), () -> new AgreementWebViewViewModel(
        (Application) s.context().getApplicationContext(), s.sessionPreferences(),
        new GetAgreementUseCase(onboarding(s), s.ioDispatcher()), new TermsAndConditionUseCase(onboarding(s), s.ioDispatcher()),
        new SubmitAgreementUseCase(onboarding(s), s.ioDispatcher())));
    map.put(ESignOptionsViewModel.class.getName(), () -> new ESignOptionsViewModel(s.sessionPreferences(),
        new GenerateRequestXmlUseCase(esign(s), s.ioDispatcher()), new SubmitSignedXmlUseCase(esign(s), s.ioDispatcher()),
        new TermsAndConditionUseCase(onboarding(s), s.ioDispatcher())));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel(
        s.sessionPreferences(), new LeadAadhaarValidationUseCase(leads(s), s.ioDispatcher()), new lead.LeadLocalStore(leads(s), s.ioDispatcher()),
        new StateListDelegateImps(new LeadMerchantStateUseCase(leads(s), s.ioDispatcher())),
        new CityListDelegateImpl(new LeadMerchantCitiesUseCase(leads(s), s.ioDispatcher()))));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel(
        (Application) s.context().getApplicationContext(), s.sessionPreferences(), new app.lead.LeadMccUseCase(leads(s), s.ioDispatcher()), new BusinessDataUpdateUseCase(leads(s), s.ioDispatcher()),
        new StateListDelegateImps(new LeadMerchantStateUseCase(leads(s), s.ioDispatcher())),
        new CityListDelegateImpl(new LeadMerchantCitiesUseCase(leads(s), s.ioDispatcher()))));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload.ImageUploadViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload.ImageUploadViewModel(
        s.sessionPreferences(), new GalraVikTypeUseCase(leads(s), s.ioDispatcher()), new LeadDocDetailsUseCase(leads(s), s.ioDispatcher()),
        new app.lead.LeadDocUploadUseCase(new app.merchant.lead.DefaultMerchantLeadUploadRepository(s.api(api2.DocumentUploadApi.class), s.contextHolder()),
            s.ioDispatcher(), s.single(app.interceptor.StringCipher.class, () -> new app.interceptor.AesStringCipher(app.interceptor.AppSettings.Companion.load(s.context()))))));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie.SelfieUploadViewModel(
        new GalraVikTypeUseCase(leads(s), s.ioDispatcher()), new LeadDocDetailsUseCase(leads(s), s.ioDispatcher()),
        new app.lead.LeadDocUploadUseCase(new app.merchant.lead.DefaultMerchantLeadUploadRepository(s.api(api2.DocumentUploadApi.class), s.contextHolder()),
            s.ioDispatcher(), s.single(app.interceptor.StringCipher.class, () -> new app.interceptor.AesStringCipher(app.interceptor.AppSettings.Companion.load(s.context())))),
        s.sessionPreferences()));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel.class.getName(), () -> {
      app.lead.data.BankRepository banks = new app.lead.data.DefaultLeadSearchBankRepository(s.api(api2.BankDetailsApi.class), s.contextHolder());
      return new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel(
          new app.lead.LeadBankInfoUseCase(leads(s), s.ioDispatcher()), new app.lead.LeadBankUpdateUseCase(leads(s), s.ioDispatcher()), s.sessionPreferences(),
          new app.leadsearch.LeadSearchBankDelegateImpl(
              new app.lead.branch.BankListUseCaseHolder(new app.lead.branch.BankListUseCase2(banks, s.ioDispatcher())),
              new app.lead.branch.BranchListUseCaseHolder(new app.lead.branch.LeadBranchListUseCase(banks, s.ioDispatcher())),
              new app.lead.branch.LeadGetBranchByIfscUseCase(banks, s.ioDispatcher()), s.sessionPreferences()));
    });
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel(
        new GalraVikTypeUseCase(leads(s), s.ioDispatcher()), new LeadDocDetailsUseCase(leads(s), s.ioDispatcher()),
        new app.lead.LeadDocUploadUseCase(new app.merchant.lead.DefaultMerchantLeadUploadRepository(s.api(api2.DocumentUploadApi.class), s.contextHolder()),
            s.ioDispatcher(), s.single(app.interceptor.StringCipher.class, () -> new app.interceptor.AesStringCipher(app.interceptor.AppSettings.Companion.load(s.context())))),
        s.sessionPreferences()));
    map.put(com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel.class.getName(), () -> new com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload.DocumentUploadViewModel(new GalraVikTypeUseCase(leads(s), s.ioDispatcher()), new LeadDocDetailsUseCase(leads(s), s.ioDispatcher()), new app.lead.LeadDocUploadUseCase(new app.merchant.lead.DefaultMerchantLeadUploadRepository(s.api(api2.DocumentUploadApi.class), s.contextHolder()), s.ioDispatcher(), s.single(app.interceptor.StringCipher.class, () -> new app.interceptor.AesStringCipher(app.interceptor.AppSettings.Companion.load(s.context())))), s.sessionPreferences()));
  }

  /** The KYC dashboard's uploads and personal details (KycUploadApi, PersonalInfoApi). */
  private static DefaultLeadRepository onboarding(AppComponentImpl s) {
    return s.single(DefaultLeadRepository.class, () -> new DefaultLeadRepository(s.api(KycUploadApi.class),
        s.api(PersonalInfoApi.class), s.contextHolder()));
  }

  private static DefaultMerchantLeadRepository leads(AppComponentImpl s) {
    return s.single(DefaultMerchantLeadRepository.class,
        () -> new DefaultMerchantLeadRepository(s.api(MerchantLeadApi.class), s.contextHolder()));
  }

  /** The eSign requests and signed responses (ESignApi). */
  private static DefaultLeadESignRepository esign(AppComponentImpl s) {
    return s.single(DefaultLeadESignRepository.class, () -> new DefaultLeadESignRepository(s.api(ESignApi.class), s.contextHolder()));
  }
}
