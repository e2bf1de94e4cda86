/*
 * Declares the member-injection entry that fills PaymentHistoryFragment's injected fields.
 */
package app.paymentHistory;

/**
 * Implemented by the fragment component; PaymentHistoryBaseFragment.inject passes the fragment here.
 */
public interface PaymentHistoryComponent {
  void injectMembers(PaymentHistoryFragment fragment);
}
