/*
 * Mutable data holder for a menu response with a status, a request time and a list of assortments.
 * It is compared and hashed by those three fields, any of which may be null.
 */
package unnamed;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class MixTvMenuData {
    public String status;
    public String requestTime;
    public LinkedList assortList;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MixTvMenuData) {
            object = (MixTvMenuData)object;
            // Intrinsics.areEqual treats two nulls as equal, so unset fields match each other.
            if (Intrinsics.areEqual(this.status, ((MixTvMenuData)object).status) && Intrinsics.areEqual(this.requestTime, ((MixTvMenuData)object).requestTime) && Intrinsics.areEqual(this.assortList, ((MixTvMenuData)object).assortList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String string2 = this.status;
        // 923521 is 31 to the fourth power, so status is scaled as if three zero-valued slots
        // followed it in the usual 31 chain.
        int n = (string2 == null ? 0 : string2.hashCode()) * 923521;
        string2 = this.requestTime;
        int n2 = (n + (string2 == null ? 0 : string2.hashCode())) * 31;
        LinkedList linkedList = this.assortList;
        return n2 + (linkedList != null ? linkedList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // newStatus, resultDesc and newResultDesc are fixed text in this string and always read
        // null.
        return "MixTVMenuData(status=" + this.status + ", newStatus=null, resultDesc=null, newResultDesc=null, requestTime=" + this.requestTime
                + ", assortList=" + this.assortList + ")";
    }
}
