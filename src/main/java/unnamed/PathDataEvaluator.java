/*
 * Interpolates between two arrays of i21 for a property animation. Results are written into a
 * cached keyframes array that is returned and reused on later calls.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    public i21[] keyframes;


    @Override  // android.animation.TypeEvaluator
    public final Object evaluate(float v, Object start, Object end) {
        i21[] startPath = (i21[])start;
        i21[] endPath = (i21[])end;
        if(!y3.b(startPath, endPath)) {
            FailureLog.fail("Can\'t interpolate between two incompatible pathData");
            return null;
        }

        if(!y3.b(keyframes, startPath)) {
            // keyframes is replaced with y3.h(startPath) only when y3.b rejects it against
            // startPath; otherwise the old array is overwritten in place.
            keyframes = y3.h(startPath);
        }

        for(int i1 = 0; i1 < startPath.length; ++i1) {
            i21 keyframe = keyframes[i1];
            i21 from = startPath[i1];
            i21 to = endPath[i1];

            keyframe.a = from.a;
            for(int i = 0; i < from.b.length; ++i) {
                // This is a linear blend: with v = 0.25, from 0 and to 8, the value is 0·0.75 +
                // 8·0.25 = 2.
                keyframe.b[i] = from.b[i] * (1.0F - v) + to.b[i] * v;
            }
        }
        return keyframes;
    }
}
