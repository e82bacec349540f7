package channel;

/**
 * Asks the theater tab to open a channel: by id (and a child channel inside it), or by channel
 * type. An event made from ids carries type -1, which no channel has.
 */
public class ChannelClickEvent {
    public final String channelId;
    public final String childChannel;
    public final int channelType;

    public ChannelClickEvent(String channelId, String childChannel) {
        this.channelId = channelId;
        this.childChannel = childChannel;
        this.channelType = -1;
    }

    public ChannelClickEvent(int channelType) {
        this.channelId = null;
        this.childChannel = null;
        this.channelType = channelType;
    }
}
