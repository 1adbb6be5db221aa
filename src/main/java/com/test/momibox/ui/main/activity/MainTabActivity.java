/*
 * Hosts four tab fragments in one container and a points-center popup. onCreate either creates the
 * fragments or finds the ones restored by tag, and restores the selected tab that
 * onSaveInstanceState stored. switchTo shows one fragment and restyles the tab bar, and is driven
 * by tab clicks, the back key and bus events. initView subscribes to bus events for the status
 * bar, logout and login, box refresh and point loading. Presenter responses fill the popup view
 * delivered by the HOME_POINT event and update the points total cached in homePointResponse.
 */
package com.test.momibox.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lxj.xpopup.XPopup;
import com.mob.secverify.SecVerify;
import com.test.momibox.R;
import com.test.momibox.api.Api;
import com.test.momibox.bean.ExchangePointRequestParam;
import com.test.momibox.bean.ExchangePointSucceedResponse;
import com.test.momibox.bean.HomePointResponse;
import com.test.momibox.databinding.ActivityMainTabBinding;
import com.test.momibox.ui.box.contract.MainTabContract;
import com.test.momibox.ui.box.fragment.BoxDetailFragment;
import com.test.momibox.ui.box.model.MainTabModel;
import com.test.momibox.ui.box.presenter.MainTabPresenter;
import com.test.momibox.ui.main.fragment.BoxFragment;
import com.test.momibox.ui.main.fragment.HomeFragment;
import com.test.momibox.ui.main.fragment.MessageFragment;
import com.test.momibox.ui.main.fragment.MineFragment;
import com.test.momibox.utils.Md5utils;
import com.test.momibox.utils.OneLoginUtils;
import com.test.momibox.view.PointCenterView;

import java.util.List;

import rx.functions.Action1;

public class MainTabActivity extends BaseActivity<ActivityMainTabBinding, MainTabPresenter, MainTabModel> implements MainTabContract.View, View.OnClickListener {
    /**
     * Index of the shown tab, 0 to 3 (home, box, message, mine); it is saved across recreation and
     * checked by the back key and TO_BOX handlers.
     */
    private int selectedPosition;
    private HomeFragment homeFragment;
    private BoxFragment boxFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press on the home tab that showed the exit hint; it
     * starts at 0.
     */
    private long exitTime;
    /**
     * Last points data from the presenter, null until the first response; the sign and exchange
     * handlers add to its pay_points in place, so it holds the running total.
     */
    private HomePointResponse homePointResponse;
    /**
     * View from the latest HOME_POINT event; its children are found by id and wired to this
     * activity's onClick once points data arrives.
     */
    private View popupView;
    private EditText et_code;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter that every request below goes through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Finishes LauncherActivity if it is still open, then closes the SecVerify auth page, once
        // the main screen starts.
        if (AppManager.getAppManager().isOpenActivity(LauncherActivity.class)) {
            AppManager.getAppManager().finishActivity(LauncherActivity.class);
        }
        SecVerify.finishOAuthPage();
        // The four tabs and the publish button all route to onClick, which dispatches on the view
        // id.
        viewBinding.tabLayout1.setOnClickListener(this);
        viewBinding.tabLayout2.setOnClickListener(this);
        viewBinding.tabLayout4.setOnClickListener(this);
        viewBinding.tabLayout5.setOnClickListener(this);
        viewBinding.ivPublishBox.setOnClickListener(this);

        // A full-screen value of true turns the light status bar style off, and false turns it on.
        mRxManager.on("SET_FULL_SCREEN", new Action1<Boolean>() {
            @Override
            public void call(Boolean isFull) {
                if (isFull) {
                    setAndroidNativeLightStatusBar(false);
                }else{
                    setAndroidNativeLightStatusBar(true);
                }
            }
        });

