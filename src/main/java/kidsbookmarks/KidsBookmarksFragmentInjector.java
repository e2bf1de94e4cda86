/*
 * Whoever holds the component casts it to this type and passes the fragment itself.
 */
package kidsbookmarks;

import app.ui.kids.KidsBookmarksFragment;

/**
 * Implemented by the generated component to inject KidsBookmarksFragment.
 */
public interface KidsBookmarksFragmentInjector {
    void inject(KidsBookmarksFragment fragment);
}
