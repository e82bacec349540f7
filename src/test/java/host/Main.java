package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.ApiServer;

/**
 * The start command's program (build/start.sh): starts the API server of stubs/, then runs the app
 * in Robolectric from its launcher, taking the user's input from standard input (see {@link Start}).
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        ApiServer server = Server.start();
        try {
            server.keepState(Server.STATE);
        } catch (Exception e) {
            server.stop();
            throw e;
        }
        String address = server.address();
        System.setProperty("host.server", address);
        System.out.println("[API server: " + address + "]");
        Thread ended = new Thread(() -> System.out.println("[the app ended its process: " + endedBy() + "]"));
        Runtime.getRuntime().addShutdownHook(ended);
        // An exception that a thread of the app's leaves uncaught reaches the Sensors SDK's handler,
        // which ends the process (System.exit) without a word when no handler was there before it:
        // here the crash is told, as a phone's log would, and the run goes on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("[the app crashed in thread " + thread.getName() + "]");
            e.printStackTrace(System.out);
        });
        Result result = new JUnitCore().run(Start.class);
        Runtime.getRuntime().removeShutdownHook(ended);
        for (Failure f : result.getFailures()) {
            System.out.println("[the app stopped: " + f.getMessage() + "]");
            f.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Who ends the process: the caller of System.exit, or else a signal (timeout's, Ctrl-C). */
    private static String endedBy() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (int i = 0; i + 1 < stack.length; i++) {
                if (stack[i].getClassName().equals("java.lang.System") && stack[i].getMethodName().equals("exit")) {
                    return "System.exit in " + stack[i + 1];
                }
            }
        }
        return "a signal (a timeout or Ctrl-C ended the start command)";
    }
}
