package util.queue;

/**
 * Shared TaskQueue subclass that adds no members of its own.
 */
public final class EmptyTaskQueue extends TaskQueue {
    public static final EmptyTaskQueue INSTANCE = new EmptyTaskQueue();
}
