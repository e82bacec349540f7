package host;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The API server of stubs/ (server.ApiServer) for a run of the app, and the app's setting for it. */
public final class Server {

    /** Starts the server on a free port of 127.0.0.1 and returns its address. */
    public static String start() throws Exception {
        Class<?> type = Class.forName("server.ApiServer");
        Object data = type.getMethod("load", Path.class).invoke(null, Paths.get("stubs/server/data.json"));
        Constructor<?> make = type.getConstructors()[0];
        Object server = make.newInstance(data);
        type.getMethod("start", int.class).invoke(server, 0);
        return (String) type.getMethod("address").invoke(server);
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
