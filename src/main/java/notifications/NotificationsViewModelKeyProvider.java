/*
 * The literal stays as written even if NotificationsViewModel is renamed or moved.
 */
package notifications;

/**
 * The key of NotificationsViewModel in the view model map: its fully qualified class name.
 */
public final class NotificationsViewModelKeyProvider {
  public static String getViewModelName() {
    return "ir.fensadex.ui.notifications.NotificationsViewModel";
  }
}
