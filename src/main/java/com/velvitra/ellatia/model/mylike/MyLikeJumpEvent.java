package com.velvitra.ellatia.model.mylike;

/**
 * Posted by a welfare task that leads to the my-like page when the main screen is opened for it.
 */
public class MyLikeJumpEvent {

    private boolean jump;

    public MyLikeJumpEvent(boolean jump) {
        this.jump = jump;
    }
}
