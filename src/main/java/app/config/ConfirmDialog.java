package app.config;

/** Where a template engine loads its templates from: the mode, the path and the charset. */
public class ConfirmDialog {

    /** Templates given as strings, read as UTF-8. */
    public static final ConfirmDialog DEFAULT = new ConfirmDialog(null, ResourceMode.STRING);

    private final String path;
    private final ResourceMode resourceMode;
    private final String charset = "UTF-8";

    public ConfirmDialog(String path, ResourceMode resourceMode) {
        this.path = path;
        this.resourceMode = resourceMode;
    }

    public String getPath() {
        return path;
    }

    public ResourceMode getResourceMode() {
        return resourceMode;
    }

    public String getCharset() {
        return charset;
    }

    /** Kinds of template sources. */
    public enum ResourceMode {
        FILE, CLASSPATH, STRING, WEB_ROOT, COMPOSITE
    }
}
