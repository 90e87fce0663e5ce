package app.di2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renreren.mahaepay_aeps.ApplicationMain;
import com.renreren.mahaepay_aeps.ui.HomeActivity;
import com.renreren.mahaepay_aeps.ui.HomeActivityViewModel;
import com.renreren.mahaepay_aeps.ui.LaunchActivityViewModel;
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity;
import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListActivity;
import com.renreren.mahaepay_aeps.ui.dmt.receipt.share.DmtShareFragment;
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel;
import com.renreren.mahaepay_aeps.ui.login.LoginViewModel;
import com.renreren.mahaepay_aeps.ui.login.otp.OtpViewModel;
import com.renreren.mahaepay_aeps.ui.password.change.ChangePasswordViewModel;
import com.renreren.mahaepay_aeps.ui.password.forgot.ForgotPasswordViewModel;
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity;
import com.renreren.mahaepay_aeps.ui.receipt.share.ShareFragment;
import com.renreren.mahaepay_aeps.util.ExternalDeviceAttachments;
import com.renreren.mahaepay_aeps.util.PrinterUtil;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.renreren.shared.data.db.AppDatabase;
import com.renreren.shared.domain.fcm.MessagingService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import api2.ChangePasswordApi;
import api2.DataStorePreferenceStorage;
import api2.DataStoreSessionPreferences;
import api2.LoginApi;
import api2.MerchantApi;
import api2.PasswordApi;
import api2.SessionPreferences;
import app.balance.ui.HomeDataSource;
import app.balance.ui.HomeViewModelDelegateImpl;
import app.changepassword.ui.ChangePasswordViewModelDelegate;
import app.changepassword.ui.ChangePasswordViewModelDelegateImpl;
import app.config.ConfigurationUseCase;
import app.domain.home.BalancePointsUseCase;
import app.domain.home.HomeItemDisplayUseCase;
import app.domain.home.HomeUseCase;
import app.home.ApiService;
import app.home.DefaultHomeRepository;
import app.interceptor.CoroutineContextHolder;
import app.login.SignInViewModelDelegate;
import app.login.SignInViewModelDelegateImps;
import app.login2.DefaultLoginRepository;
import app.login2.LoginRepository;
import app.login3.LoginUseCase;
import app.login3.OtpResendUseCase;
import app.login3.OtpVerifyUseCase;
import app.more.theme.ThemeSource;
import app.more.theme.ThemedActivityDelegateImpl;
import app.password.ChangePasswordRepository;
import app.password.DefaultChangePasswordRepository;
import app.password.domain.StartUpChangePasswordUseCase;
import app.password.domain.StartUpForgotPasswordUseCase;
import app.password2.DefaultStartUpPasswordRepository;
import app.password2.StartUpPasswordRepository;
import changepassword.ChangePasswordUseCase;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import domain.ObserveThemeUseCase;
import domain.ThemeService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import otp.OtpRepository;
import otp.OtpViewModelDelegateImps;

/**
 * The program's application component (Hilt's SingletonC), written by hand like the generated
 * code it stands for. It holds the singletons (preferences, database, network, the api2
 * interfaces, repositories) and hands out the component builders that the Hilt managers ask for:
 * activity-retained, activity, fragment, view-model and service components, each a nested class
 * below. ViewModels are listed once, in {@link ViewModelCImpl#viewModelProviders()}, keyed by class
 * name as hilt-android 2.51 looks them up; the activity component's key set is read from the same
 * list.
 */
public final class AppComponentImpl extends ActivityComponentBase implements SingletonComponent {
  private static final String PREFERENCES_NAME = "renreren_preferences";

  private static final String DATABASE_NAME = "renreren.db";

  private final CoreModule coreModule;

  private final ApplicationContextModule contextModule;

  private final DataModule dataModule;

  private final DatabaseModule databaseModule;

  private final JsonHandlerModule jsonHandler;

  private final ChannelFactoryModule channelFactory;

  private final DispatcherModule dispatcherModule;

