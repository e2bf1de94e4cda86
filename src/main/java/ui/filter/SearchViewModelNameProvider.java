package ui.filter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SearchViewModelNameProvider implements Factory<String> {
    public static String getKey() {
        // The key is this class-name literal passed through Preconditions.checkNotNullFromProvides, so it
        // changes only if that literal changes.
        return Preconditions.checkNotNullFromProvides(SearchViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
