package model;

/**
 * A push message as the vendors deliver it: its ids, title and text, the target type, and the
 * target's details (extraData, the message's JSON content).
 */
public class PushMessage {
    public String messageId;
    public String notifyId;
    public String taskId;
    public String title;
    public String content;
    public int type;
    public PushExtra extraData;

    /** Where the message leads: a channel, an actor, a drama's episode or a web page. */
    public static class PushExtra {
        public String id;
        public int episodeNo;
        public String actorId;
        public String channelId;
        public String secondChannelId;
        public String h5Url;
    }
}
