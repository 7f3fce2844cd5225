/*
 * Rebuilds a SignInAccountParcel by reading the object header's end position, then looping over
 * field headers until that position. Field ids 1 to 4 fill version, account, flags and sign-in
 * account. Any other id is skipped, and fields never seen keep their defaults of 0 or null.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a SignInAccountParcel back from the fields its writeToParcel wrote. */
public final class AccountCreator implements Parcelable.Creator<SignInAccountParcel> {
    public final int kind;

    public AccountCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SignInAccountParcel createFromParcel(Parcel parcel) {
        // The returned end marks where this object's fields stop in the parcel, so the loop reads
        // no bytes that belong to whatever follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int flags = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping keeps parcels that carry extra field ids readable instead of
                    // failing on them.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads ended off the header's end position, so a malformed field is not
        // passed over silently.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccountParcel(version, account, flags, signInAccount);
    }

    @Override
    public SignInAccountParcel[] newArray(int size) {
        return new SignInAccountParcel[size];
    }
}
