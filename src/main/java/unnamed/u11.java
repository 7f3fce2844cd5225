/*
 * Answers OrientationHelper's layout questions for one axis of a LayoutManager, picking with kind
 * between the horizontal and vertical LayoutManager calls. Child edges and sizes add the child's
 * margins to its decorated bounds, and the InOther methods answer for the cross axis.
 * prepareConnection throws.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;

/** OrientationHelper of a LayoutManager: kind 0 measures along the horizontal axis, 1 along the vertical. */
public final class u11 extends OrientationHelper {
    public final int kind;

    /**
     * Any kind other than 0 acts as vertical, since every method tests only kind == 0.
     */
    public u11(RecyclerView.LayoutManager layoutManager, int kind) {
        super(layoutManager);
        this.kind = kind;
    }

    /**
     * The inherited layoutManager field is cast here on each use.
     */
    private RecyclerView.LayoutManager lm() {
        return (RecyclerView.LayoutManager) this.layoutManager;
    }

    private static RecyclerView.LayoutParams params(View view) {
        return (RecyclerView.LayoutParams) view.getLayoutParams();
    }

    @Override
    public int getDecoratedStart(View view) {
        // Start is the decorated edge minus the margin, e.g. decorated left 40 with leftMargin 8
        // gives 32.
        return kind == 0 ? lm().getDecoratedLeft(view) - params(view).leftMargin : lm().getDecoratedTop(view) - params(view).topMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        return kind == 0 ? lm().getDecoratedRight(view) + params(view).rightMargin : lm().getDecoratedBottom(view) + params(view).bottomMargin;
    }

    @Override
    public int getDecoratedStartInOther(View view) {
        return kind == 0 ? lm().getDecoratedTop(view) - params(view).topMargin : lm().getDecoratedLeft(view) - params(view).leftMargin;
    }

    @Override
    public int getDecoratedEndInOther(View view) {
        return kind == 0 ? lm().getDecoratedBottom(view) + params(view).bottomMargin : lm().getDecoratedRight(view) + params(view).rightMargin;
    }

    @Override
    public int getModeInOther() {
        // The cross axis measure mode: height mode for horizontal, width mode for vertical.
        return kind == 0 ? lm().getHeightMode() : lm().getWidthMode();
    }

    @Override
    public int getStartPadding() {
        return kind == 0 ? lm().getPaddingLeft() : lm().getPaddingTop();
    }

    @Override
    public int getEnd() {
        return kind == 0 ? lm().getWidth() : lm().getHeight();
    }

    @Override
    public int getTotalSpace() {
        // Space between the paddings, e.g. width 1080 with left padding 16 and right padding 24
        // gives 1040.
        return getEnd() - getStartAfterPadding() - getEndPadding();
    }

    @Override
    public int getStartAfterPadding() {
        return getStartPadding();
    }

    @Override
    public int getEndPadding() {
        return kind == 0 ? lm().getPaddingRight() : lm().getPaddingBottom();
    }

    @Override
    public int getEndAfterPadding() {
        return getEnd() - getEndPadding();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams p = params(view);
        // Decorated measured size plus both margins on the axis, e.g. width 200 with margins 8 and
        // 8 gives 216.
        return kind == 0 ? lm().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin
                : lm().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams p = params(view);
        return kind == 0 ? lm().getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin
                : lm().getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
    }

    @Override
    public void offsetChildren(int q) {
        // A positive q moves every child right or down by q pixels.
        if (kind == 0) {
            lm().offsetChildrenHorizontal(q);
        } else {
            lm().offsetChildrenVertical(q);
        }
    }

    @Override
    public void prepareConnection(HttpURLConnection connection) {
        throw new UnsupportedOperationException();
    }
}
