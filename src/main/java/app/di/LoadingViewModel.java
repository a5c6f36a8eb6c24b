package app.di;

import androidx.lifecycle.ViewModel;

public final class LoadingViewModel extends ViewModel {

    /**
     * Starts at FALSE; the isLoading field below holds its own separate value.
     */
    public final hb.w_2 loadingState = hb.M_2.a(Boolean.FALSE);

    public boolean isLoading;

    public final boolean isLoading() {
        return isLoading;
    }

    public final hb.w_2 loadingStateFlow() {
        return loadingState;
    }
}
