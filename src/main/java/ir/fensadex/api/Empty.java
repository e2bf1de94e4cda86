/*
 * Typed placeholder for responses that carry no payload fields.
 */
package ir.fensadex.api;

import java.io.Serializable;

public class Empty implements Serializable {
}
