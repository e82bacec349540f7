package host;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import server.ApiServer;

/** The API server of stubs/ (server.ApiServer) for a run of the app, and the app's setting for it. */
public final class Server {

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
    public static void point(String address) throws Exception {
        if (address == null) return;
        Class<?> mmkv = Class.forName("com.velvitra.ellatia.utils.MmkvUtils");
        Method putBoolean = mmkv.getMethod("putBoolean", String.class, boolean.class);
        Method putString = mmkv.getMethod("putString", String.class, String.class);
        putBoolean.invoke(null, "open_environment", true);
        putString.invoke(null, "environment", address);
    }
}
