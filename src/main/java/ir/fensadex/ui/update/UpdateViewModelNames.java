/*
 * Supplies the fully qualified class name of the update view model.
 */
package ir.fensadex.ui.update;

public final class UpdateViewModelNames {
    public static String getViewModelClassName() {
        return "ir.fensadex.ui.update.UpdateViewModel";
    }
}
