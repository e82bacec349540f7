package app.player2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** An episode set on the app's player plays through the engine to its end. */
@RunWith(RobolectricTestRunner.class)
public class TtVideoPlayerTest {

    @Test
    public void episodePlaysToCompletion() {
        List<String> events = new ArrayList<>();
        TtVideoPlayer player = new TtVideoPlayer(RuntimeEnvironment.getApplication());
        player.setPlayerEventListener(new AbstractPlayer.PlayerEventListener() {
            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onCompletion() {
                events.add("completed");
            }

            @Override
            public void onInfo(int what, int extra) {
                events.add("info " + what);
            }

            @Override
            public void onPrepared() {
                events.add("prepared");
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });
        String token = Base64.getEncoder().encodeToString(
                "{\"vid\":\"v1\",\"url\":\"https://media.example/1.mp4\",\"duration\":30}".getBytes(StandardCharsets.UTF_8));
        player.initPlayer();
        player.setDataSource("v1", token);
        player.prepareAsync();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("prepared", "info " + AbstractPlayer.MEDIA_INFO_RENDERING_START), events);
        assertEquals(30_000L, player.getDuration());

        player.seekTo(25_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("completed", events.get(events.size() - 1));
    }
}
