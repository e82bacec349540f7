package host;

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
}
