package popup;

/** Told when the user taps the content of a {@link DialogBuilder} window, or when it is cancelled. */
public interface DialogListener {
    default void onClick(DialogBuilder dialog) {
    }

    default void onWindowCancel(DialogBuilder dialog) {
    }
}
