package event;

/**
 * Posted by the player for the drama detail screen: type 1 carries the chase state, type 2 the
 * episode now watched, type 3 asks for the episode list to be loaded again.
 */
public class EpisodeEvent {

    private final int type;
    private final String dramaId;
    private final int episode;
    private final int chaseState;

    public EpisodeEvent(int type, String dramaId, int episode) {
        this(type, dramaId, episode, 0);
    }

    public EpisodeEvent(int type, String dramaId, int episode, int chaseState) {
        this.type = type;
        this.dramaId = dramaId;
        this.episode = episode;
        this.chaseState = chaseState;
    }

    public int getType() {
        return type;
    }

    public String getDramaId() {
        return dramaId;
    }

    public int getEpisode() {
        return episode;
    }

    public int getChaseState() {
        return chaseState;
    }
}
