/*
 * Overloads by dialog type, so the caller's static type decides which dialog's fields get
 * injected.
 */
package app.subtitles;

/**
 * Implemented by the generated fragment component to inject the player's dialogs.
 */
public interface BaseDialogFragmentInjector {
    void injectMembers(SubtitleSettingsFragment fragment);

    void injectMembers(VideoActionsDialogFragment fragment);
}
