package ir.fensadex.ui.series;

import util.StringHelper;

import provider.ViewModelKeyProvider;

public final class SeriesViewModelProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Passes the name through a null check before handing it out.
        return StringHelper.checkNotNull(SeriesViewModelNames.getViewModelClassName());
    }
}
