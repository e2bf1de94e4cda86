/*
 * Takes the concrete fragment type, so only that class or a subclass can be passed in.
 */
package injection;

import ir.fensadex.ui.login.fragments.FirstPageLoginFragment;

/**
 * Component contract that injects the fields of the first login page fragment.
 */
public interface FirstPageLoginInjector {
  void inject(FirstPageLoginFragment fragment);
}
