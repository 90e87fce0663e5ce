package app.di2;

import androidx.lifecycle.ViewModel;
import api.DefaultKhataRepository;
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel;
import com.renreren.mahaepay_aeps.ui.khata.customer.profile.CustomerProfileViewModel;
import java.util.Map;
import javax.inject.Provider;
import khata.AccountWiseBalanceUseCase;
import khata.DeleteKhataTxnUseCase;
import khata.GetCustomerDetailsUseCase;
import khata.GetDefaultKhataUseCase;
import khata.customerlist.CustomerWiseListUseCase;
import khata.customerlist.UseCaseHolder;
import khata.txnlist.KhataTxnListUseCase;

/**
 * The khata book's ViewModels that CskGraph does not make: the dashboard and the
 * customer's ledger. The repository is the one CskGraph's khata ViewModels share (same single key).
 */
final class KhataGraph {
  private KhataGraph() {
  }

  static DefaultKhataRepository khata(AppComponentImpl s) {
    return s.single(DefaultKhataRepository.class,
        () -> new DefaultKhataRepository(s.api(api2.KhataBookApi.class), s.contextHolder()));
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    map.put(KhataDashboardViewModel.class.getName(), () -> new KhataDashboardViewModel(s.sessionPreferences(),
        new AccountWiseBalanceUseCase(khata(s), s.ioDispatcher()),
        new UseCaseHolder(new CustomerWiseListUseCase(khata(s), s.sessionPreferences(), s.ioDispatcher())),
        new GetDefaultKhataUseCase(khata(s), s.ioDispatcher())));
    map.put(CustomerProfileViewModel.class.getName(), () -> new CustomerProfileViewModel(s.sessionPreferences(),
        new khata.txnlist.UseCaseHolder(new KhataTxnListUseCase(khata(s), s.sessionPreferences(), s.ioDispatcher())),
        new DeleteKhataTxnUseCase(khata(s), s.ioDispatcher()),
        new GetCustomerDetailsUseCase(khata(s), s.ioDispatcher())));
  }
}
