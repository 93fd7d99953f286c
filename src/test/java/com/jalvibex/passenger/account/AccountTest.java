/*
 * Drives the personal-centre screens against the stub, then checks both what the screens show and
 * what the stub's User object recorded. me() logs a phone in and fills the user field, which later
 * assertions read, so the tests that use it must call it before touching user. open() and
 * smsCode() repeat the tap-then-build and code-request steps; smsCode reads the code from the stub
 * only after the screen's label shows the request was answered. The WeChat test delivers a faked
 * SDK response through the SDK's own channel, and at its end it runs a second login after the
 * cache is cleared.
 */
package com.jalvibex.passenger.account;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritix.msrlib.view.DialogSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.tcp.TcpService;
import com.jalvibex.passenger.ui.activity.BinMobActivity;
import com.jalvibex.passenger.ui.activity.BlackListActivity;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.LoginWechatActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MeActivity;
import com.jalvibex.passenger.ui.activity.ResetMobActivity;
import com.jalvibex.passenger.ui.activity.SettingSOSActivity;
import com.jalvibex.passenger.ui.activity.SplashActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.StubServer;
import stubserver.User;

/** The personal centre and the screens it opens, and WeChat login with phone binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    /**
     * The stub's record for the phone most recently passed to me(); it stays null in tests that do
     * not call me().
     */
    private User user;
    private Application app;

    @Before
    public void setUp() {
        server = TestBackend.server();
        TestBackend.grantPermissions();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs the phone in and opens the personal centre once it shows the user. */
    private MeActivity me(String mob) {
        // The token returned by logIn identifies the stub's User, so assertions can check what the
        // server stored directly.
        user = server.user(LoginTest.logIn(server, mob));
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // Setup alone does not fill the profile; waiting for the phone number to appear means the
        // profile request has been answered.
        waitFor(() -> mob.equals(text(me, R.id.tv_mob)));
        return me;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        // Takes the next queued start and fails if it is not the expected screen, then builds that
        // screen from the same intent so its extras carry over.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Asks for an SMS code for the phone on a screen with et_mob/btn_vcode/et_vcode, types it and taps btn_login. */
    private void smsCode(Activity a, String mob) {
        ((EditText) a.findViewById(R.id.et_mob)).setText(mob);
        click(a.findViewById(R.id.btn_vcode));
        // Proceeding before the label changes would read lastSms before the stub recorded a code
        // for this number.
        waitFor(() -> text(a, R.id.btn_vcode).endsWith("秒后重发"));
        ((EditText) a.findViewById(R.id.et_vcode)).setText(server.lastSms(mob));
        click(a.findViewById(R.id.btn_login));
    }

    @Test
    public void rename() {
        MeActivity me = me("13900030001");
        click(me.findViewById(R.id.iv_rename));
        // The rename field lives in a popup window rather than in the activity, so its views are
        // found through the latest popup.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_emarks)).setText(" 小王 ");
        click(popup.findViewById(R.id.bt_ok));
        // " 小王 " is entered with surrounding spaces, and both the screen and the stub end up with
        // "小王", so the spaces are trimmed before the name is shown or sent.
        waitFor(() -> "小王".equals(text(me, R.id.tv_username)));
        assertEquals("小王", user.name);
    }

    @Test
    public void avatarPhotoIsUploaded() throws Exception {
        MeActivity me = me("13900030002");
        click(me.findViewById(R.id.iv_avatar));
        // The avatar tap starts the picker's camera activity for a result; the test stands in for
        // the camera by answering that request itself.
        ShadowActivity.IntentForResult camera = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.intent.getComponent().getClassName());
        byte[] jpeg = new byte[4096];
        // A fixed seed gives the same 4096 bytes on every run, so a mismatch points to the upload
        // and not to the data.
        new Random(5).nextBytes(jpeg);
        File photo = new File(me.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), jpeg);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // putIntentResult builds the result intent that PictureSelector.obtainMultipleResult
        // reads, and receiveResult delivers it to the screen's onActivityResult.
        shadowOf(me).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor(() -> user.avatarFile != null);
        // A byte-for-byte match shows the file reached the stub exactly as it was written to disk.
        assertArrayEquals(jpeg, user.avatarFile);
    }

    @Test
    public void signOutStopsPushAndReturnsToLoginAndKeepsTheConsent() {
        // Consent is stored before sign-out so the final splash check can show that sign-out keeps
        // it.
        CacheUtil.saveBooleanData(null, "privacy", true);
        String token = LoginTest.logIn(server, "13900030003");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MeActivity me = open(main.get(), R.id.tv_me, MeActivity.class).get();
        waitFor(() -> text(me, R.id.tv_mob).equals("13900030003"));
        click(me.findViewById(R.id.tv_login_out));
        waitFor(me::isFinishing);
        // Sign-out must stop TcpService; the stopped-service queue is checked before the start
        // queue.
        assertEquals(TcpService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent exit = shadowOf(me).getNextStartedActivity();
        // the home's own requests that the server refused after sign-out may have gone to login first
        while (exit.getComponent().getClassName().equals(LoginActivity.class.getName())) exit = shadowOf(me).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        // Delivering the exit intent to the existing home screen is what makes it start login.
        main.newIntent(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", CacheUtil.getStringData("tokenId", ""));
        // The stub no longer knows the old token, so sign-out ended the session on the server too.
        assertNull(server.user(token));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // With consent kept and no token, the splash goes straight to login without asking again.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneWithCodeSentToNewNumber() {
        MeActivity me = me("13900030004");
        ResetMobActivity reset = open(me, R.id.ll_resetmob, ResetMobActivity.class).get();
        // The code is requested for the new number, not the old one, and the screen finishes once
        // the change is accepted.
        smsCode(reset, "13900030005");
        waitFor(reset::isFinishing);
        assertEquals("13900030005", user.mob);
        // Both the stub and the locally cached phone must change; checking only one would miss a
        // screen that updates just the other.
        assertEquals("13900030005", CacheUtil.getMob());
    }

    @Test
    public void sosContactIsSetAndAnEmptyOneRefused() {
        MeActivity me = me("13900030006");
        click(me.findViewById(R.id.ll_contact_person));
        // The SOS screen is opened for a result, so its intent is taken from the for-result queue
        // and used to build the screen.
        ShadowActivity.IntentForResult started = shadowOf(me).getNextStartedActivityForResult();
        SettingSOSActivity sos = Robolectric.buildActivity(SettingSOSActivity.class, started.intent).setup().get();
        click(sos.findViewById(R.id.bt_add));
        // With both fields empty, the name check runs first and refuses the tap before anything is
        // sent.
        assertEquals("请输入联系人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) sos.findViewById(R.id.et_name)).setText("张三");
        ((EditText) sos.findViewById(R.id.et_mob)).setText("13900030007");
        click(sos.findViewById(R.id.bt_add));
        waitFor(sos::isFinishing);
        assertEquals("13900030007", user.sosMob);
        // Hands the SOS screen's result code back to the personal centre; no data intent is
        // passed, so the refreshed name must come from the server.
        shadowOf(me).receiveResult(started.intent, shadowOf(sos).getResultCode(), null);
        waitFor(() -> "张三".equals(text(me, R.id.tv_sos_name)));
    }

    @Test
    public void removeUserFromBlacklist() {
        // A second phone is logged in first so that a real stub user exists to block; me() then
        // replaces the session with the blocking user.
        User blocked = server.user(LoginTest.logIn(server, "13900030008"));
        MeActivity me = me("13900030009");
        // The entry is added straight to the stub's map with the current time, so no blacklist
        // screen flow is needed to set it up.
        user.blacklist.put(blocked, System.currentTimeMillis());
        BlackListActivity list = open(me, R.id.ll_blacklist, BlackListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both the drawn rows and the adapter's data must show exactly one entry before the row is
        // read.
        waitFor(() -> rows.getChildCount() == 1 && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The listed number is masked: "13900030008" keeps its first 3 and last 4 digits and shows
        // "139****0008".
        assertEquals("139****0008", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mob)).getText().toString());
        click(rows.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The wait needs both the server map and the adapter to be empty, so the screen must drop
        // the row after the server confirms the removal.
        waitFor(() -> user.blacklist.isEmpty() && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }

    /** A sheet row or a confirm that opens the next dialog closes its own dialog, and the new one stays. */
    @Test
    public void dialogOpenedFromAConfirmStaysOpen() {
        // A bare Activity is enough because DialogSheet only needs a window to attach its dialogs
        // to.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DialogSheet.showDialogSheet(a, row -> DialogSheet.showWarnDialog(a, ok -> DialogSheet.showWarnDialog(a, null, "再次确认"), "确认"), "取消接单", "取消并拉入黑名单");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the first sheet row runs the row callback, which opens the first warn dialog.
        click(((ViewGroup) sheet.findViewById(R.id.ll_dialog_item)).getChildAt(0));
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(!sheet.isShowing() && warn.isShowing());
        click(warn.findViewById(R.id.tv_ok));
        // The confirm's callback opened a second warn dialog, which is now the latest and is still
        // showing.
        assertTrue(!warn.isShowing() && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The WeChat app's answer to the auth request, sent through the SDK's channel to WXEntryActivity. */
    private void weChatAnswers(String code) {
        // The response carries ERR_OK and the given code, which the stub treats as the WeChat
        // account; the same code means the same account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "velnetec";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = extras;
        args.content = "weixin://sendresp";
        // MMessageActV2.send builds the callback intent addressed to this app's package; under
        // Robolectric it is queued as a started activity instead of being sent out.
        assertTrue(MMessageActV2.send(app, args));
        Intent callback = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        // The entry activity is run through setup and destroyed at once, enough for it to handle
        // the response and pass it on to the app.
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup().destroy();
    }

    @Test
    public void weChatLoginBindsAPhoneThenSignsStraightIn() {
        ActivityController<LoginWechatActivity> wx = Robolectric.buildActivity(LoginWechatActivity.class).setup();
        weChatAnswers("wx-account-1");
        waitFor(() -> shadowOf(wx.get()).peekNextStartedActivity() != null);
        // A WeChat account with no phone bound is sent to the binding screen instead of home.
        Intent bind = shadowOf(wx.get()).getNextStartedActivity();
        assertEquals(BinMobActivity.class.getName(), bind.getComponent().getClassName());
        ActivityController<BinMobActivity> binMob = Robolectric.buildActivity(BinMobActivity.class, bind).setup();
        smsCode(binMob.get(), "13900030010");
        waitFor(() -> shadowOf(binMob.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(binMob.get()).getNextStartedActivity().getComponent().getClassName());
        // The token stored after binding belongs to a stub user whose phone is the one just bound.
        User bound = server.user(CacheUtil.getStringData("tokenId", ""));
        assertEquals("13900030010", bound.mob);
        // The WeChat login screen is done once the binding flow has taken over.
        assertTrue(wx.get().isFinishing());
        binMob.destroy();
        wx.destroy();

        // Clearing the cache drops the session, so the second pass starts signed out.
        CacheUtil.clear();
        ActivityController<LoginWechatActivity> again = Robolectric.buildActivity(LoginWechatActivity.class).setup();
        weChatAnswers("wx-account-1");
        waitFor(() -> shadowOf(again.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        // The same WeChat code now leads straight home and to the same stub user, so the binding
        // was kept on the server.
        assertEquals(bound, server.user(CacheUtil.getStringData("tokenId", "")));
        again.destroy();
    }
}
