package event;

/**
 * Syncs a drama page with what was done elsewhere: type 1 carries the chase state (isChase 1/0),
 * type 2 the last watched episode. videoId names the drama.
 */
public class EpisodeSyncEvent {
    private final int type;
    private final String videoId;
    private final int isChase;
    private final int episodeNo;

    public EpisodeSyncEvent(int type, String videoId, int isChase, int episodeNo) {
        this.type = type;
        this.videoId = videoId;
        this.isChase = isChase;
        this.episodeNo = episodeNo;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getIsChase() {
        return isChase;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }
}
