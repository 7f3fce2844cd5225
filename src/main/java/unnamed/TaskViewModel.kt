package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Keeps what the download tasks publish: the newest menu data and whether the last menu download succeeded. */
class TaskViewModel : ViewModel() {
    val menuData = MutableLiveData<MixTvMenuData>()
    val menuLoaded = MutableLiveData<Boolean>()

    fun handleDefault(data: MixTvMenuData) {
        menuData.value = data
    }

    fun handleMenu(loaded: Boolean) {
        menuLoaded.value = loaded
    }
}
