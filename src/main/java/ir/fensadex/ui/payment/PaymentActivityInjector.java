/*
 * Component contract that injects dependencies into a PaymentActivity.
 */
package ir.fensadex.ui.payment;

public interface PaymentActivityInjector {
    void injectActivity(PaymentActivity paymentActivity);
}
