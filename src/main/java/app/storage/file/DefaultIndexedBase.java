/*
 * Both constructors pass 0 to IndexedBase, whatever int the second one receives.
 */
package app.storage.file;

public class DefaultIndexedBase extends IndexedBase {
    public DefaultIndexedBase() {
        super(0);
    }

    public DefaultIndexedBase(int i) {
        super(0);
    }
}