        //去登录
        mRxManager.on("TO_LOGIN", new Action1<Boolean>() {
            @Override
            public void call(Boolean isLogin) {
                // When a token other than the default "maomi" is stored, token and uid are reset
                // to that default and LOGIN_OUT is posted; one-tap login then starts on the
                // current activity whether or not a reset happened.
                if (!SPUtils.getSharedStringDataWithDefault(mContext, "TOKEN", "maomi").equals("maomi")) {
                    SPUtils.setSharedStringData(mContext, "TOKEN", "maomi");
                    SPUtils.setSharedStringData(mContext, "UID", "maomi");
                    RxBus.getInstance().post("LOGIN_OUT", false);
                }
                OneLoginUtils.oneLogin(AppManager.getAppManager().currentActivity());
            }
        });

        //去盲盒
        mRxManager.on("TO_BOX", new Action1<Boolean>() {
            @Override
            public void call(Boolean isBox) {
                // Acts only when another tab is selected. After switching, if the box fragment has
                // loaded, each loaded child is reset to page 1 and refetched; every child is cast
                // to BoxDetailFragment, so that list must hold only that type.
                if (selectedPosition != 1) {
                    switchTo(1);
                    if (boxFragment.isDataLoaded) {
                        List<Fragment> fragmentList = boxFragment.getFragments();
                        for (Fragment fragment : fragmentList) {
                            BoxDetailFragment boxDetailFragment = ((BoxDetailFragment) fragment);
                            if(boxDetailFragment.isDataLoaded){
                                boxDetailFragment.setCurrentPage(1);
                                boxDetailFragment.getData();
                            }
                        }
                    }
                }
            }
        });

        //加载popuwindow
        mRxManager.on("HOME_POINT", new Action1<View>() {
            @Override
            public void call(View view) {
                // The view is stored before the request so that returnHomePointResponse can fill
                // it when the data comes back.
                popupView = view;
                mPresenter.homePointRequest();
            }
        });

