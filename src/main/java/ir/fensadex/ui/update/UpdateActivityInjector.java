/*
 * Component contract that injects dependencies into an UpdateActivity.
 */
package ir.fensadex.ui.update;

public interface UpdateActivityInjector {
    void injectActivity(UpdateActivity updateActivity);
}
