package app.callback;

import app.refresh.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface TransitionListener {
    /**
     * Receives the kernel together with its previous and new RefreshState values.
     */
    void onTransition(RefreshKernel kernel, RefreshState oldState, RefreshState layoutMode);
}
