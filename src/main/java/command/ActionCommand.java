package command;

/**
 * A command that a binding or a view listener runs: it calls its {@link Action} each time it is
 * executed. A parameter handed to {@link #execute(Object)} (a list position, say) is not needed by
 * the action and is dropped.
 */
public class ActionCommand<T> {

    private final Action action;

    public ActionCommand(Action action) {
        this.action = action;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        execute();
    }
}
