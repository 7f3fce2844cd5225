/*
 * Abstract base for an operation against a client request, tagged with an integer code. Subclasses
 * decide whether a request is accepted, which features it needs and how it executes. They also
 * decide how results, failures and listener notification are handled.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ResultCallback {
    public final int code;

    public ResultCallback(int code) {
        this.code = code;
    }

    /**
     * Builds a Status with code 19 whose message is the exception's simple class name, a colon and
     * its localized message. For example, a DeadObjectException with no message gives
     * "DeadObjectException: null".
     */
    public static Status fromRemoteException(RemoteException remoteException) {
        String name = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        return new Status(19, name + ": " + localizedMessage);
    }

    public abstract boolean accepts(ClientRequest clientRequest);

    public abstract Feature[] getFeatures(ClientRequest clientRequest);

    public abstract void onResult(Status status);

    public abstract void onFailure(Exception exc);

    public abstract void doExecute(ClientRequest clientRequest) throws DeadObjectException;

    public abstract void notifyListener(ResultHolder resultHolder, boolean flag);
}
