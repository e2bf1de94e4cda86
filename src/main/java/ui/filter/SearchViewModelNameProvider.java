package ui.filter;

import providers.ViewModelKeyProvider;

import util.StringHelper;

public final class SearchViewModelNameProvider implements ViewModelKeyProvider {
    public static String getKey() {
        // The key is this class-name literal passed through StringHelper.toBinaryName, so it
        // changes only if that literal changes.
        return StringHelper.toBinaryName(SearchViewModelClassName.getClassName());
    }
}
