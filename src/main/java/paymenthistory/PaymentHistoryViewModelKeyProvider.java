/*
 * A constant string; moving PaymentHistoryViewModel to another package would not update it.
 */
package paymenthistory;

/**
 * The key of PaymentHistoryViewModel in the view model map: its fully qualified class name.
 */
public final class PaymentHistoryViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.paymentHistory.PaymentHistoryViewModel";
  }
}
