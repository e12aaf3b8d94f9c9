/*
 * Client proxy for a remote advertising-ID binder service. Each method builds a request parcel
 * that carries the interface token and sends it through the inherited transact with a fixed code:
 * 1 for the ID, 2 for opt-out and 6 for the limit flag. It then reads one value from the reply.
 * The proxy recycles the reply itself, because transact leaves the reply with the caller.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AbstractIdBinder implements
    AdvertisingIdService {
  AdvertisingIdProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel parcel = transact(6, newRequestParcel());
    boolean result = ParcelHelper.readBoolean(parcel);
    parcel.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel parcel = transact(1, newRequestParcel());
    String string = parcel.readString();
    parcel.recycle();
    return string;
  }

  @Override
  public final boolean setOptOut(boolean limitAdTracking) throws RemoteException {
    Parcel parcel = newRequestParcel();
    // Always sends true, regardless of the argument.
    ParcelHelper.writeBoolean(parcel, true);
    Parcel parcel2 = transact(2, parcel);
    boolean result = ParcelHelper.readBoolean(parcel2);
    parcel2.recycle();
    return result;
  }
}
