package ir.fensadex.ui.update;

import util.StringHelper;

import provider.ViewModelKeyProvider;

public final class UpdateViewModelProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Passes the name through a null check before handing it out.
        return StringHelper.checkNotNull(UpdateViewModelNames.getViewModelClassName());
    }
}
