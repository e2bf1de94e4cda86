/*
 * Single-method contract for handing a Bundle of data to a reporter.
 */
package app.metrica.reporter;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle bundle);
}
