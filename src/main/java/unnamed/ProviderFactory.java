/*
 * Three ways to get a CloseableManager: by Class, by Class with CreationExtras, or by KClass with
 * CreationExtras.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public interface ProviderFactory {
    public CloseableManager createFor(Class cls);

    public CloseableManager createWith(Class cls, CreationExtras extras);

    public CloseableManager createWithKey(KClass classReference, CreationExtras extras);
}
