/*
 * Interface whose p yields a CharSequence for a given Preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface fs0 {
    CharSequence p(Preference preference);
}
