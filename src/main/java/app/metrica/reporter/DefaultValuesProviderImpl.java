/*
 * Implements DefaultValuesProvider; the constructor ignores its EventContext argument and stores
 * nothing.
 */
package app.metrica.reporter;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

class DefaultValuesProviderImpl implements DefaultValuesProvider {

    DefaultValuesProviderImpl(EventContext eventContext) {
        super();
    }
}
