/*
 * Runs one of two maintenance jobs on a DbCookieStore, chosen by kind, reaching the store's
 * private members through LibraryAccess. Kind 0 only calls tryInit. Any other kind calls tryInit
 * and then trims the cookie table at most once per second: it deletes expired cookies and, past a
 * cap, the cookies whose expiry comes soonest.
 */
package unnamed;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.http.cookie.DbCookieStore;

public final class CookieCleanupTask implements Runnable {

    public final int kind;
    public final DbCookieStore store;

    public CookieCleanupTask(DbCookieStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DbCookieStore store = this.store;
                DbCookieStore instance = DbCookieStore.INSTANCE;
                LibraryAccess.call(store, DbCookieStore.class, "tryInit");
                break;
            default:
                long currentTimeMillis;
                Selector<CookieEntity> orderBy;
                List<CookieEntity> findAll;
                // -1 marks a cookie with no expiry; both queries below exclude it, so such cookies
                // are never deleted by this task.
                Long l = -1L;
                DbCookieStore store2 = this.store;
                DbCookieStore instance2 = DbCookieStore.INSTANCE;
                LibraryAccess.call(store2, DbCookieStore.class, "tryInit");
                // 1 second
                currentTimeMillis = System.currentTimeMillis();
                // lastTrimTime is written before trimming starts, so a failed trim still blocks
                // another attempt for the next second.
                if (currentTimeMillis - LibraryAccess.<Long>get(store2, DbCookieStore.class, "lastTrimTime") >= 1000) {
                    LibraryAccess.set(store2, DbCookieStore.class, "lastTrimTime", currentTimeMillis);
                    try {
                        LibraryAccess.<DbManager>get(store2, DbCookieStore.class, "db").delete(CookieEntity.class,
                                WhereBuilder.b("expiry", "<",
                                        Long.valueOf(System.currentTimeMillis()))
                                        .and("expiry", "!=", l));
                    } catch (Throwable e) {
                        // A failed expiry delete is only logged, and the cap step below still
                        // runs.
                        LogUtil.e(e.getMessage(), e);
                    }

                    // save max 5000 cookies
                    try {
                        int count = (int) LibraryAccess.<DbManager>get(store2, DbCookieStore.class, "db").selector(CookieEntity.class).count();
                        // The cap triggers only above 5010 rows and then deletes count - 5000
                        // rows; with 5011 rows it removes the 11 with the earliest expiry, fewer
                        // if not enough rows have a real expiry.
                        if (count > 5000 + 10) {
                            orderBy = LibraryAccess.<DbManager>get(store2, DbCookieStore.class, "db").selector(CookieEntity.class).where("expiry", "!=",
                                    l).orderBy("expiry");
                            findAll = orderBy.limit(count - 5000).findAll();
                            if (findAll != null) {
                                LibraryAccess.<DbManager>get(store2, DbCookieStore.class, "db").delete(findAll);
                            }
                        }
                    } catch (Throwable e) {
                        LogUtil.e(e.getMessage(), e);
                    }
                }
        }
    }
}
