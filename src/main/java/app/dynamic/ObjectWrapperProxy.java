package app.dynamic;

import android.os.IBinder;

/**
 * Remote side of an ObjectWrapper: it only holds the binder of the other process.
 */
final class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder binder;

    ObjectWrapperProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
