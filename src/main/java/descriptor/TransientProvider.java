/*
 * A single-method interface that yields a Source; TransientRecord takes one alongside its source.
 */
package descriptor;

import sources.Source;

public interface TransientProvider {
    Source getSource();
}
