/*
 * Contract for reporting a Throwable together with a String.
 */
package app.metrica.reporter;

public interface ExceptionReporter {
    void reportException(String str, Throwable th);
}
