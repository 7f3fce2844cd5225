package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The status text a player screen shows; null shows none. */
public class PlayerStatusModel extends ViewModel {
    public final MutableLiveData<String> status = new MutableLiveData<>();
}
