// Stand-in for the floating-window library the app names window.DialogBuilder (see there): told
// when a window is cancelled.
package window;

public interface DialogListener {
    void onWindowCancel(DialogBuilder window);
}
