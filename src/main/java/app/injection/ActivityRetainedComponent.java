package app.injection;

import components.BaseActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import generated.GeneratedComponent;

// Type: ActivityRetained-level hilt component
public abstract class ActivityRetainedComponent implements
        BaseActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
}
