/*
 * BaseFragment.inject casts its generated component to this interface in order to call the method.
 */
package ir.fensadex.common;

/** Injector of {@link ErrorAwareFragment}, implemented by the fragment component. */
public interface BaseFragmentInjector {
  void injectMembers(ErrorAwareFragment fragment);
}
