/*
 * Declares the member-injection entry that fills NotificationsFragment's injected fields.
 */
package app.notifications;

/**
 * Implemented by the fragment component; NotificationsBaseFragment.inject passes the fragment here.
 */
public interface NotificationsComponent {
  void injectMembers(NotificationsFragment fragment);
}
