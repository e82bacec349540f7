package model;

/**
 * A tag under a recommended drama: an actor (type 1, shown as "演员·name") or a theme (type 2).
 * The keyword is what a tap searches for: the actor's name, or the theme text.
 */
public class ActorItem {
    private final String name;
    private final int type;

    public ActorItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getKeyword() {
        int dot = name == null ? -1 : name.indexOf('·');
        return type == 1 && dot >= 0 ? name.substring(dot + 1) : name;
    }
}
