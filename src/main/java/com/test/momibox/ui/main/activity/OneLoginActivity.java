/*
 * Runs a login screen offering SMS-code login and WeChat login, with all three login actions
 * blocked until the agreement checkbox is ticked. onClick validates input, builds a signed body
 * with Md5utils.getParamBody and hands it to the presenter, whose results come back through the
 * LoginContract.View callbacks. On the WeChat path, the ShareSDK listener posts message 17 to
 * mHandler, which sends the login request from the main looper. A successful login stores the
 * token and uid, broadcasts on RxBus, caches the response and closes the screen. The field handler
 * drives the resend countdown, while mHandler carries WeChat results.
 */
package com.test.momibox.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.mob.MobSDK;
import com.mob.secverify.ui.AgreementPage;
import com.test.momibox.R;
import com.test.momibox.bean.GetMsgCodeParam;
import com.test.momibox.bean.LoginParamBean;
import com.test.momibox.bean.LoginResponse;
import com.test.momibox.bean.ThirdLoginParam;
import com.test.momibox.databinding.ActivityOneLoginBinding;
import com.test.momibox.ui.main.contratct.LoginContract;
import com.test.momibox.ui.main.model.LoginModel;
import com.test.momibox.ui.main.presenter.LoginPresenter;
import com.test.momibox.utils.Md5utils;

import java.util.HashMap;

public class OneLoginActivity extends BaseActivity<ActivityOneLoginBinding, LoginPresenter, LoginModel> implements LoginContract.View, View.OnClickListener {
  private boolean isMsgLogin = false;
  private Handler handler = new Handler();
  /**
   * Count of countdown ticks since the last code request; the button shows 30 minus this value.
   */
  private int seconds = 0;
  /**
   * Starts false and is flipped only by the iv_code_agree click; the three login actions refuse to
   * run while it is false.
   */
  private boolean isSelect;
  private String phoneNumber;
  private String code;

