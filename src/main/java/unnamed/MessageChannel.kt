package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that may be updated from any thread: set at once on the main thread, posted otherwise. */
class MessageChannel<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

    fun current(): T? = getValue()
}
