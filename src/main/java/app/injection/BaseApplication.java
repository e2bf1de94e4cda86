/*
 * Application base that builds the Dagger app component around this instance and injects App's
 * fields through ApplicationInjector before the platform onCreate runs.
 */
package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import ir.fensadex.App;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier builds DaggerAppComponent with an ApplicationContextModule for this
     * application; the manager obtains from it the component that generatedComponent() returns.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        // The flag turns repeat calls into no-ops; the cast expects this instance to be an App.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject((App) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before the rest of
        // onCreate.
        inject();
        super.onCreate();
    }
}
