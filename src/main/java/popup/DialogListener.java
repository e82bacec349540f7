package popup;

/** Told when the user taps the content of a {@link DialogBuilder} window. */
public interface DialogListener {
    void onClick(DialogBuilder dialog);
}
