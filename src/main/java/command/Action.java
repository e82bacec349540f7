package command;

/** The work behind an {@link ActionCommand}. */
public interface Action {
    void call();
}
