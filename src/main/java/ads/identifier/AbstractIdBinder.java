package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractIdBinder implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected AbstractIdBinder(IBinder iBinder, String descriptor) {
    this.binder = iBinder;
    // The interface token is fixed; the passed descriptor is not used.
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  /**
   * Always recycles the request parcel. On success the caller owns the returned reply and must
   * recycle it. On a failure the reply is recycled before the exception is rethrown.
   */
  protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      this.binder.transact(code, parcel, obtain, 0);
      obtain.readException();
      return obtain;
    } catch (RemoteException | RuntimeException e) {
      obtain.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }

  /**
   * Every request starts with the interface token, which the receiving side checks before it reads
   * any arguments.
   */
  protected final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
}
