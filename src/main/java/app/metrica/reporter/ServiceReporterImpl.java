/*
 * Builds a DataSender from an adapter over the ReporterContext and a ReporterDescriptor made from
 * the string and flag, routes it through a holder, and keeps it as the only field.
 */
package app.metrica.reporter;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class ServiceReporterImpl implements ReporterSource {
    private final DataSender sender;

    public ServiceReporterImpl(ReporterContext reporterContext, String str, boolean z) throws Throwable {
        this(new DataSenderHolder(new DataSender(new ServiceReporterAdapter(reporterContext), new ReporterDescriptor(str, z))));
    }

    ServiceReporterImpl(DataSenderHolder dataSenderHolder) throws Throwable {
        this.sender = dataSenderHolder.getSender();
    }
}
