/*
 * Contract for an object that is named and exposes its name as a String.
 */
package app.descriptors;

import core.Named;

public interface NameResolver extends Named {
    String getName();
}
