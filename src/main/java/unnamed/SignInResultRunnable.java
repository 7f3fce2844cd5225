/*
 * Carries one sign-in response so the call to its stub's onSignInComplete can be posted and run
 * later on another thread.
 */
package unnamed;

import com.google.android.gms.signin.internal.zak;

/** Hands a sign-in response to its callback stub. */
public final class SignInResultRunnable implements Runnable {
    private final SignInCallbackStub stub;
    private final zak response;

    public SignInResultRunnable(SignInCallbackStub stub, zak response) {
        this.stub = stub;
        this.response = response;
    }

    @Override
    public void run() {
        stub.onSignInComplete(response);
    }
}
