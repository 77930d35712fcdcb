package co.ab180.airbridge.core.thirdparty.common.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A base stub for IPC of Binder
 */
public abstract class BaseStub extends Binder implements IInterface {

    /**
     * Instantiates this stub with descriptor of binder interface
     *
     * @param descriptor binder interface's descriptor
     */
    protected BaseStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * This is a method that is supposed to be overridden when needing to handle custom transaction data
     *
     * @param code  of the transaction
     * @param data  from other side of IPC
     * @param reply to other side of IPC
     * @param flags from other side of IPC
     * @return should return true when proper handling is done
     * @throws RemoteException exception from other side of IPC
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * An internal catch for handling Binder implementation details
     *
     * @param code  of the transaction
     * @param data  from other side of IPC
     * @param reply to other side of IPC
     * @param flags from other side of IPC
     * @return return true when proper handling is done
     * @throws RemoteException exception from other side of IPC
     */
    protected boolean handleInterfaceTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0x00FFFFFF) {
            return super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            return false;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleInterfaceTransact(code, data, reply, flags) || onCustomTransact(code, data, reply, flags);
    }
}
