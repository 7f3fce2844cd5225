/*
 * Callback for the exit fragment with two modes. Mode 0 takes an expiry timestamp in milliseconds
 * and either hides the expiry text or shows a fixed label followed by the date as year/month/day.
 * Any other mode takes a list of menu entries and matches them to the fragment's buttons by
 * integer key, setting titles and click listeners or hiding buttons, then requests focus on the
 * two fixed buttons if visible. A null binding throws on every path.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class PrivacyBindingCallback implements Delegate {
    public final ExitFragment fragment;
    /**
     * 0 selects the expiry handling; every other value selects the button handling.
     */
    public final int mode;

    public PrivacyBindingCallback(ExitFragment exitFragment, int i) {
        this.mode = i;
        this.fragment = exitFragment;
    }


    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ExitFragment exitFragment = this.fragment;
        switch (mode) {
            case 0: {
                // The argument must be a non-null Long; a null throws when unboxed.
                Long l = (Long) obj;
                MediaFactoryHub mediaFactoryHub = ExitFragment.Companion;
                long time = new Date().getTime();
                long expiry = l;
                // A timestamp already in the past becomes 0, so a lapsed expiry is hidden like an
                // absent one. A timestamp equal to the current time still shows.
                if (expiry < time) {
                    expiry = 0L;
                }

                if (expiry == 0) {
                    ExitBinding binding = exitFragment.binding;
                    if (binding == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    binding.expiryTextView.setVisibility(View.GONE);
                } else {
                    Date date = new Date(expiry);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    StringBuilder sb = new StringBuilder();
                    // Field 1 is Calendar.YEAR. No part is zero-padded: a zero-based MONTH of 2
                    // prints as 3, and a single-digit day prints as one digit.
                    sb.append(calendar.get(1));
                    sb.append("/");
                    sb.append(calendar.get(Calendar.MONTH) + 1);
                    sb.append("/");
                    sb.append(calendar.get(Calendar.DAY_OF_MONTH));
                    String sb2 = sb.toString();
                    ExitBinding binding = exitFragment.binding;
                    if (binding == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    // A newline separates the label from the date, so the view shows two lines.
                    binding.expiryTextView.setText("服务有效期\n" + sb2);
                    ExitBinding binding2 = exitFragment.binding;
                    if (binding2 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    binding2.expiryTextView.setVisibility(View.VISIBLE);
                }
                return unit;
            }
            default: {
                List list = (List) obj;
                MediaFactoryHub mediaFactoryHub = ExitFragment.Companion;
                // Each button has an integer key. The first list entry whose id equals that key
                // wins, and later duplicates are ignored.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) exitFragment.buttons$delegate.getValue()).entrySet()) {
                    Object value = entry.getValue();
                    // A null button in the map throws here.
                    value.getClass();
                    Button button = (Button) value;
                    int key = ((Number) entry.getKey()).intValue();
                    // A null list throws only when the map has at least one entry, since this
                    // check sits inside the loop.
                    list.getClass();
                    Object firstOrDefault;
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            firstOrDefault = null;
                            break;
                        }
                        firstOrDefault = iterator.next();
                        // An entry with a null id throws on unboxing; entries with other ids are
                        // skipped.
                        if (((ExitMenuEntry) firstOrDefault).id.intValue() == key) {
                            break;
                        }
                    }

                    ExitMenuEntry viewBinding = (ExitMenuEntry) firstOrDefault;
                    if (viewBinding != null) {
                        String title = viewBinding.title;
                        // A null title keeps the button's existing text while the click is still
                        // wired.
                        if (title != null) {
                            button.setText(title);
                        }
                        // The click listener holds both the matched entry and the fragment.
                        button.setOnClickListener(new LinkClickListener(1, viewBinding, exitFragment));
                    } else {
                        // GONE removes the button from the layout as well as hiding it.
                        button.setVisibility(View.GONE);
                    }
                }
                ExitBinding binding = exitFragment.binding;
                if (binding == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                }
                // Focus is requested on exit and then cancel. When both are visible, cancel
                // ends up focused.
                if (((Button) binding.firstButton).getVisibility() == View.VISIBLE) {
                    ExitBinding binding2 = exitFragment.binding;
                    if (binding2 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((Button) binding2.firstButton).requestFocus();
                }
                ExitBinding binding3 = exitFragment.binding;
                if (binding3 == null) {
                    KotlinRuntime.throwUninitialized("_binding");
                    throw null;
                }
                if (((Button) binding3.secondButton).getVisibility() == View.VISIBLE) {
                    ExitBinding binding4 = exitFragment.binding;
                    if (binding4 == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        throw null;
                    }
                    ((Button) binding4.secondButton).requestFocus();
                }
                return unit;
            }
        }
    }
}
