package unnamed;

import java.util.List;

public final class DataLoadContinuation extends yo {
    public int count;
    public int index;
    public int limit;
    public PlayingState state;
    public List items;
    public String label;
    public m71 protocol;
    public Object result;
    public int flags;

    public DataLoadContinuation(xo continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption. The fields above hold state kept between
        // suspensions.
        this.flags |= Integer.MIN_VALUE;
        return PlayerViewModel2.obtainBackwardUri(0, null, this);
    }
}
