/*
 * Single-method interface that returns a set of string names to its callers.
 */
package serial.internal;

import java.util.Set;

public interface NamesProvider {
	Set<String> names();
}
