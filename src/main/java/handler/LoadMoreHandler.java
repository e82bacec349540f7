package handler;

/** Stands for a logger of the given name that recorded events are handed on to. */
public class LoadMoreHandler {

    private final String name;

    public LoadMoreHandler(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
