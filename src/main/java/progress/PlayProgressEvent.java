package progress;

/**
 * Where the player has got to in a drama, posted so that the recommend feed can continue the same
 * episode from there.
 */
public class PlayProgressEvent {
    public String videoId;
    public String episodeId;
    public String vid;
    public int episodeNo;
    /** Milliseconds into the episode. */
    public int position;
    public long duration;
    public String playAuthToken;
    public String ellatiaName;
}
