package host;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * One run of the app, driven by the user's lines on standard input (host.Main runs it; it is not
 * part of the test suite). The app's files are kept in target/host-state between runs, so a second
 * run is a second launch. Commands:
 * <pre>
 *   tap TEXT|ID[#N]      touch a view (of several, the first in reading order, or the Nth)
 *   type ID|HINT TEXT    type into a field
 *   scroll [up|down] [ID]  scroll a list or scroll view (the largest on the screen when no id is given)
 *   swipe up|down|left|right [ID]  fling a finger over a view (the largest pager or list)
 *   back                 press back
 *   home                 press home: the app goes to the background
 *   open [URI]           touch the app's launcher icon, or start it with a VIEW link
 *   wait [MS]            let time pass (1000 ms when not given)
 *   show                 show the screen again
 *   views                each view's place and size in dp, with its faults after '!' (host.Layout)
 * </pre>
 * After each command the screen's texts and the app's notifications are printed and its picture
 * saved in target/screens. A tap on a text that no view shows touches the notification that shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = Start.NATIVE_LOADERS, shadows = LoadingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {

    /**
     * The app's packages that load a native library (the OAID SDK's): instrumented, so that
     * Robolectric's System.loadLibrary, which loads nothing, serves them as the device's would.
     */
    static final String NATIVE_LOADERS = "com.velvitra.ellatia.ui.welcome.viewmodel";

    private static final long SETTLE_MS = 1500;
    private final Path state = Paths.get(System.getProperty("host.state", "target/host-state"));
    private final File screens = new File(System.getProperty("host.screens", "target/screens"));
    private int shot;

    @Test
    public void run() throws Exception {
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.velvitra.ellatia-dataDir");
        copy(state, dataDir);
        Application app = RuntimeEnvironment.getApplication();
        Server.point(System.getProperty("host.server"));
        Gallery.put(app);
        Device device = new Device(app);
        device.launch();
        device.run(SETTLE_MS);
        show(device, dataDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] word = line.split("\\s+", 2);
            String arg = word.length > 1 ? word[1] : "";
            switch (word[0]) {
                case "tap": {
                    View v = device.find(arg);
                    if (v != null && Device.onScreen(v)) device.tap(v, arg);
                    else if (device.tapNotice(arg)) break;
                    else if (v != null) System.out.println("['" + arg + "' is off the screen: scroll or swipe to it]");
                    else System.out.println("[no view or notification shows '" + arg + "']");
                    break;
                }
                case "type": {
                    String[] part = arg.split("\\s+", 2);
                    View v = device.find(part[0]);
                    if (!(v instanceof EditText)) System.out.println("[no field '" + part[0] + "']");
                    else device.type((EditText) v, part.length > 1 ? part[1] : "");
                    break;
                }
                case "scroll": {
                    String[] part = arg.isEmpty() ? new String[0] : arg.split("\\s+", 2);
                    boolean down = part.length == 0 || !part[0].equals("up");
                    String target = part.length > 1 ? part[1] : part.length == 1 && !part[0].matches("up|down") ? part[0] : null;
                    if (!device.scroll(target == null ? null : device.find(target), down)) System.out.println("[nothing to scroll]");
                    break;
                }
                case "swipe": {
                    String[] part = arg.split("\\s+", 2);
                    if (!part[0].matches("up|down|left|right")) {
                        System.out.println("[swipe up|down|left|right [ID]]");
                        continue;
                    }
                    View v = part.length > 1 ? device.find(part[1]) : null;
                    if (part.length > 1 && (v == null || !Device.onScreen(v))) System.out.println("[no view on the screen shows '" + part[1] + "']");
                    else if (!device.swipe(v, part[0])) System.out.println("[nothing to swipe]");
                    break;
                }
                case "back":
                    device.back();
                    break;
                case "home":
                    device.home();
                    break;
                case "open":
                    if (!arg.isEmpty()) device.open(android.net.Uri.parse(arg));
                    else if (!device.open()) System.out.println("[the app is on the screen already]");
                    break;
                case "wait":
                    device.run(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                    break;
                case "show":
                    break;
                case "views":
                    System.out.print(device.views());
                    continue;
                default:
                    System.out.println("[commands: tap, type, scroll, swipe, back, home, open, wait, show, views]");
                    continue;
            }
            device.run(SETTLE_MS);
            show(device, dataDir);
        }
    }

    private void show(Device device, Path dataDir) throws IOException {
        System.out.print(device.texts());
        System.out.print(device.notices());
        String name = device.top() == null ? "closed" : device.top().getClass().getSimpleName();
        File png = new File(screens, String.format("%03d-%s.png", ++shot, name));
        device.png(png);
        System.out.println("[screen saved: " + png + "]");
        System.out.flush();
        copy(dataDir, state);
    }

    /** Copies the app's files from one folder to another, over what is there. */
    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (f.toString().startsWith(Server.STATE.toString())) continue; // the API server's file (and its .tmp), not the app's
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
