package app.di2;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.taltazo.ui.TaltazoCustomerDelegate;
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel;
import valmebex.TaltazoAmountUseCase;
import valmebex.TaltazoBarCodeUseCase;
import valmebex.TaltazoCustomerUseCase;
import valmebex.TaltazoProductListUseCase;

/** Recharges, bills and FASTag: the ViewModels not in StepsGraph/GoldGraph (FASTag issue: the tag step). */
final class BillsGraph {
  private BillsGraph() {}

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    map.put(CheckTaltazoViewModel.class.getName(), () -> new CheckTaltazoViewModel(s.sessionPreferences(),
        new TaltazoBarCodeUseCase(GoldGraph.fastRepository(s), s.ioDispatcher()),
        new TaltazoProductListUseCase(GoldGraph.fastRepository(s), s.ioDispatcher()),
        new TaltazoAmountUseCase(GoldGraph.fastRepository(s), s.ioDispatcher()),
        new TaltazoCustomerDelegate(new TaltazoCustomerUseCase(GoldGraph.fastRepository(s), s.ioDispatcher()),
            s.sessionPreferences())));
  }
}
