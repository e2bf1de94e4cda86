/*
 * KidsHomeFragment.inject casts generatedComponent() to this type and passes itself, once.
 */
package kidshome;

import kidsmain.KidsHomeFragment;

/**
 * Implemented by the generated component to inject KidsHomeFragment.
 */
public interface KidsHomeFragmentInjector {
    void inject(KidsHomeFragment fragment);
}
