/*
 * A final BaseModel subclass that only forwards its class argument.
 */
package app.base2;

public final class BaseHolder extends BaseModel {

    public static final int DEFAULT_VALUE = 0;

    public BaseHolder(Class cls) {
        super(cls);
    }
}
