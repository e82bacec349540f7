package com.velvitra.ellatia.model.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.ui.mine.member.CustomerServiceActivity;

import com.blankj.utilcode.util.ActivityUtils;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** About, the agreements and customer service open with their content. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndServiceTest {
    private ApiServer server;
    private Device device;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
        app = RuntimeEnvironment.getApplication();
        // The app's toasts go to the top activity it tracks; screens of earlier tests must not count.
        ActivityUtils.finishAllActivities();
        device = new Device(app);
    }

    @After
    public void tearDown() {
        // The app keeps its open activities in static lists; none may outlive the test.
        for (int i = 0; i < 10 && device != null && device.top() != null; i++) {
            device.top().finish();
            device.run(0);
        }
        server.stop();
    }

    @Test
    public void aboutAndAgreementsOpenWithTheirContent() {
        device.start(new Intent(app, AboutActivity.class));
        device.run(500);
        assertTrue(device.texts(), device.texts().contains("1.7.11"));
        device.start(new Intent(app, UserAgreementActivity.class));
        device.run(500);
        assertTrue(shadowOf(((UserAgreementActivity) device.top()).binding.webView).getLastLoadedUrl().contains("type=1"));
        device.start(new Intent(app, PrivacyPolicyActivity.class));
        device.run(500);
        assertTrue(shadowOf(((PrivacyPolicyActivity) device.top()).binding.webView).getLastLoadedUrl().contains("type=2"));
    }

    @Test
    public void customerServiceShowsTheConfiguredWechatId() {
        device.start(new Intent(app, CustomerServiceActivity.class));
        device.run(1500);
        CustomerServiceActivity service = (CustomerServiceActivity) device.top();
        assertEquals("ellatia_service", service.binding.footerText.getText().toString());
    }
}
