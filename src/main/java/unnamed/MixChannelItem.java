/*
 * A mutable holder for a channel entry with value equality, hashing and a readable string over its
 * seven fields. hashCode and toString also reserve a slot for a hasHD value, which is always a
 * constant rather than a field. equals and hashCode both handle null in every reference field, so
 * instances built with any fields unset can still be compared and hashed.
 */
package unnamed;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class MixChannelItem {
    public String channelId;
    public String channelKey;
    public String title;
    /**
     * Raw LinkedList; equals and hashCode compare it element by element in order, so the same
     * items in a different order make items unequal.
     */
    public LinkedList resourceList;
    public String channelNo;
    public LinkedList backwardURLs;
    public int maxBackwardDuration;

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // An identity match returns true before any field is read.
        if (this != obj) {
            if (obj instanceof MixChannelItem) {
                MixChannelItem mixChannelItem = (MixChannelItem) obj;
                // Intrinsics.areEqual treats two nulls as equal and null against non-null as
                // unequal; a mismatch in any of the seven fields yields false.
                if (Intrinsics.areEqual(this.channelId, mixChannelItem.channelId) && Intrinsics.areEqual(this.channelKey, mixChannelItem.channelKey) && Intrinsics.areEqual(this.title, mixChannelItem.title) && Intrinsics.areEqual(this.resourceList, mixChannelItem.resourceList)) {
                    if (Intrinsics.areEqual(this.channelNo, mixChannelItem.channelNo) && Intrinsics.areEqual(this.backwardURLs, mixChannelItem.backwardURLs) && this.maxBackwardDuration == mixChannelItem.maxBackwardDuration) {
                        return true;
                    }
                    result = false;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        String channelId = this.channelId;
        // Each field is folded in as (hash + fieldHash) * 31, with null counting as 0, and int
        // overflow wraps silently. Example: all fields null and maxBackwardDuration 5 gives
        // ((0*31+48)*31 = 1488), then 1488*31 = 46128, then 46128*31 + 5 = 1429973.
        int hash = (channelId == null ? 0 : channelId.hashCode()) * 31;
        String channelKey = this.channelKey;
        hash = (hash + (channelKey == null ? 0 : channelKey.hashCode())) * 31;
        String title = this.title;
        hash = (hash + (title == null ? 0 : title.hashCode())) * 31;
        LinkedList resourceList = this.resourceList;
        // 48 is the fixed contribution of hasHD
        hash = ((hash + (resourceList == null ? 0 : resourceList.hashCode())) * 31 + 48) * 31;
        String channelNo = this.channelNo;
        hash = (hash + (channelNo == null ? 0 : channelNo.hashCode())) * 31;
        LinkedList backwardURLs = this.backwardURLs;
        return (hash + (backwardURLs != null ? backwardURLs.hashCode() : 0)) * 31 + this.maxBackwardDuration;
    }

    @Override
    public final String toString() {
        String channelId = this.channelId;
        String channelKey = this.channelKey;
        String title = this.title;
        LinkedList resourceList = this.resourceList;
        String channelNo = this.channelNo;
        LinkedList backwardURLs = this.backwardURLs;
        int maxBackwardDuration = this.maxBackwardDuration;
        StringBuilder builder = new StringBuilder("MixChannelItem(channelId=");
        builder.append(channelId);
        builder.append(", channelKey=");
        builder.append(channelKey);
        builder.append(", title=");
        builder.append(title);
        builder.append(", resourceList=");
        builder.append(resourceList);
        builder.append(", hasHD=");
        // The hasHD slot always prints 0, whatever the object holds.
        builder.append(0);
        builder.append(", channelNo=");
        builder.append(channelNo);
        builder.append(", backwardURLs=");
        builder.append(backwardURLs);
        builder.append(", maxBackwardDuration=");
        return FragmentUtils.finishWithInt(builder, maxBackwardDuration, ")");
    }
}