  @Override
  public void initPresenter() {
    // Must run before any click reaches onClick, since every request goes through mPresenter.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void initView() {
    setAndroidNativeLightStatusBar(true);
    viewBinding.ivOneClose.setOnClickListener(this);
    viewBinding.ivBack.setOnClickListener(this);
    viewBinding.ivMsgClose.setOnClickListener(this);
    viewBinding.llMsgLogin.setOnClickListener(this);
    viewBinding.btGetCode.setOnClickListener(this);
    viewBinding.btCodeLogin.setOnClickListener(this);
    viewBinding.llWechatLogin.setOnClickListener(this);
    viewBinding.ivMsgLogin.setImageResource(R.drawable.icon_normal_login);
    viewBinding.tvMsgLogin.setText("短信验证码登录");
    // Opens in SMS mode: the message panel is shown, and the one-click panel and the controls for
    // switching to it are hidden.
    viewBinding.llMessageLogin.setVisibility(View.VISIBLE);
    viewBinding.llOneLogin.setVisibility(View.GONE);
    viewBinding.ivMsgClose.setVisibility(View.GONE);
    viewBinding.llMsgLogin.setVisibility(View.GONE);

    // Without LinkMovementMethod, the ClickableSpan inside the agreement text would not receive
    // taps.
    viewBinding.tvCodeAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    viewBinding.tvCodeAgreement.setText(buildSpanString(true));
    viewBinding.ivCodeAgree.setOnClickListener(this);
    // mHandler exists only after initView runs, and weChatLogin depends on it being set by then.
    mHandler = new Handler(getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 17: WeChat authorization finished, log in with the third-party account
        if (msg.what == 17) {
          ThirdLoginParam thirdLoginParam = (ThirdLoginParam) msg.obj;
          // The WeChat account data is signed the same way as the SMS parameters before it goes to
          // the same login request.
          String paramBody = Md5utils.getParamBody(thirdLoginParam, "YOUR_APP_KEY", "YOUR_APP_SECRET");
          mPresenter.userLoginRequest(paramBody);
        }
      }
    };

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bt_get_code:    //获取验证码
        if (!isSelect) {
          ToastUitl.showShort("请阅读并同意相关协议");
          return;
        }
        phoneNumber = viewBinding.etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
          ToastUitl.showCenterShort("请输入手机号!");
          return;
        } else {
          // Resetting seconds and posting at once makes the first tick show 29 seconds
          // immediately; the button stays disabled until the runnable reaches 30.
          seconds = 0;
          handler.post(runnable);
          viewBinding.btGetCode.setClickable(false);
          viewBinding.btGetCode.setEnabled(false);
          String paramBody = Md5utils.getParamBody(new GetMsgCodeParam(phoneNumber, 1), "YOUR_APP_KEY", "YOUR_APP_SECRET");
          // returnGetMsgCodeResponse ignores the result and an error only shows a toast, so the
          // countdown keeps running either way.
          mPresenter.getMsgCodeRequest(paramBody);
        }
        break;
      case R.id.bt_code_login:  //验证码登录
        if (!isSelect) {
          ToastUitl.showShort("请阅读并同意相关协议");
          return;
        }
        // The phone number is read again here rather than reused from the code request, so edits
        // made after requesting the code are sent.
        phoneNumber = viewBinding.etPhoneNumber.getText().toString().trim();
        code = viewBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
          ToastUitl.showCenterShort("请输入手机号!");
          return;
        } else if (TextUtils.isEmpty(code)) {
          ToastUitl.showCenterShort("请输入验证码!");
          return;
        } else {
          String paramBody = Md5utils.getParamBody(new LoginParamBean(phoneNumber, code, 1), "YOUR_APP_KEY", "YOUR_APP_SECRET");
          mPresenter.userLoginRequest(paramBody);
        }
        break;

      case R.id.ll_wechat_login:  //微信登陆
        if (!isSelect) {
          ToastUitl.showShort("请阅读并同意相关协议");
          return;
        }
        weChatLogin();
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_code_agree:
        // The icon is chosen from the old flag value, and only then is the flag flipped.
        if (isSelect) {
          viewBinding.ivCodeAgree.setImageResource(R.drawable.check_un_select);
        } else {
          viewBinding.ivCodeAgree.setImageResource(R.drawable.check_select);
        }
        isSelect = !isSelect;
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Removes pending countdown ticks so the runnable does not touch views after the activity is
    // gone.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void returnLoginResponse(LoginResponse loginResponse) {
    LogUtils.logi("登录返回的数据=" + loginResponse.toString());
    // The uid is turned into a string by concatenation; the token and uid are stored before the
    // RxBus post, so they are already saved when the event is sent.
    SPUtils.setSharedStringData(mContext, "TOKEN", loginResponse.data.token);
    SPUtils.setSharedStringData(mContext, "UID", "" + loginResponse.data.uid);
    RxBus.getInstance().post("LOGIN_SUCCEED", loginResponse);
    ACache.get(mContext).put("LOGIN_RESPONSE", loginResponse);
    finish();
  }

  @Override
  public void returnGetMsgCodeResponse(BaseResponse response) {
  }

  @Override
  public void showLoading(String s) {
  }

  @Override
  public void stopLoading() {
  }

  @Override
  public void showErrorTip(String s) {
    ToastUitl.showCenterShort(s);
  }

  /**
   * Each run increments seconds and reschedules itself after 1000 ms; for example, run 1 shows
   * "29秒", and run 30, about 29 seconds later, restores the label and enables the button again.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      seconds++;
      viewBinding.btGetCode.setText((30 - seconds) + "秒");
      viewBinding.btGetCode.setBackgroundResource(R.drawable.shape_un_click);
      if (seconds == 30) {
        // Drops any other pending post of the same runnable so the countdown stops cleanly.
        handler.removeCallbacks(runnable);
        viewBinding.btGetCode.setText("获取验证码");
        viewBinding.btGetCode.setBackgroundResource(R.drawable.selector_blue_click);
        viewBinding.btGetCode.setClickable(true);
        viewBinding.btGetCode.setEnabled(true);
      } else {
        handler.postDelayed(runnable, 1000);
      }
    }
  };

  private void weChatLogin() {
    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
    // ShareSDK is given the current activity to start authorization from, so mContext must be an
    // Activity here.
    ShareSDK.setActivity(((Activity) mContext));
    //监听回调方法
    platform.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        PlatformDb db = platform.getDb();
        String userId = db.getUserId();
        String userName = db.getUserName();
        String userIcon = db.getUserIcon();
        LogUtils.logi("：获取到 userId" + userId);
        LogUtils.logi("：获取到 userName" + userName);
        LogUtils.logi("：获取到 userIcon" + userIcon);
        // The result is passed through mHandler instead of calling the presenter directly, which
        // puts the login request on the main looper whatever thread the callback runs on.
        Message message = Message.obtain();
        message.what = 17;
        message.obj = new ThirdLoginParam(userId, 2, userName, userIcon);
        mHandler.sendMessage(message);
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.logi("throwable=" + throwable.getMessage() + "i=" + i);
        // Only an exact match on the exception message shows the not-installed toast; every other
        // error is only logged.
        if (throwable.getMessage().equals("WechatClientNotExistException")) {
          ToastUitl.showShort("您的设备还未安装微信!");
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {

      }
    });
    platform.SSOSetting(false);  //使用SSO授权，通过客户单授权
    // Requesting the user profile starts authorization and ends in one of the listener callbacks
    // above.
    platform.showUser(null);  //获取用户资料
  }

  /**
   * Static and based on MobSDK's context, so it needs no activity instance; an empty url does
   * nothing, and the privacy extra is added only when it is non-empty.
   */
  public static void gotoAgreementPage(String url, String privacyCusContent) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    AgreementPage page = new AgreementPage();
    Intent intent = new Intent();
    intent.putExtra("extra_agreement_url", url);
    if (!TextUtils.isEmpty(privacyCusContent)) {
      intent.putExtra("privacy",
          privacyCusContent);
    }
    page.show(MobSDK.getContext(), intent);
  }

  private SpannableString buildSpanString(boolean isAuthPage) {
    // The prefix is 14 characters and the bracketed title is 6, so the black span covers [0,14)
    // and the clickable, colored spans cover [14,20).
    SpannableString spannableString = new SpannableString("我已认真阅读并同意猫盒大玩家" + "《隐私政策》");
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, "我已认真阅读并同意猫盒大玩家".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        gotoAgreementPage("https://www.sample-host.example/privacypolicy.html", null);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Overriding without calling super drops the default link styling, so the text color comes
        // from the main_color span added below.
        ds.setUnderlineText(false);
      }
    }, "我已认真阅读并同意猫盒大玩家".length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), "我已认真阅读并同意猫盒大玩家".length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }


  /**
   * Assigned in initView and used by the WeChat listener to send message 17.
   */
  private Handler mHandler;

}
