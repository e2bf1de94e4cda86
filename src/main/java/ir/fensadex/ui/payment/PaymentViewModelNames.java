/*
 * Supplies the fully qualified class name of the payment view model.
 */
package ir.fensadex.ui.payment;

public final class PaymentViewModelNames {
    public static String getViewModelClassName() {
        return "ir.fensadex.ui.payment.PaymentViewModel";
    }
}
