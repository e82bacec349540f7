package base;

/** Base of the ad event handlers. */
public class AdBaseHandler {
}
