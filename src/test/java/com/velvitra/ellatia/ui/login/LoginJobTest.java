/*
 * Tests the SMS login form that Screens.openLogin reaches from the mine tab. A code read back from
 * the API server signs in, while a short number, an unticked agreement and a wrong code each stop
 * the flow. The server's record of sent codes shows whether a request went out. setUp leaves login
 * holding the open LoginActivity, whose binding views the tests drive.
 */
package com.velvitra.ellatia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvitra.ellatia.testing.ScreenTest;

import org.junit.Before;
import org.junit.Test;

/**
 * Login from the mine page: the avatar leads to LoginActivity (the sign-in stand-in can't do
 * one-click login), which asks for a phone number and the SMS code that the server sent.
 */
public class LoginJobTest extends ScreenTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = Screens.startOnMine(device);
        login = Screens.openLogin(device);
    }

    @Test
    public void theServersCodeSignsInAndTheMinePageShowsTheUser() {
        assertTrue(device.texts(), device.texts().contains("请输入手机号"));
        // Every test that taps backImage before asking for a code gets no agreement prompt; the
        // test that skips it gets the prompt.
        device.tap(login.binding.backImage);
        Screens.askCode(device, login, Screens.PHONE);
        assertTrue(device.texts(), Screens.shows(device, "验证码已发送至 138****0001"));

        // The code is read from the server for this phone, so exactly the sent code is typed.
        device.type(login.binding.pinInput, server.smsCode(Screens.PHONE));
        // Polls up to 50 × 100 ms = 5 s for the login screen to leave the top.
        for (int i = 0; i < 50 && device.top() == login; i++) device.run(100);
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        assertTrue(device.texts(), Screens.shows(device, "[ib] 用户0001"));
    }

    @Test
    public void anInvalidNumberIsRefusedByTheForm() {
        device.tap(login.binding.backImage);
        Screens.askCode(device, login, "1380000");
        assertTrue(device.texts(), device.texts().contains("请输入正确的手机号"));
        // A null code means the server received no request, since the form refused the 7-digit
        // number before sending.
        assertNull(server.smsCode("1380000"));
    }

    @Test
    public void anUntickedAgreementAsksForItFirst() {
        Screens.askCode(device, login, Screens.PHONE);
        assertTrue(device.texts(), Screens.shows(device, "请阅读并同意《用户协议》《隐私政策》"));
        assertNull(server.smsCode(Screens.PHONE));
        // Agreeing in the prompt goes on to send the code without another tap on the form.
        device.tap(device.find("同意并继续"));
        assertTrue(device.texts(), Screens.shows(device, "验证码已发送至 138****0001"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        device.tap(login.binding.backImage);
        Screens.askCode(device, login, Screens.PHONE);
        String code = server.smsCode(Screens.PHONE);
        device.run(1100);
        // Picks a six-digit code that differs from the sent one: 000001 if the server sent 000000,
        // otherwise 000000.
        device.type(login.binding.pinInput, code.equals("000000") ? "000001" : "000000");
        assertTrue(device.texts(), Screens.shows(device, "验证码错误"));
        // Still on the login screen, and no success text appeared.
        assertEquals(login, device.top());
        assertFalse(device.texts().contains("登录成功"));
    }
}
