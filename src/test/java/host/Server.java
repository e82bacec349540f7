package host;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.velvitra.ellatia.utils.MmkvUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ApiServer;

/** The API server of stubs/ (server.ApiServer) for a run of the app, and the app's setting for it. */
public final class Server {

    /**
     * The start command's server keeps its state here, beside the app's files in target/host-state
     * (a name the app's data dir never has), so that deleting that folder is a first launch for both.
     */
    public static final Path STATE = Paths.get(System.getProperty("host.state", "target/host-state"), "api-server-state.json");

    /** Starts the server on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        return server;
    }

    /**
     * Points the app at the server through its own setting: MMKV "open_environment" and
     * "environment", which http.server.ReleaseServer reads.
     */
    public static void point(String address) {
        if (address == null) return;
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", address);
    }

    /** The start command's server address (host.Main sets it), or null in a test. */
    static String address() {
        return System.getProperty("host.server");
    }

    /**
     * The start command's phone stays set up for its server: the setting is put back where the app
     * has cleared it (the account deletion clears MMKV and logs a visitor in at once), not where
     * the app set another environment itself (About's switch). Each step of the device, and before
     * each request of the app's: its request server is read through {@link Kept}.
     */
    public static void keep() {
        if (address() == null) return;
        if (!MmkvUtils.getBoolean("open_environment", false) && MmkvUtils.getString("environment", null) == null) point(address());
        EasyConfig config = EasyConfig.getInstance();
        if (!(config.getServer() instanceof Kept)) config.setServer(new Kept(config.getServer()));
    }

    /** The app's request server, read once the setting is kept. */
    private static final class Kept implements IRequestServer {
        private final IRequestServer app;

        Kept(IRequestServer app) {
            this.app = app;
        }

        @NonNull
        @Override
        public String getHost() {
            keep();
            return app.getHost();
        }

        @NonNull
        @Override
        public BodyType getBodyType() {
            return app.getBodyType();
        }
    }
}
