package app.di2;

import accountdetail.AccountDetailInjector;
import app.addbank.AddBankCallback;
import addcredit.AddCreditEntryPoint;
import address.ui.AddAddressEntryPoint;
import app.aeps.home.AepsHomeInjector;
import app.quaritec.QuaritecInjector;
import app.quaritec.checkout.QuaritecFragmentInjector;
import app.quaritec.product.QuaritecProductInjector;
import app.balance.BalanceTransferEntryPoint;
import app.balance.transfer.BalanceTransferHistoryInjector;
import app.balance.ui.HomeInjector;
import app.bbps2.BbpsHomeInjector;
import app.bbps2.BillPaymentInjector;
import app.beneficiary.AddBeneficiaryComponent;
import business.dashboard.ui.BusinessDashboardFragmentInjector;
import app.cash.withdrawal.CashWithdrawalLimitInjector;
import app.tortenix.ui.TorteNixFragmentInjector;
import app.cashin.CashInInjector;
import cashin.deposit.CashInDepositInjector;
import app.cashin.receipt.CashInReceiptInjector;
import app.chooser.ChooserInjector;
import app.cms.details.DetailsEntryPoint;
import app.cms.details.MerchantSelectionEntryPoint;
import app.cms.home.CmsHomeInjector;
import app.otp.CmsOtpEntryPoint;
import app.cms.receipt.CmsReceiptInjector;
import app.collect.money.CollectMoneyInjector;
import app.credit.request.RequestCreditInjector;
import app.device.manual.DownloadManualEntryPoint;
import app.dmt.banklimit.DmtBankLimitEntryPoint;
import app.dmt.kycwebview.KycWebViewComponent;
import app.dmt.login.DmtLoginInjector;
import app.dmt.receipt.DmtReceiptFragmentInjector;
import app.dmt.refund.DmtRefundListEntryPoint;
import app.dmt.sender.DmtSenderInjector;
import app.dmt.share.DmtShareFragmentInjector;

import app.dth.recharge.DthRechargeInjector;
import app.esign.ESignOptionsFragmentInjector;
import app.taltazo.check.TaltazoCheckCallback;
import app.taltazo.otp.TaltazoOtpFragmentInjector;
import app.taltazo.rc.RcInfoInjector;
import app.taltazo.ui.TaltazoFragmentInjector;
import forgotpassword.ForgotPasswordEntryPoint;
import app.gold.GoldInjector;
import app.gold.home.GoldHomeInjector;
import app.gold.order.GoldOrderInjector;
import app.gold.orderdetails.GoldOrderDetailsInjector;
import app.gold.register2.GoldRegisterGuardianInjector;
import app.gold.register2.GoldRegisterInjector;
import app.gold.register2.GoldRegistrationSuccessInjector;
import app.gold.status.GoldStatusInjector;
import app.history.TransactionHistoryComponent;
import app.history.screen.TransactionFilterComponent;
import aadhaar.upload.ui.AadhaarUploadEntryPoint;
import app.inject.gold.GoldRegisterEntryPoint;
import app.insurance.recharge.InsuranceRechargeInjector;
import app.insurance2.InsuranceHomeInjector;
import app.insurance2.InsuranceWebViewInjector;
import app.intra.transfer.IntraTransferFragmentInjector;
import app.khata.customeradd.CustomerAddInjector;
import app.callbacks.KhataDashboardInjector;
import app.khata.reminder.KhataReminderFragmentInjector;
import app.khata3.KhataTxnCallback;
import app.khata.ui.CustomerProfileInjector;
import app.khata2.AddKhataEntryPoint;
import app.kyc.dashboard.LeadKycDashboardInjector;
import app.kyc.document.KycDocumentInjector;
import app.kyc.license.DrivingLicenseUploadEntryPoint;
import app.kyc.status.KycStatusInjector;
import app.kyc.store.StoreImageInjector;
import app.kyc.ui.UploadDashboardEntryPoint;
import app.kyc.upload.KycUploadInjector;
import app.kyc.voter.VoterIDUploadInjector;
import app.kyc2.PersonalInfoEntryPoint;
import app.lead.LeadInjector;
import app.lead.details.LeadDetailsInjector;
import app.lead.document.GalraVikInjector;
import app.lead.info.LeadInfoInjector;
import app.lead.proof.AddressProofOptionsComponent;
import app.lead.registration.LeadRegInjector;
import app.lead.thankyou.SuccessInjector;
import app.lead.userinfo.UserInfoInjector;
import app.ledger.ui.LedgerInjector;
import app.login.LoginInjector;
import app.main.MainFragmentInjector;
import evvevik.EvveVikInjector;
import app.order.OrderInjector;
import otp.OtpInjector;
import app.passbook.PassbookInjector;
import app.passport.PassportUploadComponent;
import app.password.PasswordInjector;
import app.payment.PaymentInjector;
import app.pin.PinInjector;
import app.pin.PinVerifyInjector;
import app.pin2.PinChangeInjector;
import app.pos.PosInjector;
import app.pos2.POSSuccessComponent;
import app.profile.ProfileComponent;
import app.qr.QrInjector;
import app.recharge.PickPlanCallback;
import app.recharge.confirm.RechargeConfirmInjector;
import app.recharge.history.RechargeHistoryInjector;
import app.recharge.mobile.MobileRechargeInjector;
import app.recharge.plan.RechargePlanInjector;
import app.settings.SettingsInjector;
import app.state2.MobileCircleFragmentInjector;
import app.state2.MobileOperatorFragmentInjector;
import app.store2.StoreDetailsCallback;
import app.ticket.list.TicketListInjector;
import ticket.ui.RaiseTicketEntryPoint;
import app.ui2.FragmentInjector;
import app.inject.umang.UmangHistoryEntryPoint;
import app.webview.WebViewEntryPoint;
import args.RechargeInjector;
import taltazo.personal.ui.PersonalInformationInjector;
import brilavex.BrilaVexInjector;
import dratevan.DrateVanInjector;

