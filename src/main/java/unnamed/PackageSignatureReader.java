/*
 * Reads a package's signatures through PackageManager using flag 64 (GET_SIGNATURES); it throws
 * NameNotFoundException for packages that are not installed.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends SubtitleDecoderFactory {
    public PackageSignatureReader(int i) {
        super(i);
    }

    @Override
    public final Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, 64).signatures;
    }
}
