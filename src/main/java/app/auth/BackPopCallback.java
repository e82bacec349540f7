package app.auth;

/** Told when a back-press retention dialog closes through one of its own buttons. */
public interface BackPopCallback {
    void onBackPop();
}
