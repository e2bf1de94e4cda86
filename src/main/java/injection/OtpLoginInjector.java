/*
 * Accepts only OtpLoginFragment or a subclass, whose fields the component fills.
 */
package injection;

import ir.fensadex.ui.login.fragments.OtpLoginFragment;

/**
 * Component contract that injects the fields of the one-time code login fragment.
 */
public interface OtpLoginInjector {
  void inject(OtpLoginFragment fragment);
}
