package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Views of one inflated const_chk_item row: the root, its label and three status icons; or a fragment's
 * resolved animation or animator.
 */
public final class Owner {
    public final Object root;
    public final Object labelView;
    public final Object icon0;
    public final Object icon1;
    public final Object icon2;
    public Animation animation;
    public Animator animator;

    public Owner(Object root, Object labelView, Object icon0, Object icon1, Object icon2) {
        this.root = root;
        this.labelView = labelView;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
    }

    public Owner() {
        this(null, null, null, null, null);
    }

    public Owner(Animation animation) {
        this();
        this.animation = animation;
    }

    /** The two values of a pair, for an Owner that holds a pair instead of a row. */
    public Object first;
    public Object second;

    public Owner(Object first, Object second) {
        this(null, null, null, null, null);
        this.first = first;
        this.second = second;
    }
}
