package com.velvitra.ellatia.ui.welcome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.velvitra.ellatia.testing.AppTesting;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A link that opens the app goes through the start chain to the drama or clip it names. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppTesting.NATIVE_LOADERS)
public class DeepLinkTest {
    private ApiServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
        device = new Device(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String open(String link) {
        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        device.run(500);
        if (device.find("同意") != null) device.tap(device.find("同意"));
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
