/*
 * Callback interface whose onSelect method is invoked with a RefreshKernel.
 */
package app.callback;

import app.refresh.RefreshKernel;

public interface SelectionListener {
    void onSelect(RefreshKernel kernel);
}
