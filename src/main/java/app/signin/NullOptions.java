/*
 * Provides a stateless Options implementation through a shared singleton, whose equality and hash
 * ignore instance state and depend only on the type and fixed values.
 */
package app.signin;

import api.Options;
import java.util.Arrays;
import util.LiveDataBuilders;

public final class NullOptions implements Options {
    
    public static final NullOptions INSTANCE = new NullOptions();
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NullOptions)) {
            return false;
        }
        
        // Both arguments are null in every call, so the outcome is the same for any pair of
        // NullOptions.
        return LiveDataBuilders.equalObjects(null, null)
                && LiveDataBuilders.equalObjects(null, null)
                && LiveDataBuilders.equalObjects(null, null)
                && LiveDataBuilders.equalObjects(null, null)
                && LiveDataBuilders.equalObjects(null, null);
    }
    
    @Override
    public final int hashCode() {
        // Only fixed values go in, so every instance hashes alike; Arrays.hashCode counts each
        // null element as zero.
        return Arrays.hashCode(new Object[]{
                false,
                false,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
        });
    }
}
