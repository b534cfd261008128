/*
 * Base class holding an int count that starts at 0 and a t_2 queue.
 */
package util.queue;

import kotlin.collections.t_2;

public abstract class TaskQueue {
    public int count;
    public final t_2 queue = new t_2();
}
