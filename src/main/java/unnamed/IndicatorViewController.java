/*
 * Manages the caption row under a TextInputLayout, which holds an error view (state 1) and a hint
 * view (state 2), with state 0 meaning no caption. addIndicatorView builds a horizontal row with a
 * weighted caption frame on first use and counts the views it holds. removeIndicatorView hides the
 * row when that count reaches zero. Caption switches go through setIndicatorState, which either
 * plays a fade-and-slide AnimatorSet from createCaptionAnimators or flips visibility at once, then
 * refreshes the layout through calls made by method name. captionState is the caption shown and
 * pendingState the one requested; shouldAnimateCaption compares them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmemex.engine.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class IndicatorViewController {
   public final Context context;
   public final TextInputLayout textInputLayout;
   public LinearLayout indicatorLayout;
   public int indicatorCount;
   public FrameLayout captionFrame;
   /**
    * Caption currently shown: 0 none, 1 error view, 2 hint view. The non-animated path in
    * setIndicatorState updates it directly.
    */
   public int captionState;
   public AnimatorSet captionAnimator;
   public final float captionTranslationYPx;
   public final TimeInterpolator linearInterpolator;
   public final TimeInterpolator emphasizedDecelerateInterpolator;
   public final TimeInterpolator emphasizedLinearDecelerateInterpolator;
   public final int durationShortIn;
   public final int durationMediumIn;
   public final int durationShortOut;
   public CharSequence errorText;
   public boolean captionEnabled;
   public CaptionTextView errorView;
   public int helperTextAppearance;
   public CharSequence hintText;
   public boolean hintEnabled;
   public CaptionTextView hintView;
   public ColorStateList hintColors;
   public ColorStateList captionColors;
   public Typeface captionTypeface;
   public int hintState;
   public int helperTextState;
   public CharSequence helperText;
   /**
    * Caption requested next; hideError sets it before calling setIndicatorState.
    */
   public int pendingState;

   public IndicatorViewController(TextInputLayout textInputLayout) {
      this.context = textInputLayout.getContext();
      this.textInputLayout = textInputLayout;
      this.captionTranslationYPx = (float)this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
      // durationShortIn and durationShortOut resolve the same theme attribute and differ only in
      // the number passed with it.
      this.durationShortIn = MotionTheme.resolveDuration(this.context, R.attr.motionDurationShort4, 217);
      this.durationMediumIn = MotionTheme.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
      this.durationShortOut = MotionTheme.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
      this.emphasizedDecelerateInterpolator = MotionTheme.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
      TimeInterpolator linear = Interpolators.LINEAR;
      // Same attribute as the interpolator above, but with LINEAR passed in place of DECELERATE.
      this.emphasizedLinearDecelerateInterpolator = MotionTheme.resolveInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
      this.linearInterpolator = MotionTheme.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linear);
   }

   public final void addIndicatorView(CaptionTextView view, int index) {
      int visible = 0;
      // The row and the frame are created together on the first add. The row spans the full width
      // with wrap-content height (-1, -2), and the frame has zero base width plus weight 1, so it
      // takes all width the other indicators leave.
      if (this.indicatorLayout == null && this.captionFrame == null) {
         LinearLayout layout;
         this.indicatorLayout = layout = new LinearLayout(this.context);
         // 0 is horizontal orientation.
         layout.setOrientation(0);
         this.textInputLayout.addView(this.indicatorLayout, -1, -2);
         FrameLayout frame;
         this.captionFrame = frame = new FrameLayout(this.context);
         LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(0, -2);
         frameParams.weight = 1.0F;
         this.indicatorLayout.addView((View)frame, (android.view.ViewGroup.LayoutParams)frameParams);
         // The padding copies the edit text's padding, so it can only be applied once an edit text
         // exists.
         if (this.textInputLayout.getEditText() != null) {
            this.adjustIndicatorPadding();
         }
      }

      // Indices 0 and 1 go into the caption frame, others directly into the row
      if (index != 0 && index != 1) {
         android.widget.LinearLayout.LayoutParams viewParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
         this.indicatorLayout.addView((View)view, (android.view.ViewGroup.LayoutParams)viewParams);
      } else {
         this.captionFrame.setVisibility(visible);
         this.captionFrame.addView((View)view);
      }

      this.indicatorLayout.setVisibility(visible);
      // removeIndicatorView decrements this count and hides the row when it drops back to zero.
      this.indicatorCount++;
   }

   /**
    * Does nothing without a row or an edit text. Otherwise it matches the row's start and end
    * padding to the edit text's, or uses fixed helper-text dimensions for both when the font scale
    * is large. It picks the top padding the same way and sets the bottom to 0.
    */
   public final void adjustIndicatorPadding() {
      if (this.indicatorLayout != null) {
         if (this.textInputLayout.getEditText() != null) {
            EditText editText = this.textInputLayout.getEditText();
            Context context = this.context;
            boolean largeFont = FontScaleUtil.isLargeFontScale(context);
            LinearLayout layout = this.indicatorLayout;
            int paddingStart = editText.getPaddingStart();
            if (largeFont) {
               paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }

            int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            if (largeFont) {
               paddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
            }

            int paddingEnd = editText.getPaddingEnd();
            if (largeFont) {
               paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }

            layout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
         }
      }
   }

   public final void cancelCaptionAnimator() {
      AnimatorSet animator = this.captionAnimator;
      if (animator != null) {
         animator.cancel();
      }

   }

   /**
    * Adds animators for one caption view only if that view is present and enabled and it is the
    * target (toState) or the one leaving (fromState). An incoming view fades to alpha 1 over
    * durationMediumIn; an outgoing one fades to 0 over durationShortOut.
    */
   public final void createCaptionAnimators(ArrayList list, boolean enabled, CaptionTextView view, int viewState, int fromState, int toState) {
      if (view != null && enabled) {
         if (toState == viewState || fromState == viewState) {
            boolean showing;
            if (toState == viewState) {
               showing = true;
            } else {
               showing = false;
            }

            float alpha;
            if (showing) {
               alpha = 1.0F;
            } else {
               alpha = 0.0F;
            }

            ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{alpha});
            long delay = (long)this.durationShortOut;
            if (showing) {
               fade.setDuration((long)this.durationMediumIn);
               fade.setInterpolator((TimeInterpolator)this.emphasizedLinearDecelerateInterpolator);
            } else {
               fade.setDuration(delay);
               fade.setInterpolator((TimeInterpolator)this.linearInterpolator);
            }

            // When replacing another caption, the incoming fade waits durationShortOut so the
            // outgoing fade can finish first. Coming from state 0, it starts at once.
            if (toState == viewState && fromState != 0) {
               fade.setStartDelay(delay);
            }

            list.add(fade);
            // Only a replacing caption also slides down from -captionTranslationYPx to 0, with the
            // same delay as its fade.
            if (toState == viewState && fromState != 0) {
               ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{-this.captionTranslationYPx, 0.0F});
               slide.setDuration((long)this.durationShortIn);
               slide.setInterpolator((TimeInterpolator)this.emphasizedDecelerateInterpolator);
               slide.setStartDelay(delay);
               list.add(slide);
            }

         }
      }
   }

   /**
    * Maps 1 to the error view and 2 to the hint view. Every other state, 0 included, gives null,
    * so callers check before use.
    */
   public final TextView getIndicatorViewForState(int state) {
      TextView view;
      if (state != 1) {
         if (state != 2) {
            view = null;
         } else {
            view = this.hintView;
         }
      } else {
         view = this.errorView;
      }

      return view;
   }

   /**
    * Clears the error text and cancels any running caption animation. If the error is the caption
    * on screen, the hint is requested when it is enabled and non-empty, and no caption otherwise.
    * If the error is not on screen, pendingState is left as it was.
    */
   public final void hideError() {
      this.errorText = null;
      this.cancelCaptionAnimator();
      if (this.captionState == 1) {
         if (this.hintEnabled && !TextUtils.isEmpty(this.hintText)) {
            this.pendingState = 2;
         } else {
            this.pendingState = 0;
         }
      }

      // Comparing against empty text means the switch also animates when the error view still
      // holds text, even if the states match.
      this.setIndicatorState(this.captionState, this.pendingState, this.shouldAnimateCaption(this.errorView, ""));
   }

   /**
    * Does nothing if the row was never created. Indices 0 and 1 are removed from the frame when it
    * exists and any other index from the row, mirroring addIndicatorView.
    */
   public final void removeIndicatorView(CaptionTextView view, int index) {
      LinearLayout layout = this.indicatorLayout;
      if (layout != null) {
         FrameLayout frame;
         if ((index == 0 || index == 1) && (frame = this.captionFrame) != null) {
            frame.removeView((View)view);
         } else {
            layout.removeView((View)view);
         }

         // The count drops even if the view was not attached. At zero the row is hidden but kept,
         // so later adds reuse it.
         int remaining = this.indicatorCount - 1;
         this.indicatorCount = remaining;
         LinearLayout indicatorLayout = this.indicatorLayout;
         if (remaining == 0) {
            indicatorLayout.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Animates only on a laid-out, enabled layout, and then only if a switch is pending, the view
    * is null, or its text differs from the given text.
    */
   public final boolean shouldAnimateCaption(CaptionTextView view, CharSequence text) {
      boolean animate;
      if (this.textInputLayout.isLaidOut() && this.textInputLayout.isEnabled() && (this.pendingState != this.captionState || view == null || !TextUtils.equals(view.getText(), text))) {
         animate = true;
      } else {
         animate = false;
      }

      return animate;
   }

   /**
    * Does nothing when both states match. With animation, the animators for both caption views
    * play together in one set, and its listener completes the switch. Without it, the target view
    * is shown at full alpha, the old one is made invisible and captionState is set at once. Both
    * paths then refresh the layout.
    */
   public final void setIndicatorState(int fromState, int toState, boolean animate) {
      if (fromState != toState) {
         if (animate) {
            AnimatorSet animatorSet;
            this.captionAnimator = animatorSet = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            this.createCaptionAnimators(animators, this.hintEnabled, this.hintView, 2, fromState, toState);
            this.createCaptionAnimators(animators, this.captionEnabled, this.errorView, 1, fromState, toState);
            Iterator<Animator> iterator = animators.iterator();
            // The total is the largest start delay plus duration. For example, a 167 ms delay with
            // a 167 ms fade and a 217 ms slide gives 384 ms.
            long totalDuration = 0L;

            while (iterator.hasNext()) {
               Animator animator = iterator.next();
               long startDelay = animator.getStartDelay();
               totalDuration = Math.max(totalDuration, startDelay + animator.getDuration());
            }

            // Placeholder animator stretching the set to the longest child
            Animator spacer = (Animator)ValueAnimator.ofInt(new int[]{0, 0});
            spacer.setDuration(totalDuration);
            animators.add(0, spacer);
            animatorSet.playTogether(animators);
            TextView fromView = this.getIndicatorViewForState(fromState);
            TextView toView = this.getIndicatorViewForState(toState);
            animatorSet.addListener(new FadeAnimatorListener(this, toState, fromView, fromState, toView));
            animatorSet.start();
         } else if (fromState != toState) {
            if (toState != 0) {
               TextView toView = this.getIndicatorViewForState(toState);
               if (toView != null) {
                  toView.setVisibility(View.VISIBLE);
                  toView.setAlpha(1.0F);
               }
            }

            if (fromState != 0) {
               TextView fromView = this.getIndicatorViewForState(fromState);
               if (fromView != null) {
                  fromView.setVisibility(View.INVISIBLE);
                  if (fromState == 1) {
                     // Only the error view has its text cleared when hidden; the hint keeps its
                     // text.
                     CharSequence noText = null;
                     fromView.setText((CharSequence)noText);
                  }
               }
            }

            this.captionState = toState;
         }

         // These layout methods are looked up by name string, so the names and the boolean
         // parameter type must match the library's own methods. updateLabelState receives the
         // animate flag.
         TextInputLayout layout = this.textInputLayout;
         LibraryAccess.call(layout, TextInputLayout.class, "updateEditTextBackground");
         LibraryAccess.call(layout, TextInputLayout.class, "updateLabelState", new Class<?>[] {boolean.class}, animate);
         LibraryAccess.call(layout, TextInputLayout.class, "updateTextInputBoxState");
      }
   }
}
