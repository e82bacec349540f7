package ui.animator;

/** Base of a popup's show and dismiss animation. */
public abstract class PopupAnimator {
}
