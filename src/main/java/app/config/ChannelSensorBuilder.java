package app.config;

/** A template engine that is set up from a template source's settings. */
public interface ChannelSensorBuilder {

    ChannelSensorBuilder configure(ConfirmDialog resource);
}
