package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** Owner of the top-level classSimpleName property; double helpers of DoubleMath; activity animation attributes. */
public final class ViewModelScopes {
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** The significand bits of a finite double, with the implicit leading bit for normal values. */
    public static long getSignificand(double d) {
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }

    /** The animation resource of an activity transition attribute (android.R.attr.activity...Animation). */
    public static int resolveAttr(Context context, int attr) {
        TypedArray styled = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {attr});
        int resId = styled.getResourceId(0, -1);
        styled.recycle();
        return resId;
    }
}
