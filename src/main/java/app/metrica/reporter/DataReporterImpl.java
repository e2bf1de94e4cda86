/*
 * Forwards each Bundle to an EventToReporterProxy. The public constructor builds that proxy from a
 * crashes-directory provider and a default-values provider, while the package-private one accepts
 * a ready proxy.
 */
package app.metrica.reporter;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class DataReporterImpl implements DataReporter {
    private final EventToReporterProxy reporterProxy;

    public DataReporterImpl(ExceptionContext exceptionContext, Context context, Executor executor, EventContext eventContext) {
        this(new EventToReporterProxy(new CrashesDirectoryProviderImpl(exceptionContext), context, executor, new DefaultValuesProviderImpl(eventContext)));
    }

    DataReporterImpl(EventToReporterProxy eventToReporterProxy) {
        this.reporterProxy = eventToReporterProxy;
    }

    @Override // app.metrica.reporter.DataReporter
    public void reportData(Bundle bundle) {
        // Any Throwable from the proxy, Errors included, is caught and dropped, so a failed report
        // is silent and the caller carries on.
        try {
            this.reporterProxy.reportData(bundle);
        } catch (Throwable th) {
        }
    }
}
