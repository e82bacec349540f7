package welfare;

import com.velvitra.ellatia.event.WelfaresTaskEvent;

/**
 * A welfare task waiting for its page (theater, player) to count it down: its task type, the
 * milliseconds to count and the event that finishes it.
 */
public class PendingTask {

    private final boolean started;
    private final int taskCode;
    private final long countdown;
    private final WelfaresTaskEvent taskEvent;

    public PendingTask(int taskCode, long countdown, WelfaresTaskEvent taskEvent) {
        this(false, taskCode, countdown, taskEvent);
    }

    /** started: the user began the task from the welfare page. */
    public PendingTask(boolean started, int taskCode, long countdown, WelfaresTaskEvent taskEvent) {
        this.started = started;
        this.taskCode = taskCode;
        this.countdown = countdown;
        this.taskEvent = taskEvent;
    }

    public int getTaskCode() {
        return taskCode;
    }

    public long getCountdown() {
        return countdown;
    }

    public WelfaresTaskEvent getTaskEvent() {
        return taskEvent;
    }
}
