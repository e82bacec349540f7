package app.callback;

import app.refresh.RefreshKernel;
import priority.Priority;

public interface TransitionListener {
    /**
     * Receives the kernel together with its previous and new Priority values.
     */
    void onTransition(RefreshKernel kernel, Priority oldState, Priority layoutMode);
}
