package app.injection;

import contextfix.ContextFixFlags;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import generated.GeneratedComponent;

/**
 * BaseApplication casts generatedComponent to this type's ApplicationInjector side to inject the
 * App instance.
 */
public abstract class SingletonComponent implements ContextFixFlags.ContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
        ApplicationInjector {
}
