/*
 * Has one method, inject, which receives the KidsWatchHistoryFragment from ui.kids.watchhistory.
 */
package kidshistory;

import ui.kids.watchhistory.KidsWatchHistoryFragment;

/**
 * Implemented by the generated component to inject KidsWatchHistoryFragment.
 */
public interface KidsWatchHistoryFragmentInjector {
    void inject(KidsWatchHistoryFragment fragment);
}
