/*
 * Client-side Binder proxy for the remote IGmsServiceBroker. getService writes a GetServiceRequest
 * and a callback binder into a parcel and sends it over remote in one synchronous call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final void getService(IBinder callback, GetServiceRequest request) {
        try {
            Parcel dataParcel = Parcel.obtain();
            Parcel replyParcel = Parcel.obtain();
            try {
                dataParcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                dataParcel.writeStrongBinder(callback);
                // The 1 before the request marks it as present, which is the usual AIDL layout for
                // a non-null parcelable argument.
                dataParcel.writeInt(1);
                request.writeToParcel(dataParcel, 0);
                this.remote.transact(46, dataParcel, replyParcel, 0);
                // Rethrows any exception the remote side wrote into the reply.
                replyParcel.readException();
            } finally {
                replyParcel.recycle();
                dataParcel.recycle();
            }
        } catch (Throwable th) {
            // RemoteException and every other throwable propagate unchecked through sneakyThrow,
            // since getService declares nothing.
            throw sneakyThrow(th);
        }
    }

    @Override
    // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
