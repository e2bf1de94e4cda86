/*
 * Injection hook, implemented by SingletonComponent, that fills App's dependencies.
 */
package app.injection;

import ir.fensadex.App;

public interface ApplicationInjector {
    void inject(App application);
}
