package ir.fensadex.ui.splash;

import util.StringHelper;

import provider.ViewModelKeyProvider;

public final class SplashViewModelProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Passes the name through a null check before handing it out.
        return StringHelper.checkNotNull(SplashViewModelNames.getViewModelClassName());
    }
}
