package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The API-server stand-in's own rules, through requests shaped as the app's EasyHttp sends them. */
public class ApiServerTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String token, String api, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("os", "1");
        c.setRequestProperty("version", "1.7.11");
        c.setRequestProperty("channel", "02");
        c.setRequestProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject visitor(String device) throws Exception {
        return post(null, "/auth/visitor_login", "{\"deviceCode\":\"" + device + "\",\"os\":\"Android\"}").getAsJsonObject("data");
    }

    @Test
    public void visitorKeepsUserPerDeviceAndCallsNeedItsToken() throws Exception {
        JsonObject first = visitor("device-a");
        JsonObject again = visitor("device-a");
        assertEquals(first.getAsJsonObject("loginUser").get("userId"), again.getAsJsonObject("loginUser").get("userId"));
        assertNotEquals(first.getAsJsonObject("loginUser").get("userId"), visitor("device-b").getAsJsonObject("loginUser").get("userId"));
        assertEquals(401, post("unknown", "/user/account", "{}").get("code").getAsInt());
        assertEquals(200, post(first.get("token").getAsString(), "/user/account", "{}").get("code").getAsInt());
    }

    @Test
    public void pointsUnlockNeedsPointsThatOnlyAPaidOrderGives() throws Exception {
        String token = visitor("device-c").get("token").getAsString();
        String unlock = "{\"videoId\":\"1001\",\"videoEpisodeId\":\"100104\",\"videoEpisodeNo\":4}";
        assertEquals(ApiServer.NOT_ENOUGH_POINTS, post(token, "/user/unlock_mpoint_episode", unlock).get("code").getAsInt());
        String orderId = post(token, "/order/confirm_order", "{\"payChannel\":1,\"moneyChooseId\":11,\"videoId\":\"1001\"}")
                .getAsJsonObject("data").get("orderId").getAsString();
        String query = "{\"orderNo\":\"" + orderId + "\",\"payType\":1}";
        assertEquals(ApiServer.UNPAID, post(token, "/order/query_order_status", query).getAsJsonObject("data").get("orderStatus").getAsInt());
        assertEquals(ApiServer.NOT_ENOUGH_POINTS, post(token, "/user/unlock_mpoint_episode", unlock).get("code").getAsInt());
        assertTrue(server.markPaid(orderId));
        assertEquals(ApiServer.PAID, post(token, "/order/query_order_status", query).getAsJsonObject("data").get("orderStatus").getAsInt());
        assertEquals(200, post(token, "/user/unlock_mpoint_episode", unlock).get("code").getAsInt());
        JsonObject episodes = post(token, "/video/appVideo/episodeList", "{\"videoId\":\"1001\"}").getAsJsonObject("data");
        assertFalse(episodes.getAsJsonArray("records").get(3).getAsJsonObject().get("lockFlag").getAsBoolean());
        assertTrue(episodes.getAsJsonArray("records").get(4).getAsJsonObject().get("lockFlag").getAsBoolean());
        assertEquals(590, post(token, "/user/account", "{}").getAsJsonObject("data").get("mpointAccount").getAsInt());
    }

    @Test
    public void checkInOncePerDay() throws Exception {
        String token = visitor("device-d").get("token").getAsString();
        assertEquals(200, post(token, "/user/user_day_sign", "{}").get("code").getAsInt());
        assertEquals(500, post(token, "/user/user_day_sign", "{}").get("code").getAsInt());
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
        assertEquals(200, post(token, "/user/user_day_sign", "{}").get("code").getAsInt());
        JsonObject list = post(token, "/user/load_user_sign_list", "{}").getAsJsonObject("data");
        assertEquals(2, list.get("keepSignCount").getAsInt());
        assertEquals(20, post(token, "/user/account", "{}").getAsJsonObject("data").get("mpointAccount").getAsInt());
    }

    @Test
    public void withdrawalNeedsABoundAccountAndTheBalance() throws Exception {
        String token = visitor("device-e").get("token").getAsString();
        String confirm = "{\"cashId\":\"1\",\"platform\":\"alipay\"}";
        assertEquals(ApiServer.WITHDRAW_REFUSED, post(token, "/order/confirm", confirm).get("code").getAsInt());
        post(token, "/user/user/withdraw/account/bind", "{\"platform\":\"alipay\",\"code\":\"auth\"}");
        assertEquals(ApiServer.WITHDRAW_REFUSED, post(token, "/order/confirm", confirm).get("code").getAsInt());
        for (String api : new String[]{"/user/user/withdraw/doTask", "/user/user/withdraw/getRewardDouble"}) {
            assertEquals(200, post(token, api, "{\"taskType\":\"daySign\",\"itemId\":\"2\"}").get("code").getAsInt());
        }
        assertEquals(200, post(token, "/order/confirm", confirm).get("code").getAsInt());
        assertEquals("0.70", post(token, "/user/user/withdraw/account/balance", "{}").getAsJsonObject("data").get("cashAmountYuan").getAsString());
    }

    @Test
    public void smsLoginThenLogoutLeavesAFreshVisitor() throws Exception {
        JsonObject guest = visitor("device-f");
        String token = guest.get("token").getAsString();
        assertEquals(500, post(token, "/auth/sms_code", "{\"mobileNo\":\"12345\"}").get("code").getAsInt());
        post(token, "/auth/sms_code", "{\"mobileNo\":\"13800000001\"}");
        assertEquals(500, post(token, "/auth/sms_login", "{\"mobileNo\":\"13800000001\",\"smsCode\":\"wrong\"}").get("code").getAsInt());
        JsonObject login = post(token, "/auth/sms_login",
                "{\"mobileNo\":\"13800000001\",\"smsCode\":\"" + server.smsCode("13800000001") + "\"}").getAsJsonObject("data");
        String userToken = login.get("token").getAsString();
        assertEquals("13800000001", login.getAsJsonObject("loginUser").get("phone").getAsString());
        assertEquals(200, post(userToken, "/user/account_logout", "{}").get("code").getAsInt());
        assertEquals(401, post(userToken, "/user/account", "{}").get("code").getAsInt());
        assertNotEquals(login.getAsJsonObject("loginUser").get("userId"), visitor("device-f").getAsJsonObject("loginUser").get("userId"));
    }
}
