/*
 * Immutable wrapper that carries one DataSender from construction to getSender, which
 * ServiceReporterImpl's constructor reads.
 */
package app.metrica.reporter;

import com.yandex.metrica.rtm.client.DataSender;

class DataSenderHolder {
    private final DataSender sender;

    public DataSenderHolder(DataSender dataSender) {
        this.sender = dataSender;
    }

    public DataSender getSender() {
        return this.sender;
    }
}
