/*
 * Hilt component interface that LivePlayerBaseActivity casts its component to for field injection.
 */
package ir.fensadex.ui.main.live.livePlayer;

/**
 * Component contract that injects the fields of the live player activity.
 */
public interface LivePlayerActivityInjector {
  void injectMembers(LivePlayerActivity activity);
}
