package unnamed;

import java.util.LinkedList;

/** One menu category with its channels (MixChannelItem). */
public final class AssortItem {
    public String assortId;
    public String assortName;
    public LinkedList channelList;
}
