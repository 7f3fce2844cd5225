package unnamed;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

/** The binder a sign-in client calls back on; results are handled on its handler's thread. */
public abstract class SignInCallbackStub extends BinderStub {
    public final Handler handler;

    public SignInCallbackStub(Handler handler) {
        super(0, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }

    /** Receives the sign-in response. */
    public abstract void onSignInComplete(zak response);
}
