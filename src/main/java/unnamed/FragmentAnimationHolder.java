/*
 * Works out, once per holder, which animation a fragment operation should play, and caches the
 * result even when it is null. An explicit resource is picked from the fragment's animation info
 * by pop versus non-pop and by whether the operation state is 2; those settings are then cleared
 * on the fragment. When no resource was set, a transition-style table supplies one. The chosen id
 * is loaded as a view Animation or as an Animator in an AnimatorSet, and returned inside an Owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalmemex.engine.R;

public final class FragmentAnimationHolder extends OperationHolder {

    public final boolean isPop;
    /**
     * Set once resolveAnimation has finished; cachedAnimation means something only after that.
     */
    public boolean animationResolved;
    public Owner cachedAnimation;

    public FragmentAnimationHolder(FragmentOperation operation, boolean isPop) {
        super(operation);
        this.isPop = isPop;
    }

    public final Owner resolveAnimation(Context context) {
        boolean useRightAnimation;
        // Later calls return the cached Owner without touching the fragment again, which matters
        // because the first call clears its animation settings.
        if (this.animationResolved) {
            return this.cachedAnimation;
        }
        FragmentOperation operation = (FragmentOperation) this.operation;
        BaseFragment fragment = operation.fragment;
        // State 2 selects the enter-side resource (enterAnim or popEnterAnim); every other state
        // selects the exit side.
        if (operation.state != 2) {
            useRightAnimation = false;
        } else {
            useRightAnimation = true;
        }
        FragmentAnimInfo animCfg = fragment.animationInfo;
        int transitStyle;
        if (animCfg == null) {
            transitStyle = 0;
        } else {
            transitStyle = animCfg.transition;
        }
        int animResId;
        // Pop operations read the pop pair and other operations the plain pair; without animation
        // info the id stays 0.
        if (this.isPop) {
            if (useRightAnimation) {
                if (animCfg != null) {
                    animResId = animCfg.popEnterAnim;
                } else {
                    animResId = 0;
                }
            } else if (animCfg != null) {
                animResId = animCfg.popExitAnim;
            } else {
                animResId = 0;
            }
        } else if (useRightAnimation) {
            if (animCfg != null) {
                animResId = animCfg.enterAnim;
            } else {
                animResId = 0;
            }
        } else if (animCfg != null) {
            animResId = animCfg.exitAnim;
        } else {
            animResId = 0;
        }
        // The ids were already read into locals above, so resetting them on the fragment does not
        // change this call's choice.
        fragment.setAnimations(0, 0, 0, 0);
        View view = fragment.container;
        // A leftover visible-removing tag on the container is cleared whether or not an animation
        // is found.
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.container.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup rootView = fragment.container;
        Owner resolved;
        // A container with its own LayoutTransition gets no animation at all, even when a resource
        // was set.
        if (rootView != null && rootView.getLayoutTransition() != null) {
            resolved = null;
        } else {
            // A transition style fills in an id only when no explicit resource was given; for
            // example style 4099 with state 2 yields fragment_fade_enter.
            if (animResId == 0 && transitStyle != 0) {
                switch (transitStyle) {
                    case 4097:
                        if (useRightAnimation) {
                            animResId = R.animator.fragment_open_enter;
                            break;
                        } else {
                            animResId = R.animator.fragment_open_exit;
                            break;
                        }
                    case 4099:
                        if (useRightAnimation) {
                            animResId = R.animator.fragment_fade_enter;
                            break;
                        } else {
                            animResId = R.animator.fragment_fade_exit;
                            break;
                        }
                    case 4100:
                        if (useRightAnimation) {
                            animResId = ViewModelScopes.resolveAttr(context, android.R.attr.activityOpenEnterAnimation);
                            break;
                        } else {
                            animResId = ViewModelScopes.resolveAttr(context, android.R.attr.activityOpenExitAnimation);
                            break;
                        }
                    case 8194:
                        if (useRightAnimation) {
                            animResId = R.animator.fragment_close_enter;
                            break;
                        } else {
                            animResId = R.animator.fragment_close_exit;
                            break;
                        }
                    case 8197:
                        if (useRightAnimation) {
                            animResId = ViewModelScopes.resolveAttr(context, android.R.attr.activityCloseEnterAnimation);
                            break;
                        } else {
                            animResId = ViewModelScopes.resolveAttr(context, android.R.attr.activityCloseExitAnimation);
                            break;
                        }
                    default:
                        animResId = -1;
                        break;
                }
            }
            if (animResId != 0) {
                // The resource type name decides which loader is tried first; the other loader is
                // the fallback on a RuntimeException.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animResId));
                if (!isAnim) {
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animResId);
                        if (animator != null) {
                            Owner owner = new Owner();
                            // The Animator is played inside a fresh AnimatorSet stored on the
                            // Owner, with the animation field left null.
                            owner.animation = null;

                            AnimatorSet set = new AnimatorSet();
                            owner.animator = set;

                            set.play(animator);
                            resolved = owner;
                        } else {
                            resolved = null;
                        }
                    } catch (RuntimeException e) {
                        // When Animator inflation throws, the same id is retried as a view
                        // Animation; a failure there propagates.
                        Animation anim = AnimationUtils.loadAnimation(context, animResId);
                        if (anim != null) {
                            resolved = new Owner(anim);
                        } else {
                            resolved = null;
                        }
                    }
                } else {
                    try {
                        Animation anim = AnimationUtils.loadAnimation(context, animResId);
                        if (anim != null) {
                            resolved = new Owner(anim);
                        } else {
                            resolved = null;
                        }
                    } catch (Resources.NotFoundException e2) {
                        throw e2;
                    } catch (RuntimeException e3) {
                        Animator animator = AnimatorInflater.loadAnimator(context, animResId);
                        if (animator != null) {
                            Owner owner = new Owner();
                            owner.animation = null;

                            AnimatorSet set = new AnimatorSet();
                            owner.animator = set;

                            set.play(animator);
                            resolved = owner;
                        } else {
                            resolved = null;
                        }
                    }
                }
            } else {
                resolved = null;
            }
        }
        // Null is cached too, so a fragment with no animation is still resolved only once.
        this.cachedAnimation = resolved;
        this.animationResolved = true;
        return resolved;
    }

}
