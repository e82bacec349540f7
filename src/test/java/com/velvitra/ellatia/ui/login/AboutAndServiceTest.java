/*
 * Drives the about page, opened from the mine tab, through its two agreement pages, a licence
 * picture and the hidden server switch. It also checks the customer-service page after signing in,
 * and checks that an EnvironmentDialog's dismiss listener set before its first show fires. Each
 * test starts from Screens.startOnMine, which assigns server.
 */
package com.velvitra.ellatia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.popup.EnvironmentDialog;

import com.velvitra.ellatia.model.about.AboutActivity;
import com.velvitra.ellatia.model.settings.useragreement.AgreementNormalActivity;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** About, its agreements and the server switch, and customer service, opened from the mine page. */
public class AboutAndServiceTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = Screens.startOnMine(device);
    }

    @Test
    public void aboutAndItsAgreementsOpenWithTheirContent() {
        // press clicks the entry by its id with performClick, so it works even below the fold,
        // then waits 1.5 s.
        Screens.press(device, "qi");
        AboutActivity about = (AboutActivity) device.top();
        assertTrue(device.texts(), device.texts().contains("v1.7.11"));

        device.tap(device.find("用户协议"));
        device.run(500);
        AgreementNormalActivity agreement = (AgreementNormalActivity) device.top();
        assertTrue(device.texts(), device.texts().contains("[Gi] 用户协议"));
        // Both agreements open the same activity and differ only in the type parameter, 1 then 2,
        // of the URL their WebView last loaded.
        assertTrue(shadowOf(agreement.binding.webView).getLastLoadedUrl().endsWith("type=1"));
        device.back();
        device.run(500);
        device.tap(device.find("隐私政策"));
        device.run(500);
        agreement = (AgreementNormalActivity) device.top();
        assertTrue(shadowOf(agreement.binding.webView).getLastLoadedUrl().endsWith("type=2"));
        device.back();
        device.run(500);
        // 相关协议 lists the licences, each opening its picture
        Screens.press(device, "e");
        device.tap(device.find("营业执照"));
        device.run(500);
        // Compared by simple name, so no class reference is needed.
        assertEquals("AgreementLookImgActivity", device.top().getClass().getSimpleName());
        device.back();
        device.run(500);
        // The first back closes the picture and the second closes the licence list, leaving the
        // about page whose title the next taps use.
        device.back();
        device.run(500);

        // eight taps on the title, back, and one more tap open the server switch
        for (int i = 0; i < 8; i++) device.tap(about.binding.n.getCenterText());
        device.tap(device.find("M6"));
        device.tap(about.binding.n.getCenterText());
        device.run(300);
        // The switch dialog must be up, showing its current-environment label.
        assertTrue(device.texts(), device.texts().contains("当前：生产环境"));

        // switching restarts the app at its welcome screen, still on the configured server
        device.tap(device.find("切换并重启"));
        // Gives the restart 2.5 s to reach the welcome screen.
        device.run(2500);
        assertEquals("WelcomeActivity", device.top().getClass().getSimpleName());
        // The environment stored in MMKV must still be the test server's address, so the restarted
        // app keeps calling it.
        assertEquals(server.address(), MmkvUtils.getString("environment", ""));
    }

    @Test
    public void customerServiceShowsTheConfiguredWechatId() {
        // Customer service is reached here only after the full SMS sign-in.
        Screens.signIn(device, server);
        Screens.press(device, "z6");
        assertEquals("CustomerServiceActivity", device.top().getClass().getSimpleName());
        // device.texts() tags a text with its view's id name in brackets, so this finds the
        // server's WeChat id in the footer.
        assertTrue(device.texts(), device.texts().contains("[footerText] ellatia_service"));
    }

    @Test
    public void aDismissListenerSetBeforeTheServerSwitchFirstShowsHearsItClose() {
        Screens.press(device, "qi");
        AboutActivity about = (AboutActivity) device.top();
        // Built directly, with the about page as both arguments, so the listener is attached
        // before the first show.
        EnvironmentDialog dialog = new EnvironmentDialog(about, about);
        List<String> closed = new ArrayList<>();
        dialog.setOnDismissListener(d -> closed.add("closed"));
        dialog.show();
        device.run(300);
        dialog.dismiss();
        device.run(300);
        // Exactly one entry means the listener ran once, on the dismiss.
        assertEquals(List.of("closed"), closed);
    }
}
