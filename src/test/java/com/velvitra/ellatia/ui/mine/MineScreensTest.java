package com.velvitra.ellatia.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.SelectedManager;
import com.luck.picture.lib.utils.DoubleUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ClipsLikeApi;
import com.velvitra.ellatia.http.api.FinishTaskApi;
import com.velvitra.ellatia.http.api.GetRewardApi;
import com.velvitra.ellatia.http.api.InquireComplainApi.Bean.BmsAppFilesBean;
import com.velvitra.ellatia.http.api.SimulcastHistoryApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.model.complain.ComplainActivity;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.login.LoginActivity;
import com.velvitra.ellatia.ui.mine.like.MyLikeListActivity;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The mine tab and the screens it opens, from the launcher against the API server. */
@Config(qualifiers = "w360dp-h780dp-xhdpi", instrumentedPackages = AppTesting.NATIVE_LOADERS)
public class MineScreensTest extends ScreenTest {
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        server = AppTesting.startApp(device);
    }

    /** Sends one of the app's requests with the app's own sign-in, as its player and task screens do. */
    private void send(IRequestApi api) {
        AppTesting.Reply<Object> r = new AppTesting.Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api)
                .request(new HttpResultProxy<HttpData<Object>, Object>(r) {});
        assertEquals(r.await().message, 200, r.code);
    }

    /** Lets the app record what is played and liked, and opens the mine tab. */
    private void openMine(long... played) {
        for (long videoId : played) send(new SimulcastHistoryApi(videoId * 100 + 1, videoId, 0, 30, "首页", 30, false, 0));
        send(new ClipsLikeApi("501", null, 1));
        device.tap(device.find("我的"));
        device.run(1500);
        // the teen-mode notice shows once a day on the mine tab
        device.tap(device.find("我知道了"));
        device.run(300);
    }

    private void back() {
        device.back();
        device.run(1500);
    }

    private void tap(String what) {
        assertNotNull(what + " not on screen:\n" + device.texts(), device.find(what));
        device.tap(device.find(what));
        device.run(1500);
    }

    /** The screen's texts, once it shows the text (within five seconds). */
    private String shows(String text) {
        for (int i = 0; i < 50 && !device.texts().contains(text); i++) device.run(100);
        String texts = device.texts();
        assertTrue(text + " not on screen:\n" + texts, texts.contains(text));
        return texts;
    }

    @Test
    public void minePageShowsTheVisitorBalanceHistoryAndLikes() {
        send(new FinishTaskApi(null, "newVideo"));
        send(new GetRewardApi(null, "newVideo"));
        openMine(1001);
        String mine = device.texts();
        assertTrue(mine, mine.contains("[Si] 游客"));
        // 1000 coins of the task, at 10 coins a cent, are 1.00 yuan
        assertTrue(mine, mine.contains("[mh] 1.00"));
        assertTrue(mine, mine.contains("[Gi] 重返十八岁"));
        tap("我的喜欢");
        assertTrue(device.texts(), device.texts().contains("[Gi] 重逢的那一刻"));
    }

    @Test
    public void theLikeCardIsCachedForTheNextStart() {
        openMine(1001);
        device.run(1500);
        // restoreCache fills the like card from this before the network answers
        String cached = MmkvUtils.getString("like_history", "");
        assertTrue(cached, cached.contains("重逢的那一刻"));
    }

    @Test
    public void entriesOpenFromTheirWords() {
        openMine();
        // the member card's 立即开通 has a visitor sign in first
        String[][] entries = {{"立即开通", "LoginActivity"}, {"活动中心", "ActivityCenterActivity"}, {"设置", "SettingActivity"}};
        for (String[] entry : entries) {
            tap(entry[0]);
            assertEquals(entry[0], entry[1], device.top().getClass().getSimpleName());
            back();
        }
    }

    @Test
    public void readingTheNoticeClearsTheUnreadMark() {
        openMine();
        assertNotNull("the unread mark is not shown", device.find("Qi"));
        tap("公告");
        assertEquals("ActivityCenterActivity", device.top().getClass().getSimpleName());
        back();
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        assertNull("the unread mark is still shown", device.find("Qi"));
    }

    /** Ticks a record of the history or chase list in its edit mode, by a tap on its title. */
    private void tick(String title) {
        device.tap(device.find(title));
        device.run(300);
    }

    @Test
    public void historyScreenListsDeletesAndChasesSeveral() {
        openMine(1001, 1002, 1003);
        tap("更多");
        assertEquals("PlayHistoryActivity", device.top().getClass().getSimpleName());
        // what was played today stands under today
        assertTrue(shows("[s4] 总裁的秘密").contains("今天"));
        assertTrue(device.texts().contains("[s4] 重返十八岁") && device.texts().contains("[s4] 山海少年"));

        assertTrue(device.texts(), device.texts().contains("[ld] 编辑"));
        tap("ld");
        tick("山海少年");
        tick("总裁的秘密");
        tap("追剧");
        tap("ld");
        deleteOne("重返十八岁", "山海少年");

        back();
        tap("我的追剧");
        String chased = shows("[Gi] 总裁的秘密");
        assertTrue(chased, chased.contains("[Gi] 山海少年"));

        // the chase list's 编辑 takes one off
        tap("更多");
        tap("编辑");
        deleteOne("山海少年", "总裁的秘密");
    }

    /** Ticks one record in the edit mode, deletes it and sees it leave the list while another stays. */
    private void deleteOne(String title, String kept) {
        tick(title);
        tap("删除(1)");
        tap("确定");
        for (int i = 0; i < 50 && device.texts().contains("[s4] " + title); i++) device.run(100);
        assertFalse(device.texts().contains("[s4] " + title));
        assertTrue(device.texts().contains("[s4] " + kept));
    }

    @Test
    public void novelListHoldsItsListInItsRefreshLayout() {
        openMine();
        tap("我的小说");
        tap("更多");
        assertEquals("MyNovelListActivity", device.top().getClass().getSimpleName());
        // SmartRefreshLayout shows "The content view in SmartRefreshLayout is empty..." without one
        assertFalse(device.texts(), device.texts().contains("SmartRefreshLayout"));
    }

    @Test
    public void likedClipOpensInTheClipPlayer() {
        openMine();
        // liked after 501, so 501 is the list's second row and opens itself
        send(new ClipsLikeApi("502", null, 1));
        tap("我的喜欢");
        tap("更多");
        assertEquals("MyLikeListActivity", device.top().getClass().getSimpleName());
        tap("重逢的那一刻");
        assertEquals("ClipsPlayActivity", device.top().getClass().getSimpleName());
        // the screen clears 3 s into playing, and the clip stays on it and plays on
        device.run(4000);
        assertEquals("501", ((com.velvitra.ellatia.ui.play.ClipsPlayActivity) device.top()).viewModel.getCurrentClip().getId());
        assertTrue(device.topTexts(), device.topTexts().contains("[duration_text] 00:30"));
        assertTrue(((com.velvitra.ellatia.ui.play.ClipsPlayActivity) device.top()).videoView.isPlaying());
        assertFalse(device.topTexts().contains("重逢的那一刻"));
        // a tap on the video brings its details back
        device.tap(device.find("00:30"));
        device.run(1000);
        assertTrue(device.topTexts(), device.topTexts().contains("重逢的那一刻"));
    }

    @Test
    public void goDiscoveryOnAnEmptyLikeListShowsTheDiscoverTab() {
        device.start(new Intent(RuntimeEnvironment.getApplication(), MyLikeListActivity.class));
        device.run(1500);
        // the list's empty view (the view model's empty page lies over it here)
        MyLikeListActivity likes = (MyLikeListActivity) device.top();
        likes.viewModel.adapter.getEmptyLayout().findViewById(R.id.tv_empty_action).performClick();
        device.run(1500);
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        shows("@林夏: 重逢的那一刻");
    }

    /** Signs in by phone and SMS code on the login screen that the app opens for a visitor. */
    private void signIn(String phone) {
        LoginActivity login = (LoginActivity) device.top();
        device.type(login.binding.phoneInput, phone);
        device.tap(login.binding.phoneHintText);
        device.run(1100);
        tap("同意并继续");
        device.type(login.binding.pinInput, server.smsCode(phone));
        for (int i = 0; i < 50 && !login.isFinishing(); i++) device.run(100);
        device.run(1000);
    }

    /** A screenshot from the photo library, picked in the app's picker and confirmed there. */
    private File pickAPicture() throws Exception {
        File picture = temp.newFile("screenshot.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        device.tap(((ComplainActivity) device.top()).binding.addMediaButton);
        device.run(1500);
        tap("同意");
        assertEquals("PictureSelectorSupporterActivity", device.top().getClass().getSimpleName());
        // the tick on the picture's cell in the gallery grid (the library's own selection call)
        PictureSelectorFragment gallery = (PictureSelectorFragment) ((FragmentActivity) device.top())
                .getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG);
        assertEquals(SelectedManager.ADD_SUCCESS, gallery.confirmSelect(LocalMedia.generateLocalMedia(device.top(), picture.getPath()), false));
        tap("ps_complete_select");
        shows("请上传相关截图或视频 (1/6)");
        return picture;
    }

    @Test
    public void complaintIsSentPendingThenConfirmedAndAnEmptyOneGetsTheCodesWord() throws Exception {
        openMine();
        // a visitor is sent to sign in first
        tap("投诉与反馈");
        signIn("13800000002");
        // the user's order, placed as the member center places it (it stays unpaid)
        send(new SubmitanorderApi(1, "19.9", "M1", 1, null, 0, null));
        tap("lb");
        assertEquals("ComplainActivity", device.top().getClass().getSimpleName());
        // a recharge complaint picks its order in the order list
        tap("充值扣费问题");
        tap("选择充值订单");
        tap("月卡会员");
        tap("确定");
        shows("已选1笔订单");
        device.type((EditText) device.find("complain_content_edit_text1"), "扣了费会员没到账");
        File picture = pickAPicture();
        // the picture is gone when the first submit uploads it: the form comes back to try again
        byte[] bytes = Files.readAllBytes(picture.toPath());
        assertTrue(picture.delete());
        tap("提交");
        shownAnywhere("请求失败，请稍后重试");
        assertTrue(((ComplainActivity) device.top()).binding.submitButton.isEnabled());
        Files.write(picture.toPath(), bytes);
        tap("提交");
        shows("提交成功");
        tap("关闭");

        tap("lb");
        String pending = shows("待回复");
        assertTrue(pending, pending.contains("扣了费会员没到账") && pending.contains("充值扣费问题") && pending.contains("订单金额: ￥19.9"));
        // the picture shows with it, and is the file stored with the upload
        assertTrue(pending, pending.contains("[z4] (image)"));
        BmsAppFilesBean file = (BmsAppFilesBean) ((ComplainActivity) device.top()).repliedFileList.get(0);
        try (InputStream in = new URL(file.getFilePath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        assertTrue(server.replyComplaint(((ComplainActivity) device.top()).complaintId, "已为您处理"));
        back();
        // the reply shows once, which confirms it as read; the next visit offers the form again
        tap("lb");
        assertTrue(shows("已回复").contains("已为您处理"));
        back();
        tap("lb");
        shows("问题类型");

        tap("播放卡顿");
        tap("提交");
        shows("提交成功");
        tap("关闭");
        tap("lb");
        shows("[complain_text_view13] 无");
    }

    /**
     * The picker's double-tap guard keeps the time of its last opening in a static, which outlives
     * a test and its clock; set so that a test's first opening is not taken for a second tap.
     */
    @Before
    public void forgetThePickersLastOpening() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -600);
    }

    /** The complaint form of a signed-in user, with the 播放卡顿 type picked. */
    private ComplainActivity complaintForm(String phone) {
        openMine();
        tap("投诉与反馈");
        signIn(phone);
        tap("lb");
        tap("播放卡顿");
        return (ComplainActivity) device.top();
    }

    /** The submit button is back and the loading view gone, within five seconds. */
    private void handedBack(ComplainActivity complain) {
        for (int i = 0; i < 50 && !complain.binding.submitButton.isEnabled(); i++) device.run(100);
        assertTrue(complain.binding.submitButton.isEnabled());
        assertFalse(complain.isSubmitting());
        assertEquals(View.GONE, complain.binding.loadingView.getVisibility());
    }

    @Test
    public void aComplaintThatCantBePostedHandsTheFormBack() {
        ComplainActivity complain = complaintForm("13800000003");
        server.stop();
        tap("提交");
        handedBack(complain);
    }

    @Test
    public void noUploadCredentialsHandTheFormBack() throws Exception {
        ComplainActivity complain = complaintForm("13800000004");
        pickAPicture();
        server.stop();
        tap("提交");
        shownAnywhere("请求失败，请稍后重试");
        handedBack(complain);
    }
}
