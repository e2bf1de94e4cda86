/*
 * Implements the crashes-directory provider contract; the constructor accepts an ExceptionContext
 * but keeps no reference to it.
 */
package app.metrica.reporter;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {

    public CrashesDirectoryProviderImpl(ExceptionContext exceptionContext) {
        super();
    }
}
