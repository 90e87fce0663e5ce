package app.di2;

import androidx.lifecycle.ViewModel;

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.kycWebview.KycWebViewViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.dashboard.LorleNorViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel;
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel;
import com.renreren.shared.domain.dmt.BankLimitUseCase;
import com.renreren.shared.domain.dmt.BankListPagingUseCase;
import com.renreren.shared.domain.dmt.BankListUseCase;
import com.renreren.shared.domain.dmt.BeneListPagingUseCase;
import com.renreren.shared.domain.dmt.BeneListUseCase;
import com.renreren.shared.domain.dmt.BranchListPagingUseCase;
import com.renreren.shared.domain.dmt.BranchListUseCase;
import com.renreren.shared.domain.dmt.GetBranchByIfscUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.AddBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.CheckBeneExistAtBankUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.ConfirmVerifiedBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.DeleteBankSideBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.GetBeneficiaryVerifyBankListUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.SendOtpVerifiedBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.addBeneficiary.TryWithAddBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.deleteBeneficiary.DeleteBeneficiaryUseCase;
import com.renreren.shared.domain.dmt.login.DmtLoginUseCase;
import com.renreren.shared.domain.dmt.login.PreCustomerLoginUseCase;
import com.renreren.shared.domain.dmt.receipt.DmtReceiptUseCase;
import com.renreren.shared.domain.dmt.receipt.TryWithAcceptAmountUseCase;
import com.renreren.shared.domain.dmt.refund.GetTransferHistoryListUseCase;
import com.renreren.shared.domain.dmt.refund.RefundSendOtpUseCase;
import com.renreren.shared.domain.dmt.registerOtherBank.RegisterOtherBankUseCase;
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.DmtPostKycRegisterUseCase;
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.DmtPreKycRegistrationUseCase;
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.KycBioStatusUseCase;
import com.renreren.shared.domain.dmt.registerOtherBank.kyc.KycBioUseCase;
import com.renreren.shared.domain.dmt.transfer.AcceptAmountUseCase;
import com.renreren.shared.domain.dmt.transfer.GetTransferBankListUseCase;
import com.renreren.shared.domain.dmt.verifyBeneficiary.VerifyExistingBeneficiaryUseCase;

import java.util.Map;

import javax.inject.Provider;

import api2.DmtApi;
import app.bank.search.SearchBankDelegate;
import app.bank.search.SearchBankDelegateImpl;
import app.dmt.DefaultDmtRepository;
import app.domain.GetRelationShipsUseCase;
import app.relationship.RelationShipDelegateImpl;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The money-transfer (DMT) ViewModels: every DMT call goes through the one DefaultDmtRepository
 * (the BeneficiaryApi of the use cases) over api2.DmtApi.
 */
final class DmtGraph {
  private DmtGraph() {
  }

  static DefaultDmtRepository dmtRepository(AppComponentImpl s) {
    return s.single(DefaultDmtRepository.class,
        () -> new DefaultDmtRepository(s.api(DmtApi.class), s.contextHolder()));
  }

  /** The bank and branch search of the DMT screens, also used by the cash-in and add-bank screens. */
  static SearchBankDelegate searchBankDelegate(AppComponentImpl s) {
    DefaultDmtRepository dmt = dmtRepository(s);
    CoroutineDispatcher io = s.ioDispatcher();
    return new SearchBankDelegateImpl(new BankListPagingUseCase(new BankListUseCase(dmt, io)),
        new BranchListPagingUseCase(new BranchListUseCase(dmt, io)), new GetBranchByIfscUseCase(dmt, io),
        s.sessionPreferences());
  }

  static void viewModels(AppComponentImpl s, Map<String, Provider<ViewModel>> map) {
    CoroutineDispatcher io = s.ioDispatcher();
    map.put(DMTLoginViewModel.class.getName(), () -> new DMTLoginViewModel(s.sessionPreferences(),
        new DmtLoginUseCase(dmtRepository(s), io, s.sessionPreferences()),
        new PreCustomerLoginUseCase(dmtRepository(s), io)));
    map.put(LorleNorViewModel.class.getName(), () -> new LorleNorViewModel(s.sessionPreferences(),
        new BeneListPagingUseCase(new BeneListUseCase(dmtRepository(s), io)),
        new DeleteBeneficiaryUseCase(dmtRepository(s), io), new TryWithAddBeneficiaryUseCase(dmtRepository(s), io)));
    map.put(AddBeneficiaryViewModel.class.getName(), () -> new AddBeneficiaryViewModel(s.sessionPreferences(),
        new CheckBeneExistAtBankUseCase(dmtRepository(s), io), new AddBeneficiaryUseCase(dmtRepository(s), io),
        new GetBeneficiaryVerifyBankListUseCase(dmtRepository(s), io),
        new DeleteBankSideBeneficiaryUseCase(dmtRepository(s), io),
        new SendOtpVerifiedBeneficiaryUseCase(dmtRepository(s), io),
        new ConfirmVerifiedBeneficiaryUseCase(dmtRepository(s), io),
        new RelationShipDelegateImpl(new GetRelationShipsUseCase(s.homeRepository(), io), s.sessionPreferences()),
        searchBankDelegate(s)));
    map.put(DmtTransferViewModel.class.getName(), () -> new DmtTransferViewModel(s.sessionPreferences(),
        new GetTransferBankListUseCase(dmtRepository(s), io), new RegisterOtherBankUseCase(dmtRepository(s), io),
        new AcceptAmountUseCase(dmtRepository(s), io), new VerifyExistingBeneficiaryUseCase(dmtRepository(s), io)));
    map.put(DmtReceiptViewModel.class.getName(), () -> new DmtReceiptViewModel(s.sessionPreferences(),
        new DmtReceiptUseCase(dmtRepository(s), io), new TryWithAcceptAmountUseCase(dmtRepository(s), io)));
    map.put(DMTBankLimitViewModel.class.getName(), () -> new DMTBankLimitViewModel(s.sessionPreferences(),
        new BankLimitUseCase(dmtRepository(s), io), new RegisterOtherBankUseCase(dmtRepository(s), io),
        new DmtPreKycRegistrationUseCase(dmtRepository(s), io), new DmtPostKycRegisterUseCase(dmtRepository(s), io),
        new KycBioUseCase(dmtRepository(s), io), new KycBioStatusUseCase(dmtRepository(s), io)));
    map.put(KycWebViewViewModel.class.getName(), () -> new KycWebViewViewModel(s.sessionPreferences(),
        new KycBioStatusUseCase(dmtRepository(s), io)));
    map.put(DmtRefundListViewModel.class.getName(), () -> new DmtRefundListViewModel(s.sessionPreferences(),
        new GetTransferHistoryListUseCase(dmtRepository(s), io), new RefundSendOtpUseCase(dmtRepository(s), io)));
  }
}
