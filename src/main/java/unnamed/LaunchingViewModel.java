/*
 * A ViewModel that, on creation, starts a CoroutineBlock in its viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class LaunchingViewModel extends ViewModel
{
    public final MutableLiveData state;

    public LaunchingViewModel()
    {
        this.state = new MutableLiveData();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new CoroutineBlock(this, null, 15), 3);
        return;
    }
}
