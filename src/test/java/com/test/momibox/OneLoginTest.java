/*
 * Drives the login screen, opened fresh before each test without calling login, through clicks and
 * checks its toasts, what it stores and what reaches the server. Helpers click a view and drain
 * the main looper, request an SMS code and read it back from the server's smsCodes map, and find a
 * user's token by searching the server's users. The agreement checkbox gates the code request,
 * code login and WeChat login. A successful login stores TOKEN and UID in shared preferences,
 * caches the response under LOGIN_RESPONSE, posts it on the LOGIN_SUCCEED bus and finishes the
 * screen.
 */
package com.test.momibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.mob.secverify.ui.AgreementPage;
import com.test.momibox.bean.LoginResponse;
import com.test.momibox.stub.ApiServer;
import com.test.momibox.ui.main.activity.OneLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import rx.Observable;

public class OneLoginTest extends TestSupport {
    /**
     * Used both as the key of server.smsCodes and to match user.phone when looking up the token
     * the login created.
     */
    private static final String PHONE = "13800000001";
    private OneLoginActivity activity;

    @Before
    public void openLogin() {
        activity = open(OneLoginActivity.class, null);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post work to the main looper, so it is drained before the caller
        // asserts.
        idle();
    }

    private String sendCode() throws InterruptedException {
        click(R.id.bt_get_code);
        // The code reaches the server asynchronously, so this polls until an entry for PHONE
        // exists; the returned value is the code the server recorded.
        await(() -> server.smsCodes.containsKey(PHONE));
        return server.smsCodes.get(PHONE);
    }

    private String tokenOf(Predicate<ApiServer.User> user) {
        // The map key is the token. findFirst().get() throws NoSuchElementException when no user
        // matches, which fails the test.
        return server.users.entrySet().stream().filter(e -> user.test(e.getValue())).findFirst().get().getKey();
    }

    private String saved(String key) {
        // A null default makes a key that was never written read as null, as the failed-login
        // check relies on.
        return SPUtils.getSharedStringDataWithDefault(activity, key, null);
    }

    private int agreeIcon() {
        // The resource id the drawable was inflated from is what separates check_select from
        // check_un_select.
        return shadowOf(activity.viewBinding.ivCodeAgree.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agreementTogglesAndGatesCodeAndWechatLogin() {
        activity.viewBinding.etPhoneNumber.setText(PHONE);
        activity.viewBinding.etCode.setText("1234");
        for (int id : new int[]{R.id.bt_get_code, R.id.bt_code_login, R.id.ll_wechat_login}) {
            // Reset on each pass so the assertion sees the toast from this click rather than one
            // left from the previous action.
            ShadowToast.reset();
            click(id);
            assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        }
        // With the box unticked, the get-code click must not have reached the server at all.
        assertTrue(server.smsCodes.isEmpty());
        // Two clicks toggle the box: the first ticks it, the second unticks it.
        click(R.id.iv_code_agree);
        assertEquals(R.drawable.check_select, agreeIcon());
        click(R.id.iv_code_agree);
        assertEquals(R.drawable.check_un_select, agreeIcon());
    }

    @Test
    public void getCodeNeedsAPhoneThenCountsDownWhileTheServerSendsOne() throws Exception {
        // The box is ticked first so the click gets past the agreement check and reaches the phone
        // check.
        click(R.id.iv_code_agree);
        click(R.id.bt_get_code);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        Button button = activity.viewBinding.btGetCode;
        activity.viewBinding.etPhoneNumber.setText(PHONE);
        sendCode();
        assertFalse(button.isEnabled());
        // Straight after sending, the label reads 29 seconds. 28 more seconds of looper time bring
        // it to 1, and one more second restores the label and re-enables the button.
        assertEquals("29秒", button.getText().toString());
        // idleFor advances the main looper's clock, running the countdown's delayed messages
        // without real waiting.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(28));
        assertEquals("1秒", button.getText().toString());
        assertFalse(button.isEnabled());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void codeLoginRefusesMissingOrWrongCodesAndTakesTheRightOne() throws Exception {
        click(R.id.iv_code_agree);
        click(R.id.bt_code_login);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        activity.viewBinding.etPhoneNumber.setText(PHONE);
        click(R.id.bt_code_login);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        String code = sendCode();
        // Appending a digit guarantees a code that differs from the one the server sent.
        activity.viewBinding.etCode.setText(code + "0");
        click(R.id.bt_code_login);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
        // A refused code leaves the screen open and saves no token.
        assertEquals(null, saved("TOKEN"));

        List<Object> posted = new ArrayList<>();
        // Registered before the click so the post made during login is caught.
        Observable<Object> bus = RxBus.getInstance().register("LOGIN_SUCCEED");
        bus.subscribe(posted::add);
        activity.viewBinding.etCode.setText(code);
        click(R.id.bt_code_login);
        await(activity::isFinishing);
        // RxBus is obtained through getInstance and shared across the process, so this
        // subscription is removed once login has finished.
        RxBus.getInstance().unregister("LOGIN_SUCCEED", bus);
        String token = tokenOf(user -> PHONE.equals(user.phone));
        assertEquals(token, saved("TOKEN"));
        // UID is stored as the decimal string of the server's numeric uid.
        assertEquals("" + server.users.get(token).uid, saved("UID"));
        assertEquals(token, ((LoginResponse) posted.get(0)).data.token);
        assertEquals(token, ((LoginResponse) ACache.get(activity).getAsObject("LOGIN_RESPONSE")).data.token);
    }

    @Test
    public void wechatLoginNeedsAClientOrAGivenThirdPartyUser() throws Exception {
        click(R.id.iv_code_agree);
        click(R.id.ll_wechat_login);
        assertEquals("您的设备还未安装微信!", ShadowToast.getTextOfLatestToast());

        int users = server.users.size();
        // Without a given user, the platform's showUser reports an error, which produced the toast
        // above. giveUser makes the next showUser succeed as this third-party user.
        ShareSDK.getPlatform(Wechat.NAME).giveUser("wx-7", "猫友", "icon.png");
        click(R.id.ll_wechat_login);
        await(activity::isFinishing);
        // Signing in with a new third-party id adds exactly one user on the server.
        assertEquals(users + 1, server.users.size());
        assertEquals(tokenOf(user -> "wx-7".equals(user.thirdId)), saved("TOKEN"));
    }

    @Test
    public void privacyLinkOpensTheAgreementPage() {
        Spanned text = (Spanned) activity.viewBinding.tvCodeAgreement.getText();
        // Takes the first clickable span; the next line checks that it covers the privacy-policy
        // title.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Calling onClick directly starts AgreementPage with the policy address as
        // extra_agreement_url.
        link.onClick(activity.viewBinding.tvCodeAgreement);
        Intent page = nextStarted();
        assertEquals(AgreementPage.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.sample-host.example/privacypolicy.html", page.getStringExtra("extra_agreement_url"));
    }

    @Test
    public void backClosesTheScreen() {
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
