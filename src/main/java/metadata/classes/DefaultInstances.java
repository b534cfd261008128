/*
 * Holds one DefaultSerializationCallback made at class load; it is a different object from
 * SerializationCallback.DEFAULT.
 */
package metadata.classes;

public final class DefaultInstances {
    public static final DefaultSerializationCallback DEFAULT = new DefaultSerializationCallback();
}
