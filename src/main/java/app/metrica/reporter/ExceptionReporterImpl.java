/*
 * Hands each reported exception to an ExceptionProcessor built from the Android context and a
 * crashes-directory provider; the package-private constructor takes a ready processor.
 */
package app.metrica.reporter;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class ExceptionReporterImpl implements ExceptionReporter {
    private final ExceptionProcessor processor;

    public ExceptionReporterImpl(ExceptionContext exceptionContext, Context context) throws Throwable {
        this(new ExceptionProcessor(context, new CrashesDirectoryProviderImpl(exceptionContext)));
    }

    ExceptionReporterImpl(ExceptionProcessor exceptionProcessor) throws Throwable {
        this.processor = exceptionProcessor;
    }

    @Override // app.metrica.reporter.ExceptionReporter
    public void reportException(String str, Throwable th) {
        // Throwables from the processor are swallowed, so reporting one exception can never raise
        // another to the caller.
        try {
            this.processor.onException(str, th);
        } catch (Throwable th2) {
        }
    }
}
