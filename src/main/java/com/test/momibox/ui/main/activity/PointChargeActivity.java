/*
 * Lets the user pick a point recharge package and an optional discount, places the order through
 * the presenter, and then opens Alipay or WeChat Pay with the order data the server returns.
 * initView wires the click handlers and the two grids, asks the presenter for the package list and
 * subscribes to the ORDER_CHECK, WX_PAY and ALI_PAY events. The presenter calls back
 * returnPointChargeListResponse to fill the grids and returnDeliverPayResponse with each placed
 * order. State shared across these paths is payType (the current choice, 1 WeChat or 2 Alipay),
 * orderPayType (the choice fixed when an order was sent) and each adapter's selectPosition, where
 * -1 means nothing selected. A successful payment posts REFRESH_HOME_POINT and closes the screen.
 */
package com.test.momibox.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.test.momibox.R;
import com.test.momibox.api.Api;
import com.test.momibox.bean.DeliverPayResponse;
import com.test.momibox.bean.PointChargeListResponse;
import com.test.momibox.bean.PointChargeRequestParam;
import com.test.momibox.databinding.ActivityPointChargeBinding;
import com.test.momibox.ui.box.contract.PayResult;
import com.test.momibox.ui.main.adapter.PointChargeAdapter;
import com.test.momibox.ui.main.adapter.PointDiscountAdapter;
import com.test.momibox.ui.main.contratct.PointChargeContract;
import com.test.momibox.ui.main.model.PointChargeModel;
import com.test.momibox.ui.main.presenter.PointChargePresenter;
import com.test.momibox.utils.Md5utils;
import com.test.momibox.view.PointChargeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PointChargeActivity extends BaseActivity<ActivityPointChargeBinding, PointChargePresenter, PointChargeModel> implements PointChargeContract.View, View.OnClickListener {

    /**
     * Message.what tag for Alipay results posted from the pay thread; handleMessage ignores
     * messages with any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in initView and bound to the main looper, so the Alipay result is handled on the UI
     * thread where toasts and finish() are allowed.
     */
    private Handler mHandler;

    /**
     * These lists are handed to the adapters by reference, so returnPointChargeListResponse
     * refills them in place rather than replacing them.
     */
    private List<PointChargeListResponse.PointList> data = new ArrayList<>();
    private List<PointChargeListResponse.DiscountList> discountData = new ArrayList<>();

    private PointChargeAdapter pointChargeAdapter;
    private PointDiscountAdapter pointDiscountAdapter;

    /**
     * 1 means WeChat Pay and 2 means Alipay, as the onClick cases and the returnDeliverPayResponse
     * branches read it; it changes on every tap of a method row.
     */
    private int payType = 2;//默认设置为支付宝支付
    /**
     * Snapshot of payType taken each time an order request is built, read back when that order's
     * response arrives.
     */
    private int orderPayType = 2;//发起订单时的支付方式
    private IWXAPI mWXAPI;

    public int chargeSelectPosition = -1;//选中的列表位置
    public int discountSelectPosition = -1;//选中折扣的位置

    private PointChargeView pointChargeView;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initPresenter() {
        // The presenter must hold the view and model before initView calls chargeListRequest on
        // it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setAndroidNativeLightStatusBar(true);

        //微信支付
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SDK_PAY_FLAG) {
                    // msg.obj is the map returned by payTask.payV2 in the pay thread below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitl.showCenterShort("支付成功");
                        //更新首页数据
                        RxBus.getInstance().post("REFRESH_HOME_POINT", true);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUitl.showCenterShort("支付失败");
                    }
                }
            }
        };

        //点击事件
        viewBinding.ivFinish.setOnClickListener(this::onClick);
        // All five views share onClick, which dispatches on the view id.
        viewBinding.llAliPay.setOnClickListener(this::onClick);
        viewBinding.llWechatPay.setOnClickListener(this::onClick);
        viewBinding.tvCharge.setOnClickListener(this::onClick);
        viewBinding.tvChargeDiscount.setOnClickListener(this::onClick);

        // Both grids use three columns; selection is tracked by each adapter's selectPosition, not
        // by this activity's position fields.
        viewBinding.rcyPointCharge.setLayoutManager(new GridLayoutManager(mContext, 3));
        pointChargeAdapter = new PointChargeAdapter(mContext, data);
        viewBinding.rcyPointCharge.setAdapter(pointChargeAdapter);

        viewBinding.rcyPointDiscount.setLayoutManager(new GridLayoutManager(mContext, 3));
        pointDiscountAdapter = new PointDiscountAdapter(mContext, discountData);
        viewBinding.rcyPointDiscount.setAdapter(pointDiscountAdapter);

        //初始化充值列表
        mPresenter.chargeListRequest();

        //支付结果校验
        mRxManager.on("ORDER_CHECK", new Action1<Boolean>() {
            @Override
            public void call(Boolean isCheck) {
                // True follows the same path as an Alipay success: toast, home refresh and finish.
                // False only shows a toast and leaves the screen open so the user can try again.
                if (isCheck) {
                    ToastUitl.showShort("支付成功");
                    //刷新首页点数数据
                    RxBus.getInstance().post("REFRESH_HOME_POINT", true);
                    finish();
                }else{
                    ToastUitl.showShort("支付失败");
                }
            }
        });

        // Places an order paid by WeChat using the package at pointChargeAdapter.selectPosition,
        // adding discount_id only when pointDiscountAdapter.selectPosition is not -1.
        mRxManager.on("WX_PAY", new Action1<Boolean>() {
            @Override
            public void call(Boolean isWxPay) {
                // payType is set before the request and kept as orderPayType, so the response
                // handler launches the same SDK the event asked for.
                payType=1;
                PointChargeRequestParam pointChargeRequestParam = new PointChargeRequestParam();
                // The chained assignment sets both the request field and orderPayType to 1.
                pointChargeRequestParam.pay_type = orderPayType = payType;
                pointChargeRequestParam.recharge_id = pointChargeAdapter.get(pointChargeAdapter.selectPosition).recharge_id;
                if (pointDiscountAdapter.selectPosition != -1) {
                    pointChargeRequestParam.discount_id = pointDiscountAdapter.get(pointDiscountAdapter.selectPosition).discount_id;
                }
                // Builds the request body from the parameter object together with the current
                // token and uid.
                BaseRequest baseRequest = Md5utils.getParamBody(pointChargeRequestParam, Api.getToken(), Api.getUid());
                mPresenter.pointChargeRequest(baseRequest);
            }
        });

        // Same order flow as WX_PAY, but with payType 2 so the response opens Alipay.
        mRxManager.on("ALI_PAY", new Action1<Boolean>() {
            @Override
            public void call(Boolean isAliPay) {
                payType=2;
                PointChargeRequestParam pointChargeRequestParam = new PointChargeRequestParam();
                pointChargeRequestParam.pay_type = orderPayType = payType;
                pointChargeRequestParam.recharge_id = pointChargeAdapter.get(pointChargeAdapter.selectPosition).recharge_id;
                if (pointDiscountAdapter.selectPosition != -1) {
                    pointChargeRequestParam.discount_id = pointDiscountAdapter.get(pointDiscountAdapter.selectPosition).discount_id;
                }
                BaseRequest baseRequest = Md5utils.getParamBody(pointChargeRequestParam, Api.getToken(), Api.getUid());
                mPresenter.pointChargeRequest(baseRequest);
            }
        });

    }

    /**
     * Left empty, so no loading indicator appears while requests run.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Server and network error messages from the presenter are shown as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_ali_pay:
                // Choosing a method only updates payType and the check icons; no order is sent
                // until a charge button is tapped.
                payType = 2;
                viewBinding.ivAliPay.setImageResource(R.drawable.check_select);
                viewBinding.ivWxPay.setImageResource(R.drawable.check_un_select);
                break;
            case R.id.ll_wechat_pay:
                payType = 1;
                viewBinding.ivWxPay.setImageResource(R.drawable.check_select);
                viewBinding.ivAliPay.setImageResource(R.drawable.check_un_select);
                break;
            case R.id.tv_charge:
                // A package is required; the guard keeps get() from being called with -1.
                if (pointChargeAdapter.selectPosition == -1) {
                    ToastUitl.showShort("请选择充值数量!");
                    return;
                }
                //直接发起支付请求
                PointChargeRequestParam pointChargeRequestParam = new PointChargeRequestParam();
                // Example: WeChat chosen (payType 1), charge tapped, so orderPayType becomes 1. If
                // Alipay is tapped before the reply arrives, payType becomes 2 but WeChat still
                // opens for this order.
                pointChargeRequestParam.pay_type = orderPayType = payType;
                // This direct path sends no discount_id even when a discount is highlighted;
                // discounted orders go through the popup branch below.
                pointChargeRequestParam.recharge_id = pointChargeAdapter.get(pointChargeAdapter.selectPosition).recharge_id;
                BaseRequest baseRequest = Md5utils.getParamBody(pointChargeRequestParam, Api.getToken(), Api.getUid());
                mPresenter.pointChargeRequest(baseRequest);
                break;
            case R.id.tv_charge_discount:
                //充值入口
                if (pointChargeAdapter.selectPosition == -1) {
                    ToastUitl.showShort("请选择充值数量!");
                    return;
                }
                // A null discount is passed when none is selected.
                if (pointDiscountAdapter.selectPosition == -1) {
                    pointChargeView = new PointChargeView(mContext, pointChargeAdapter.get(pointChargeAdapter.selectPosition), null);
                } else {
                    pointChargeView = new PointChargeView(mContext, pointChargeAdapter.get(pointChargeAdapter.selectPosition), pointDiscountAdapter.get(pointDiscountAdapter.selectPosition));
                }
                // The popup is destroyed on dismiss and a new PointChargeView is built on each
                // tap, so it always reflects the current selections.
                new XPopup.Builder(mContext).isDestroyOnDismiss(true).asCustom(pointChargeView).show();
                break;
            default:
                break;
        }
    }

    /**
     * 关于充值
     */
    @Override
    public void returnPointChargeListResponse(PointChargeListResponse response) {
        LogUtils.logi("返回的充值列表数据=" + response.toString());
        // Clearing both lists first keeps a repeated response from duplicating items.
        data.clear();
        discountData.clear();
        List<PointChargeListResponse.PointList> list = response.data.list;
        data.addAll(list);
        pointChargeAdapter.notifyDataSetChanged();

        // Each response resets the visibility of the discount views, so they follow the latest
        // list.
        List<PointChargeListResponse.DiscountList> discountList = response.data.discountList;
        // With no discounts, discountData stays empty. The discount grid and the discount charge
        // button are hidden, and the no-discount view is shown instead.
        if (discountList.size() == 0) {
            //没有优惠券
            viewBinding.rcyPointDiscount.setVisibility(View.GONE);
            viewBinding.tvDiscount.setVisibility(View.GONE);
            viewBinding.llNoDiscount.setVisibility(View.VISIBLE);
            viewBinding.tvChargeDiscount.setVisibility(View.GONE);
        } else {
            //有优惠券
            discountData.addAll(discountList);
            // Only this branch refills discountData; in the empty case the adapter is left holding
            // the already-cleared list.
            pointDiscountAdapter.notifyDataSetChanged();
            viewBinding.rcyPointDiscount.setVisibility(View.VISIBLE);
            viewBinding.tvDiscount.setVisibility(View.VISIBLE);
            viewBinding.llNoDiscount.setVisibility(View.GONE);
            viewBinding.tvChargeDiscount.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void returnDeliverPayResponse(DeliverPayResponse deliverPayResponse) {
        LogUtils.logi("充值支付返回数据=" + deliverPayResponse.toString());
        // orderPayType holds the method the order was requested with, so switching the method
        // before the response arrives does not launch the other SDK with this order's data.
        if (orderPayType == 2) {
            //拉起支付宝
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask payTask = new PayTask(PointChargeActivity.this);
                    // The server's signed order string is passed to the SDK unchanged.
                    String orderInfo = deliverPayResponse.data.pay;
                    Map<String, String> result = payTask.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    // The result map travels as msg.obj under SDK_PAY_FLAG and is read in the
                    // handler set up in initView.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (orderPayType == 1) {
            //拉起微信
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = deliverPayResponse.data.partnerid;
            request.prepayId = deliverPayResponse.data.prepayid;
            request.nonceStr = deliverPayResponse.data.noncestr;
            request.timeStamp = deliverPayResponse.data.timestamp;
            request.packageValue = "Sign=WXPay";
            request.sign = deliverPayResponse.data.sign;
            mWXAPI.sendReq(request);
        }
    }
}
