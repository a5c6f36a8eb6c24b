/*
 * Exposes a MutableStateFlow that starts at FALSE and a separate boolean isLoading that reads
 * false until set; the two are not linked.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadingViewModel extends ViewModel {

    public final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public boolean isLoading;

    public final boolean isLoading() {
        return isLoading;
    }

    public final MutableStateFlow<Boolean> loadingStateFlow() {
        return loadingState;
    }
}
