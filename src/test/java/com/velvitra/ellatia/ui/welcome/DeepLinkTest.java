/*
 * Starts the app with VIEW intents carrying links and checks which screen ends on top: a drama
 * link with an episode number must reach PlayActivity, and a clip link must reach
 * ClipsPlayActivity. Before each test a fresh API server starts and the app is pointed at it.
 */
package com.velvitra.ellatia.ui.welcome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.velvitra.ellatia.testing.ScreenTest;

import host.Server;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A link that opens the app goes through the start chain to the drama or clip it names. */
public class DeepLinkTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
    }

    private String open(String link) {
        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        device.run(500);
        // The privacy dialog is agreed to only when it shows, so that the start chain can get past
        // WelcomeActivity.
        if (device.find("同意") != null) device.tap(device.find("同意"));
        // Waits at most 60 rounds of device.run(250) for WelcomeActivity to hand over; the run
        // after it lets the target screen settle before its name is read.
        for (int i = 0; i < 60 && device.top() instanceof WelcomeActivity; i++) device.run(250);
        device.run(1500);
        return device.top().getClass().getSimpleName();
    }

    @Test
    public void sharedDramaLinkPlaysItsEpisode() {
        assertEquals("PlayActivity", open("ellatia://open?videoId=1002&episodeNo=2&scene=share"));
    }

    @Test
    public void sharedClipLinkOpensTheClipPlayer() {
        assertEquals("ClipsPlayActivity", open("ellatia://open?videoId=501&scene=shareEllatia"));
    }
}
