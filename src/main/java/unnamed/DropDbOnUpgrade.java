/*
 * Upgrade listener for an xUtils database that drops the whole database on any version change. A
 * failed drop is logged, not rethrown.
 */
package unnamed;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public final class DropDbOnUpgrade implements DbManager.DbUpgradeListener {
    @Override
    public void onUpgrade(DbManager dbManager, int i, int i2) {
        try {
            dbManager.dropDb();
        } catch (DbException e) {
            LogUtil.e(e.getMessage(), e);
        }
    }
}
