/*
 * Accepts only PhoneLoginFragment or a subclass, whose fields the component fills.
 */
package injection;

import ir.fensadex.ui.login.fragments.PhoneLoginFragment;

/**
 * Component contract that injects the fields of the phone number login fragment.
 */
public interface PhoneLoginInjector {
  void inject(PhoneLoginFragment fragment);
}
