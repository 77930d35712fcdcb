/*
 * Binder callback interface that delivers a list of results; each call may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResultListCallback extends IInterface {

    void onResults(List results) throws RemoteException;

}
