package co.ab180.airbridge.core.thirdparty.common.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder decorator that is used for raw IPC data passing
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /**
     * Instantiates proxy
     *
     * @param binder        from which proxy is built
     * @param interfaceName descriptor of the binder
     */
    protected BaseProxy(IBinder binder, String interfaceName) {
        this.binder = binder;
        this.descriptor = interfaceName;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Creates Parcel which described to this descriptor
     *
     * @return newly created parcel
     */
    protected Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * A decorator for binder.transact
     *
     * @param code of action to be deployed
     * @param data to be passed
     * @return newly created reply
     * @throws Exception deployed binder's exception
     */
    protected Parcel transact(int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (Exception e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
