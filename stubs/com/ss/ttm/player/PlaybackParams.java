// Stand-in for the Volcengine TTVideoEngine VOD player SDK's playback parameters (see TTVideoEngine).
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
