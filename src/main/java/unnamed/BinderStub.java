/*
 * Binder base whose transaction handling branches on stubType. Type 0 decodes sign-in callback
 * transactions itself, type 1 hands them to the subclass's onTransactLocal2, and any other type
 * goes to onTransactLocal. The two-argument constructor attaches the object as its own local
 * interface under the given descriptor, and asBinder returns this. Codes above 0xFFFFFF first go
 * to Binder.onTransact, which handles system transactions. Lower codes must carry this interface's
 * token, or enforceInterface throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Selects the onTransact branch; it is fixed at construction.
     */
    public final int stubType;

    public BinderStub(int stubType, final String interfaceDescriptor) {
        this.stubType = stubType;
        // Both branches attach the interface in the same way, so stubType does not change how
        // construction works.
        switch (stubType) {
            case 0:
                this.attachInterface(this, interfaceDescriptor);
                return;

            default:
                this.attachInterface(this, interfaceDescriptor);
                return;
        }

    }

    /**
     * Sets type 0 but never calls attachInterface, unlike the other constructor.
     */
    public BinderStub() {
        this.stubType = 0;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.stubType) {
            case 0:
                return this;

            default:
                return this;
        }

    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (this.stubType) {
            case 0: {
                // 16777215 is 0xFFFFFF, LAST_CALL_TRANSACTION. Higher codes are system
                // transactions. If Binder.onTransact does not handle one, it falls into the switch
                // below, and its default case returns false.
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                // Type 0 works only on a SignInCallbackStub; any other subclass with type 0 throws
                // ClassCastException here.
                SignInCallbackStub stub = (SignInCallbackStub) this;
                switch (code) {
                    default: {
                        return false;
                    }
                    case 8: {
                        // Code 8 is the only one that acts on its payload. It posts the decoded
                        // result to the stub's handler, so handling runs on that handler's thread
                        // instead of the binder thread.
                        final zak resultPayload = (zak) ParcelUtils.readParcelable(parcel, zak.CREATOR);
                        ParcelUtils.validateEnd(parcel);
                        stub.handler.post(new SignInResultRunnable(stub, resultPayload));
                        break;
                    }
                    case 9: {
                        // Codes 9, 4, 3, 6 and 7 read their payloads and discard them, yet still
                        // reach the success reply below.
                        ParcelUtils.readParcelable(parcel, zag.CREATOR);
                        ParcelUtils.validateEnd(parcel);

                        break;
                    }
                    case 4: {
                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                        ParcelUtils.validateEnd(parcel);
                        break;
                    }
                    case 3: {
                        ConnectionResult firstPayload = (ConnectionResult) ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR);
                        zaa secondPayload = (zaa) ParcelUtils.readParcelable(parcel, zaa.CREATOR);

                        ParcelUtils.validateEnd(parcel);


                        break;
                    }
                    case 6: {
                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                        ParcelUtils.validateEnd(parcel);
                        break;
                    }
                    case 7: {
                        ParcelUtils.readParcelable(parcel, Status.CREATOR);
                        ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                        ParcelUtils.validateEnd(parcel);
                        break;
                    }
                }
                // Every code the switch recognizes ends here and reports success to the caller;
                // unrecognized codes have already returned false without a reply.
                reply.writeNoException();
                return true;
            }

            case 1: {
                boolean handled = false;
                // Unlike type 0, the super call's result is kept, so an unhandled system code
                // still reaches onTransactLocal2.
                if (code > 16777215) {
                    handled = super.onTransact(code, parcel, reply, flags);
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                // Returns true when Binder handled a system code; otherwise the subclass decides,
                // and the reply parcel is not passed to it.
                return !handled ? this.onTransactLocal2(parcel, code) : true;
            }

            default:
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                // Other types pass the reply parcel along to onTransactLocal.
                return this.onTransactLocal(code, parcel, reply);
        }

    }

    /**
     * Unless a subclass overrides it, this reports every code as unhandled for any type.
     */
    public boolean onTransactLocal(int code, Parcel parcel, Parcel reply) {
        switch (this.stubType) {
            case 0: return false;

            default: return false;
        }
    }


    /**
     * Transaction handler for type 1. It gets only the request parcel and the code, with no reply
     * parcel.
     */
    public abstract boolean onTransactLocal2(Parcel parcel, int code);
}
