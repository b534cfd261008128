/*
 * Base class whose untyped fields a, b and c hold different types depending on the constructor
 * used. With the database constructor, one cached statement is guarded by an AtomicBoolean;
 * acquire hands it out and release returns it. With the Context constructor, b becomes a lazily
 * created map from j1.b_2 menu items to their wrappers. Each method casts the fields to the types
 * its own constructor stored, so it works only on instances built that way.
 */
package n

import android.content.Context
import android.view.MenuItem
import app.backpress.DispatchingLambda
import scatter.V_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

abstract class d_2() {
    constructor(i: Int) : this() {
        // b gets two floats per entry and c gets i ints.
        this.b = FloatArray(i * 2)
        this.c = IntArray(i) as Serializable
    }

    constructor(context: Context) : this() {
        this.a = context
    }

    constructor(database: androidx.room.e_2) : this() {
        this.a = database
        this.b = AtomicBoolean(false)
        // The lazy delays creating the cached statement until the first acquire that wins the
        // flag.
        this.c = lazy(DispatchingLambda(this, 1)) as Serializable
    }

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Serializable? = null

    @JvmField
    var a: Any? = null

    fun acquire(): d2.i_2 {
        (a as androidx.room.e_2).a()
        // The cached statement is handed out only while nobody else holds it
        return if ((b as AtomicBoolean).compareAndSet(false, true)) {
            (c as Lazy<*>).value as d2.i_2
        } else {
            // When another caller holds the cached statement, this caller gets a freshly compiled
            // statement built from createQuery.
            val sql = createQuery()
            val database = a as androidx.room.e_2
            database.a()
            database.b()
            database.i().l0().z(sql)
        }
    }

    abstract fun d()

    abstract fun createQuery(): String

    @Suppress("UNCHECKED_CAST")
    fun getMenuItemWrapper(item: MenuItem): MenuItem {
        if (item is j1.b_2) {
            val key = item
            // The wrapper map is created on first use, so instances that never wrap menu items
            // never allocate it.
            if (b == null) {
                b = V_2<j1.b_2, MenuItem>()
            }
            var wrapped = (b as V_2<j1.b_2, MenuItem>).get(key)
            if (wrapped == null) {
                // Each j1.b_2 gets one wrapper, reused on later calls. Other MenuItem types are
                // returned unchanged.
                wrapped = w_2(a as Context, key)
                (b as V_2<j1.b_2, MenuItem>).put(key, wrapped)
            }
            return wrapped
        }
        return item
    }

    abstract fun g()

    abstract fun h(value: M6.c_2)

    fun release(statement: d2.i_2) {
        // The reference check frees the flag only for the cached statement. Statements from the
        // fallback path leave it untouched.
        if (statement === (c as Lazy<*>).value as d2.i_2) {
            (b as AtomicBoolean).set(false)
        }
    }

    abstract fun j()

    abstract fun k()

    abstract fun l()
}
