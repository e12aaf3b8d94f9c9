/*
 * Declares a binder interface and its abstract stub, whose asInterface turns an IBinder into an
 * ObjectWrapper.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends app.binder.BinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * A null binder gives null; a local ObjectWrapper found under the descriptor is returned
         * directly, otherwise calls go through ObjectWrapperProxy.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
