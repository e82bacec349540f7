package com.velvitra.ellatia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velvitra.ellatia.MyApplication;

import com.blankj.utilcode.util.ActivityUtils;

import host.Device;
import host.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.CloudPrefs;
import app.util2.ClickDebounce;
import server.ApiServer;

/**
 * Login by phone number and SMS code on LoginActivity, where the app goes when the sign-in
 * stand-in can't do one-click login: the form's own checks, then the code the server sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;
    private Device device;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        Server.point(server.address());
        Application app = RuntimeEnvironment.getApplication();
        // The app's click debounce is one static time for the whole process; each test's clock
        // starts again.
        ClickDebounce.lastClickTime = 0;
        // The app's toasts go to the top activity it tracks; screens of earlier tests must not count.
        ActivityUtils.finishAllActivities();
        device = new Device(app);
        device.start(new Intent(app, LoginActivity.class));
        device.run(1100);
        login = (LoginActivity) device.top();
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

    /** Types the number and taps the get-code button, a second after the last tap. */
    private void askCode(String phone) {
        device.type(login.binding.phoneInput, phone);
        device.tap(login.binding.phoneHintText);
        device.run(1100);
    }

    /** Whether the screen shows the text within five seconds. */
    private boolean shows(String text) {
        for (int i = 0; i < 50 && !device.texts().contains(text); i++) device.run(100);
        return device.texts().contains(text);
    }

    @Test
    public void invalidNumberIsRefusedByTheForm() {
        askCode("1380000");
        // Its message is a toast on the app's own top activity ("请输入正确的手机号").
        assertNull(server.smsCode("1380000"));
        assertFalse(device.texts().contains("请阅读并同意《用户协议》《隐私政策》"));
    }

    @Test
    public void untickedAgreementAsksForItFirst() {
        askCode(PHONE);
        assertEquals("138 0000 0001", login.binding.phoneInput.getText().toString());
        assertTrue(device.texts(), shows("请阅读并同意《用户协议》《隐私政策》"));
        assertNull(server.smsCode(PHONE));
        device.tap(device.find("同意并继续"));
        assertTrue(device.texts(), shows("验证码已发送至 138****0001"));
    }

    @Test
    public void theServersCodeSignsInAndAWrongOneIsRefused() {
        device.tap(login.binding.backImage);
        askCode(PHONE);
        assertTrue(device.texts(), shows("验证码已发送至 138****0001"));
        String code = server.smsCode(PHONE);

        device.type(login.binding.pinInput, code.equals("000000") ? "000001" : "000000");
        // The server's message "验证码错误" is a toast on the app's own top activity.
        device.run(1100);
        assertFalse(login.isFinishing());
        assertEquals("", CloudPrefs.getValue(MyApplication.context, "isLogin", ""));

        device.run(1100);
        device.type(login.binding.pinInput, code);
        for (int i = 0; i < 50 && !login.isFinishing(); i++) device.run(100);
        assertTrue(login.isFinishing());
        assertEquals("isLogin", CloudPrefs.getValue(MyApplication.context, "isLogin", ""));
        assertEquals("用户0001", CloudPrefs.getString3(MyApplication.context, "userprofileName"));
    }
}
