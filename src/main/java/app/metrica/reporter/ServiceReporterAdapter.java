/*
 * Implements IServiceReporter; the constructor receives a ReporterContext but does not retain it.
 */
package app.metrica.reporter;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporterAdapter implements IServiceReporter {
    public ServiceReporterAdapter(ReporterContext reporterContext) {
        super();
    }
}
