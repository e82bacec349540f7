package event;

/** Asks the player to move to an episode of a drama. */
public class CutEpisodeEvent {

    private String videoId;
    private int episode;

    public String getVideoId() {
        return videoId;
    }

    public int getEpisode() {
        return episode;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }
}