/**
 * Declares no members. A concrete subclass must implement every method of every interface listed
 * here. Adding a screen's injector to this list means adding its method to that subclass, or the
 * build fails. Each interface may appear only once in the clause, since Java rejects a repeated
 * interface. Like the other component bases in this package, it also implements GeneratedComponent.
 */
public abstract class SingletonComponentBase implements AddCreditEntryPoint, AepsHomeInjector, QuaritecInjector,
        AddAddressEntryPoint, OrderInjector, QuaritecProductInjector, QuaritecFragmentInjector,
        BalanceTransferHistoryInjector, BalanceTransferEntryPoint, BbpsHomeInjector, BillPaymentInjector, FragmentInjector,
        BusinessDashboardFragmentInjector, AddBankCallback, TorteNixFragmentInjector, CashWithdrawalLimitInjector,
        CashInInjector, CashInDepositInjector, CashInReceiptInjector, DetailsEntryPoint, MerchantSelectionEntryPoint,
        CmsHomeInjector, CmsOtpEntryPoint, CmsReceiptInjector, CollectMoneyInjector, DmtBankLimitEntryPoint,
        KycWebViewComponent, AddBeneficiaryComponent, app.lorlenor.FragmentInjector, DmtLoginInjector,
        DmtReceiptFragmentInjector, DmtShareFragmentInjector, app.share.args.ShareFragmentInjector, DmtRefundListEntryPoint, DmtSenderInjector,
        TaltazoFragmentInjector, TaltazoCheckCallback, TaltazoOtpFragmentInjector, PersonalInformationInjector,
        RcInfoInjector, BrilaVexInjector, GoldInjector, GoldHomeInjector, GoldOrderInjector,
        GoldOrderDetailsInjector, GoldRegisterInjector, GoldRegisterGuardianInjector, GoldRegistrationSuccessInjector,
        GoldRegisterEntryPoint, GoldStatusInjector, TransactionHistoryComponent, TransactionFilterComponent,
        HomeInjector, InsuranceHomeInjector, InsuranceWebViewInjector, IntraTransferFragmentInjector,
        KhataDashboardInjector, AddKhataEntryPoint, CustomerAddInjector, CustomerProfileInjector,
        KhataReminderFragmentInjector, KhataTxnCallback, ESignOptionsFragmentInjector, SuccessInjector,
        AccountDetailInjector, EvveVikInjector, LeadInjector, LeadDetailsInjector, GalraVikInjector,
        LedgerInjector, UploadDashboardEntryPoint, UserInfoInjector, ChooserInjector, AadhaarUploadEntryPoint,
        KycUploadInjector, DrivingLicenseUploadEntryPoint, AddressProofOptionsComponent, PassportUploadComponent,
        VoterIDUploadInjector, KycDocumentInjector, LeadKycDashboardInjector, KycStatusInjector, StoreImageInjector,
        PersonalInfoEntryPoint, LeadInfoInjector, LeadRegInjector, StoreDetailsCallback, MainFragmentInjector,
        LoginInjector, OtpInjector, PasswordInjector, PassbookInjector, PaymentInjector, ForgotPasswordEntryPoint,
        PinInjector, PinVerifyInjector, PinChangeInjector, PosInjector, DownloadManualEntryPoint, POSSuccessComponent,
        ProfileComponent, QrInjector, RechargeHistoryInjector, RechargePlanInjector, RechargeInjector,
        DthRechargeInjector, RechargeConfirmInjector, InsuranceRechargeInjector, MobileRechargeInjector,
        MobileCircleFragmentInjector, MobileOperatorFragmentInjector, PickPlanCallback, RequestCreditInjector,
        DrateVanInjector, SettingsInjector, RaiseTicketEntryPoint, TicketListInjector, UmangHistoryEntryPoint,
        WebViewEntryPoint, app.umang.UmangFragmentInjector, app.selfie.ui.SelfieUploadEntryPoint, app.dornenex.QrActivationInjector, notification.NotificationsInjector, app.more.theme.MoreInjector, app.certificate.CertificateInjector, support.SupportInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
