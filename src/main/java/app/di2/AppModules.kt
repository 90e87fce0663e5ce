package app.di2

// The application component's modules, one class each. BaseApplication creates one instance of
// every module and hands them, by position, to AppComponentImpl. They hold no state; the bindings
// they stand for are provided by AppComponentImpl itself.

class CoreModule
class DataModule
class DatabaseModule
class JsonHandlerModule
class ChannelFactoryModule
class DispatcherModule
class NetworkModule
class PlatformModule
class PreferencesModule
class RepositoryModule
class RetrofitModule
class ServiceModule
class SessionModule
class StorageModule
class UiModule
class UseCaseModule
class IntrinsicsModule
class UtilsModule
class ViewModelModule
class WorkerModule
