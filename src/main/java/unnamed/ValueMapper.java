/*
 * Two operations that take a Kotlin Continuation, with a default ChannelConfig shared by all
 * implementations.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueMapper {
    ChannelConfig DEFAULT = ChannelConfig.INSTANCE;

    Object mapValue(Continuation continuation, Object value);
    Object resolve(Continuation continuation);
}
