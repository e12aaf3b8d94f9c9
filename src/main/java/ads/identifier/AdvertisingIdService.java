/*
 * Binder interface for reading the advertising ID and the limit-ad-tracking flag and for sending
 * an opt-out value; every call can throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  public String getId() throws RemoteException;

  public boolean isLimitAdTrackingEnabled() throws RemoteException;

  public boolean setOptOut(boolean limitAdTracking) throws RemoteException;
}