  private final NetworkModule networkModule;

  private final PlatformModule platformModule;

  private final PreferencesModule preferencesModule;

  private final RepositoryModule repositoryModule;

  private final RetrofitModule retrofitModule;

  private final ServiceModule serviceModule;

  private final SessionModule sessionModule;

  private final StorageModule storageModule;

  private final UiModule uiModule;

  private final UseCaseModule useCaseModule;

  private final IntrinsicsModule intrinsics;

  private final UtilsModule utilsModule;

  private final ViewModelModule viewModelModule;

  private final WorkerModule workerModule;

  private final AppComponentImpl singletonCImpl = this;

  private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();

  private final Map<Class<?>, Object> singles = new HashMap<>();

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<DataStorePreferenceStorage> preferenceStorageProvider;

  private final Provider<SessionPreferences> sessionPreferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<app.network.NetworkModule> networkProvider;

  private final Provider<CoroutineContextHolder> contextHolderProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApiService> homeRepositoryProvider;

  private final Provider<StartUpPasswordRepository> startUpPasswordRepositoryProvider;

  private final Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  private final Provider<ThemeSource> themeSourceProvider;

  public AppComponentImpl(CoreModule coreModule, ApplicationContextModule contextModule,
      DataModule dataModule, DatabaseModule databaseModule, JsonHandlerModule jsonHandler,
      ChannelFactoryModule channelFactory, DispatcherModule dispatcherModule,
      NetworkModule networkModule, PlatformModule platformModule,
      PreferencesModule preferencesModule, RepositoryModule repositoryModule,
      RetrofitModule retrofitModule, ServiceModule serviceModule, SessionModule sessionModule,
      StorageModule storageModule, UiModule uiModule, UseCaseModule useCaseModule,
      IntrinsicsModule intrinsics, UtilsModule utilsModule, ViewModelModule viewModelModule,
      WorkerModule workerModule) {
    this.coreModule = coreModule;
    this.contextModule = contextModule;
    this.dataModule = dataModule;
    this.databaseModule = databaseModule;
    this.jsonHandler = jsonHandler;
    this.channelFactory = channelFactory;
    this.dispatcherModule = dispatcherModule;
    this.networkModule = networkModule;
    this.platformModule = platformModule;
    this.preferencesModule = preferencesModule;
    this.repositoryModule = repositoryModule;
    this.retrofitModule = retrofitModule;
    this.serviceModule = serviceModule;
    this.sessionModule = sessionModule;
    this.storageModule = storageModule;
    this.uiModule = uiModule;
    this.useCaseModule = useCaseModule;
    this.intrinsics = intrinsics;
    this.utilsModule = utilsModule;
    this.viewModelModule = viewModelModule;
    this.workerModule = workerModule;
    this.applicationScopeProvider = singleton(() -> CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
    this.dataStoreProvider = singleton(() -> PreferenceDataStoreFactory.INSTANCE.create(null,
        Collections.emptyList(), applicationScopeProvider.get(),
        () -> PreferenceDataStoreFile.preferencesDataStoreFile(context(), PREFERENCES_NAME)));
    this.preferenceStorageProvider = singleton(() -> new DataStorePreferenceStorage(dataStoreProvider.get()));
    this.sessionPreferencesProvider = singleton(() -> new DataStoreSessionPreferences(
        dataStoreProvider.get(), preferenceStorageProvider.get()));
    this.appDatabaseProvider = singleton(() -> Room.databaseBuilder(context(), AppDatabase.class,
        DATABASE_NAME).build());
    this.networkProvider = singleton(() -> new app.network.NetworkModule(context(),
        sessionPreferencesProvider.get(), ioDispatcher()));
    this.contextHolderProvider = singleton(() -> new CoroutineContextHolder(context()));
    this.firestoreProvider = singleton(FirebaseFirestore::getInstance);
    this.crashlyticsProvider = singleton(FirebaseCrashlytics::getInstance);
    this.loginRepositoryProvider = singleton(() -> new DefaultLoginRepository(
        api(LoginApi.class), contextHolderProvider.get()));
    this.homeRepositoryProvider = singleton(() -> new DefaultHomeRepository(
        api(MerchantApi.class), contextHolderProvider.get()));
    this.startUpPasswordRepositoryProvider = singleton(() -> new DefaultStartUpPasswordRepository(
        api(PasswordApi.class), contextHolderProvider.get()));
    this.changePasswordRepositoryProvider = singleton(() -> new DefaultChangePasswordRepository(
        api(ChangePasswordApi.class), contextHolderProvider.get()));
    this.themeSourceProvider = singleton(() -> new ThemedActivityDelegateImpl(
        applicationScopeProvider.get(), new ObserveThemeUseCase(preferenceStorageProvider.get()),
        new ThemeService(preferenceStorageProvider.get(), ioDispatcher())));
  }

  private static <T> Provider<T> singleton(dagger.internal.Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
  }

  CoroutineDispatcher ioDispatcher() {
    return Dispatchers.getIO();
  }

  SessionPreferences sessionPreferences() {
    return sessionPreferencesProvider.get();
  }

  AppDatabase appDatabase() {
    return appDatabaseProvider.get();
  }

  /**
   * Every api2 Retrofit interface, built once on the backend the network assembly assigns to it.
   */
  @SuppressWarnings("unchecked")
  <T> T api(Class<T> type) {
    return (T) apis.computeIfAbsent(type, it -> networkProvider.get().create(it));
  }

  /**
   * One instance per graph of each repository or delegate that the areas' graphs (app.di2.*Graph)
   * share; the factory runs on the first request only.
   */
  @SuppressWarnings("unchecked")
  synchronized <T> T single(Class<T> type, Supplier<T> factory) {
    Object instance = singles.get(type);
    if (instance == null) {
      instance = factory.get();
      singles.put(type, instance);
    }
    return (T) instance;
  }

  CoroutineContextHolder contextHolder() {
    return contextHolderProvider.get();
  }

  DataStorePreferenceStorage preferenceStorage() {
    return preferenceStorageProvider.get();
  }

  ApiService homeRepository() {
    return homeRepositoryProvider.get();
  }

  ThemeSource themeSource() {
    return themeSourceProvider.get();
  }

  // Use cases and delegates are unscoped: each request gets a new one, as for @Inject classes.

  LoginUseCase loginUseCase() {
    return new LoginUseCase(loginRepositoryProvider.get(), sessionPreferences(), appDatabase(),
        crashlyticsProvider.get(), ioDispatcher());
  }

  SignInViewModelDelegate signInViewModelDelegate() {
    return new SignInViewModelDelegateImps(loginUseCase(), sessionPreferences(),
        applicationScopeProvider.get());
  }

  OtpRepository otpViewModelDelegate() {
    return new OtpViewModelDelegateImps(
        new OtpVerifyUseCase(loginRepositoryProvider.get(), ioDispatcher()),
        new OtpResendUseCase(loginRepositoryProvider.get(), ioDispatcher()), sessionPreferences());
  }

  ChangePasswordViewModelDelegate changePasswordViewModelDelegate() {
    return new ChangePasswordViewModelDelegateImpl(
        new ChangePasswordUseCase(changePasswordRepositoryProvider.get(), ioDispatcher()),
        new StartUpChangePasswordUseCase(startUpPasswordRepositoryProvider.get(), ioDispatcher()),
        sessionPreferences());
  }

  HomeDataSource homeViewModelDelegate() {
    return new HomeViewModelDelegateImpl(new HomeItemDisplayUseCase(appDatabase(), ioDispatcher()),
        new HomeUseCase(homeRepositoryProvider.get(), appDatabase(), ioDispatcher(), ioDispatcher()),
        new BalancePointsUseCase(homeRepositoryProvider.get(), appDatabase(),
            crashlyticsProvider.get(), ioDispatcher()),
        sessionPreferences(), appDatabase());
  }

  /** The terminal's printer, reached through the PAX device access layer. */
  PrinterUtil printerUtil() {
    return single(PrinterUtil.class, () -> new PrinterUtil(NeptuneLiteUser.getInstance().getDal(context())));
  }

  ConfigurationUseCase configurationUseCase() {
    return new ConfigurationUseCase(ioDispatcher(), firestoreProvider.get());
  }

  @Override
  public void injectApplication(ApplicationMain application) {
    application.preferenceStorage = sessionPreferences();
    application.extraHelper = ioDispatcher();
  }

  @Override
  public void inject(ExternalDeviceAttachments attachments) {
    attachments.preferenceStorage = sessionPreferences();
    attachments.ioDispatcher = ioDispatcher();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(AppComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityRetainedCImpl extends ServiceComponentBase implements ActivityRetainedComponent {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        (dagger.internal.Provider<ActivityRetainedLifecycle>)
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    private ActivityRetainedCImpl(AppComponentImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class ActivityCImpl extends AppComponentBase implements ActivityComponent {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      Map<String, Boolean> keys = new LinkedHashMap<>();
      for (String name : ViewModelCImpl.keys(singletonCImpl, activityRetainedCImpl)) {
        keys.put(name, Boolean.TRUE);
      }
      return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    // LaunchActivity and StartupActivity have no injected fields.
    @Override
    public void start() {
    }

    @Override
    public void proceed() {
    }

    @Override
    public void inject(HomeActivity activity) {
      activity.preferenceStorage = singletonCImpl.sessionPreferences();
    }

    @Override
    public void injectCaptureBiometric(CaptureBiometricActivity activity) {
      activity.preferenceStorage = singletonCImpl.sessionPreferences();
    }

    @Override
    public void injectOtpActivity(com.renreren.mahaepay_aeps.ui.otp.OtpActivity activity) {
      activity.preferenceStorage = singletonCImpl.preferenceStorage();
    }

    @Override
    public void injectVerifyPin(VerifyPINActivity activity) {
      activity.preferenceStorage = singletonCImpl.sessionPreferences();
    }

    @Override
    public void injectDistributorList(DistributorListActivity activity) {
      activity.preferenceStorage = singletonCImpl.sessionPreferences();
    }

    @Override
    public void injectTransactionTypeActivity(com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeActivity a) { a.preferenceStorage = singletonCImpl.sessionPreferences(); }

    @Override
    public void injectStateActivity() {
    }

    @Override
    public void injectActivity() {
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityCImpl);
    }
  }

  /**
   * The fragments take their ViewModels from the factory; only the receipt share screens have an
   * injected field (the printer), so every other injector method has nothing to set.
   */
  private static final class FragmentCImpl extends SingletonComponentBase implements FragmentComponent {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override public void inject() {}
    @Override public void inject2() {}
    @Override public void initialize() {}
    @Override public void onStoreDetails() {}
    @Override public void injectAadhaarUpload() {}
    @Override public void injectAddAddressFragment() {}
    @Override public void injectAddressProof() {}
    @Override public void injectBalanceTransferHistory() {}
    @Override public void injectBrilaVexAmount() {}
    @Override public void injectBusinessDashboardFragment() {}
    @Override public void injectCashInDeposit() {}
    @Override public void injectCollectMoney() {}
    @Override public void injectCustomerProfile() {}
    @Override public void injectDmtBankLimitFragment() {}
    @Override public void injectDmtShareFragment(DmtShareFragment dmtShareFragment) { dmtShareFragment.printerUtil = activityCImpl.singletonCImpl.printerUtil(); }
    @Override public void injectShareFragment(ShareFragment shareFragment) { shareFragment.printerUtil = activityCImpl.singletonCImpl.printerUtil(); }
    @Override public void injectDownloadManualFragment() {}
    @Override public void injectDrivingLicenseUploadFragment() {}
    @Override public void injectDthRecharge() {}
    @Override public void injectEvveVik() {}
    @Override public void injectGoldRegister() {}
    @Override public void injectGoldRegisterGuardian() {}
    @Override public void injectGoldRegistrationSuccess() {}
    @Override public void injectHomeFragment() {}
    @Override public void injectKhataDashboard() {}
    @Override public void injectKhataReminderFragment() {}
    @Override public void injectKycWebView() {}
    @Override public void injectLeadReg() {}
    @Override public void injectLorleNorFragment() {}
    @Override public void injectMobileCircleFragment() {}
    @Override public void injectMobileOperatorFragment() {}
    @Override public void injectMobileRecharge() {}
    @Override public void injectPOSSuccess() {}
    @Override public void injectPickPlan() {}
    @Override public void injectQrFragment() {}
    @Override public void injectRetailerTransactionHistory() {}
    @Override public void injectStoreImage() {}
    @Override public void injectTaltazoCheck() {}
    @Override public void injectTaltazoFragment() {}
    @Override public void injectTransactionHistory() {}
    @Override public void injectTxn() {}
    @Override public void injectUmangHistory() {}
    @Override public void injectUmangFragment() {}
    @Override public void injectVoterIDUploadFragment() {}
    @Override public void injectWebViewFragment() {}
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  private static final class ViewModelCImpl extends ViewModelComponentBase implements ViewModelComponent {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
    }

    /** The class names of every ViewModel this component creates. */
    static Iterable<String> keys(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      // Listing the providers creates no ViewModel, so no SavedStateHandle is needed here.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, null).viewModelProviders().keySet();
    }

    /**
     * Every ViewModel of the program, keyed by class name. A screen's ViewModel joins the graph by
     * one entry here.
     */
    private Map<String, Provider<ViewModel>> viewModelProviders() {
      AppComponentImpl s = singletonCImpl;
      Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
      map.put(LaunchActivityViewModel.class.getName(), () -> new LaunchActivityViewModel(s.sessionPreferences()));
      map.put(HomeActivityViewModel.class.getName(), () -> new HomeActivityViewModel(
          s.themeSourceProvider.get(), s.configurationUseCase(), s.sessionPreferences()));
      map.put(LoginViewModel.class.getName(), () -> new LoginViewModel(s.signInViewModelDelegate(),
          s.sessionPreferences()));
      map.put(OtpViewModel.class.getName(), () -> new OtpViewModel(s.otpViewModelDelegate()));
      map.put(ForgotPasswordViewModel.class.getName(), () -> new ForgotPasswordViewModel(
          new StartUpForgotPasswordUseCase(s.startUpPasswordRepositoryProvider.get(), s.ioDispatcher())));
      map.put(ChangePasswordViewModel.class.getName(), () -> new ChangePasswordViewModel(
          s.sessionPreferences(), s.changePasswordViewModelDelegate(), s.signInViewModelDelegate()));
      map.put(HomeViewModel.class.getName(), () -> new HomeViewModel(s.homeViewModelDelegate(),
          s.signInViewModelDelegate()));
      // The areas' graphs add their ViewModels below, one line each.
      BillsGraph.viewModels(s, map);
      KhataGraph.viewModels(s, map);
      OnboardGraph.viewModels(s, map);
      HistoryGraph.viewModels(s, map);
      DmtGraph.viewModels(s, map);
      CskGraph.viewModels(s, map);
      StepsGraph.viewModels(s, map);
      GoldGraph.viewModels(s, map);
      WalletGraph.viewModels(s, map);
      MoreGraph.viewModels(s, map);
      return map;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(viewModelProviders());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(AppComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCImpl extends FragmentComponentBase implements ServiceComponent {
    private final AppComponentImpl singletonCImpl;

    private ServiceCImpl(AppComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMessagingService(MessagingService fcmManager) {
      fcmManager.preferenceStorage = singletonCImpl.sessionPreferences();
      fcmManager.defaultDispatcher = singletonCImpl.ioDispatcher();
    }
  }
}