        //刷新homePoint数据
        mRxManager.on("REFRESH_HOME_POINT", new Action1<Boolean>() {
            @Override
            public void call(Boolean isBox) {
                // Re-requests the points data without changing popupView, so an open popup is
                // refilled in place.
                mPresenter.homePointRequest();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one initFragment reads on restore.
        outState.putInt("HOME_CURRENT_TAB_POSITION", selectedPosition);
    }

    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On recreation the fragment manager restores the fragments itself, so they are looked up
        // by the tags given at first add rather than created again, which would stack duplicates
        // in the container.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            boxFragment = (BoxFragment) getSupportFragmentManager().findFragmentByTag("boxFragment");
            messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("messageFragment");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
            selectedPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {
            homeFragment = new HomeFragment();
            boxFragment = new BoxFragment();
            messageFragment = new MessageFragment();
            mineFragment = new MineFragment();
            // All four fragments share the fl_body container; only their visibility changes
            // afterwards.
            transaction.add(R.id.fl_body, homeFragment, "homeFragment");
            transaction.add(R.id.fl_body, boxFragment, "boxFragment");
            transaction.add(R.id.fl_body, messageFragment, "messageFragment");
            transaction.add(R.id.fl_body, mineFragment, "mineFragment");
            selectedPosition = 0;
        }
        // Everything is hidden in this transaction, and switchTo then shows the selected fragment
        // in a transaction of its own.
        transaction.hide(homeFragment);
        transaction.hide(boxFragment);
        transaction.hide(messageFragment);
        transaction.hide(mineFragment);
        transaction.hide(mineFragment);
        transaction.commit();
        switchTo(selectedPosition);
    }

    /**
     * Each case shows one fragment, hides the other three, sets the status bar style (light for
     * box and message, not for home and mine) and highlights the matching icon and label. A
     * position outside 0 to 3 only updates selectedPosition. commitAllowingStateLoss lets a switch
     * from a bus event or key press happen after the state is saved without throwing.
     */
    public void switchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        selectedPosition = position;
        switch (position) {
            case 0:
                setAndroidNativeLightStatusBar(false);
                transaction.show(homeFragment);
                transaction.hide(boxFragment);
                transaction.hide(messageFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                viewBinding.ivHome.setImageResource(R.drawable.home_select);
                viewBinding.tabTv1.setTextColor(getResources().getColor(R.color.color_tab_select));
                viewBinding.ivBox.setImageResource(R.drawable.box);
                viewBinding.tabTv2.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMsg.setImageResource(R.drawable.message);
                viewBinding.tabTv4.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMine.setImageResource(R.drawable.mine);
                viewBinding.tabTv5.setTextColor(getResources().getColor(R.color.color_tab));

                break;
            case 1:
                setAndroidNativeLightStatusBar(true);
                transaction.hide(homeFragment);
                transaction.show(boxFragment);
                transaction.hide(messageFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                viewBinding.ivHome.setImageResource(R.drawable.home);
                viewBinding.tabTv1.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivBox.setImageResource(R.drawable.box_select);
                viewBinding.tabTv2.setTextColor(getResources().getColor(R.color.color_tab_select));
                viewBinding.ivMsg.setImageResource(R.drawable.message);
                viewBinding.tabTv4.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMine.setImageResource(R.drawable.mine);
                viewBinding.tabTv5.setTextColor(getResources().getColor(R.color.color_tab));

                break;
            case 2:
                setAndroidNativeLightStatusBar(true);
                transaction.hide(homeFragment);
                transaction.hide(boxFragment);
                transaction.show(messageFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                viewBinding.ivHome.setImageResource(R.drawable.home);
                viewBinding.tabTv1.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivBox.setImageResource(R.drawable.box);
                viewBinding.tabTv2.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMsg.setImageResource(R.drawable.message_select);
                viewBinding.tabTv4.setTextColor(getResources().getColor(R.color.color_tab_select));
                viewBinding.ivMine.setImageResource(R.drawable.mine);
                viewBinding.tabTv5.setTextColor(getResources().getColor(R.color.color_tab));

                break;
            case 3:
                setAndroidNativeLightStatusBar(false);
                transaction.hide(homeFragment);
                transaction.hide(boxFragment);
                transaction.hide(messageFragment);
                transaction.show(mineFragment);
                transaction.commitAllowingStateLoss();
                viewBinding.ivHome.setImageResource(R.drawable.home);
                viewBinding.tabTv1.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivBox.setImageResource(R.drawable.box);
                viewBinding.tabTv2.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMsg.setImageResource(R.drawable.message);
                viewBinding.tabTv4.setTextColor(getResources().getColor(R.color.color_tab));
                viewBinding.ivMine.setImageResource(R.drawable.mine_select);
                viewBinding.tabTv5.setTextColor(getResources().getColor(R.color.color_tab_select));

                break;
        }
    }

    /**
     * Holds the isDark value from before the publish button forces the non-light status bar style.
     */
    public boolean lastStatus;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_layout1:
                switchTo(0);
                break;
            case R.id.tab_layout2:
                switchTo(1);
                break;
            case R.id.tab_layout4:
                switchTo(2);
                break;
            case R.id.tab_layout5:
                switchTo(3);
                break;

            //积分中心弹窗
            case R.id.iv_publish_box:
                Log.i("TAG","CLICK iv_publish_box");
                // isDark is recorded before setAndroidNativeLightStatusBar(false) changes the
                // style.
                lastStatus = isDark;
                setAndroidNativeLightStatusBar(false);
                // isDestroyOnDismiss makes every tap build a fresh PointCenterView.
                new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                        .asCustom(new PointCenterView(mContext)).show();
                break;



            //充值
            case R.id.tv_to_charge:
                // This id and the two below belong to popupView; their listeners are set only in
                // returnHomePointResponse after homePointResponse is stored, so that field is
                // non-null when they fire. The current pay_points goes to the charge screen as
                // MY_POINT.
                Intent intent = new Intent(mContext, PointChargeActivity.class);
                intent.putExtra("MY_POINT",homePointResponse.data.pay_points);
                startActivity(intent);
                break;
            //签到
            case R.id.tv_day_sign:
                mPresenter.daySignRequest();
                break;
            //兑换码兑换积分
            case R.id.tv_get_point:
                // The code comes from the popup's et_code field. An empty code shows a toast and
                // returns with no request; otherwise the code is wrapped with the token and uid by
                // Md5utils.getParamBody.
                if (popupView != null) {
                    et_code = popupView.findViewById(R.id.et_code);
                    String code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUitl.showShort("请输入兑换码!");
                        return;
                    }
                    mPresenter.exchangePointRequest(Md5utils.getParamBody(new ExchangePointRequestParam(code), Api.getToken(), Api.getUid()));
                }
                break;

            case R.id.tv_new_user:
                // The matching response handler, returnNewUserResponse, does nothing with the
                // result.
                mPresenter.newUserRequest();
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On another tab, back returns to home. On home, a press more than 2000 ms after exitTime
        // shows the hint and records the time, and a press within 2000 ms moves the task to the
        // back without finishing the activity. Because exitTime starts at 0, the first press
        // always shows the hint. For example, a press at 10000 sets exitTime to 10000; a press at
        // 11500 (1500 later) moves the task back, while one at 12500 (2500 later) shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedPosition != 0) {
                switchTo(0);
                return true;
            } else if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUitl.showShort("再按一次退出");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                moveTaskToBack(true);
                return true;
            }
        }
        // Any key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The presenter's loading callbacks are left empty, so requests show no progress indicator.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Request errors appear as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnHomePointResponse(HomePointResponse response) {
        LogUtils.logi("返回的主页积分数据=" + response.toString());
        homePointResponse = response;
        if (popupView != null) {
            TextView tv_to_charge = popupView.findViewById(R.id.tv_to_charge);
            tv_to_charge.setOnClickListener(this);
            ((TextView) popupView.findViewById(R.id.tv_home_point)).setText(response.data.pay_points + "");
            TextView tv_day_sign = popupView.findViewById(R.id.tv_day_sign);
            if (response.data.daysign.is_get == 1) {
                tv_day_sign.setBackgroundResource(R.drawable.shape_edit_gray);
                tv_day_sign.setText("已签到");
            } else {
                tv_day_sign.setBackgroundResource(R.drawable.shape_edit);
                tv_day_sign.setText("签到");
            }
            tv_day_sign.setOnClickListener(this);
            popupView.findViewById(R.id.tv_get_point).setOnClickListener(this);
            ((TextView) popupView.findViewById(R.id.tv_sign_tile)).setText(response.data.daysign.title);
            ((TextView) popupView.findViewById(R.id.tv_sign_tips)).setText(response.data.daysign.tips);
        }
    }

    @Override
    public void returnDaySignResponse(BaseResponse response) {
        // A sign gives a fixed 50, kept in homePointResponse so later gains add to the new total;
        // for example, 120 shows as 170.
        LogUtils.logi("返回的每日签到数据=" + response.toString());
        ((TextView) popupView.findViewById(R.id.tv_home_point)).setText((homePointResponse.data.pay_points += 50) + "");
        // After a sign the button is switched to its signed look locally, without fetching the
        // points data again.
        TextView tv_day_sign = popupView.findViewById(R.id.tv_day_sign);
        tv_day_sign.setBackgroundResource(R.drawable.shape_edit_gray);
        tv_day_sign.setText("已签到");
    }

    @Override
    public void returnExchangePointSucceedResponse(ExchangePointSucceedResponse response) {
        // The exchanged points are added to the kept total, for example 120 + 30 = 150, and a
        // second exchange adds to 150.
        LogUtils.logi("返回的积分兑换数据=" + response.toString());
        ToastUitl.showShort(response.data.tips);
        ((TextView) popupView.findViewById(R.id.tv_home_point)).setText((homePointResponse.data.pay_points += response.data.points) + "");
    }

    @Override
    public void returnNewUserResponse(BaseResponse response) {

    }
}
