package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A row of xUtils' cookie table, by the id and expiry columns the cookie cleanup reads. */
@Table(name = "cookie")
public final class CookieEntity {
    @Column(name = "id", isId = true)
    private long id;

    @Column(name = "expiry")
    private long expiry;
}
