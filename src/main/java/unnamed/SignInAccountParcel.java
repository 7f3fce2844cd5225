/*
 * Parcelable holding a version, an Account, an int of flags and a GoogleSignInAccount. It is
 * written as one headered block of numbered fields. CREATOR is an AccountCreator built with 7.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParcel extends ParcelBase {
    public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new AccountCreator(7);
    public final int version;
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountParcel(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // finishHeader later receives the position returned here, so it closes this same header
        // after all four fields. The fields are written in id order, 1 to 4.
        int headerPosition = AbstractHashFunction.beginHeader(parcel, 20293);
        AbstractHashFunction.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The nested parcelables receive the caller's parcelFlags unchanged.
        AbstractHashFunction.writeParcelable(parcel, 2, this.account, parcelFlags);
        AbstractHashFunction.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        AbstractHashFunction.writeParcelable(parcel, 4, this.signInAccount, parcelFlags);
        AbstractHashFunction.finishHeader(parcel, headerPosition);
    }
}
