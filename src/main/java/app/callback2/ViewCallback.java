/*
 * Receives the selected View along with its integer index.
 */
package app.callback2;

import android.view.View;

public interface ViewCallback {
    void onViewSelected(View view, int index);
}
