/*
 * A bottom popup that sums up one point package before payment: the points, the discount, the
 * amount saved and the amount to pay. Its text comes from the package and optional discount given
 * to the constructor. Tapping Alipay or WeChat Pay posts true on RxBus under ALI_PAY or WX_PAY and
 * dismisses the popup. The close icon only dismisses it.
 */
package com.test.momibox.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.MoneyUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.test.momibox.R;
import com.test.momibox.bean.PointChargeListResponse;

/**
 * 积分充值选择
 */
public class PointChargeView extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private PointChargeListResponse.PointList pointList;
    /**
     * May be null, which means no discount; initPopupContent then shows "无" and the package's
     * money string unchanged.
     */
    private PointChargeListResponse.DiscountList discountList;

    public PointChargeView(Context context, PointChargeListResponse.PointList pointList, PointChargeListResponse.DiscountList discountList) {
        super(context);
        this.context = context;
        this.pointList = pointList;
        this.discountList = discountList;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_discount = findViewById(R.id.tv_discount);
        TextView tv_discount_money = findViewById(R.id.tv_discount_money);
        TextView tv_pay_money = findViewById(R.id.tv_pay_price);
        tv_title.setText("充值" + (pointList.points + pointList.present) + "积分");
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        if (discountList != null) {
            tv_discount.setText(discountList.discount + "折");
            // The discount is on a scale of tens, so 8 means paying 8/10. For money "100" and
            // discount "8", the saving is 100*(10-8)/10 = 20 and the pay amount below is 100*8/10
            // = 80. A non-numeric money or discount string makes parseDouble throw
            // NumberFormatException.
            double discount_money = Double.parseDouble(pointList.money) * (10.0 - Double.parseDouble(discountList.discount)) / 10.0;
            tv_discount_money.setText("-¥"+MoneyUtil.MoneyFomatWithTwoPoint(discount_money));
            double pay_money_discount=Double.parseDouble(pointList.money) * Double.parseDouble(discountList.discount) / 10.0;
            tv_pay_money.setText("¥"+MoneyUtil.MoneyFomatWithTwoPoint(pay_money_discount));
        } else {
            tv_discount.setText("无");
            tv_discount_money.setText("-¥0");
            tv_pay_money.setText("¥" +pointList.money);
        }
        LinearLayout ll_ali_pay = findViewById(R.id.ll_ali_pay);
        LinearLayout ll_wx_pay = findViewById(R.id.ll_wx_pay);
        ll_ali_pay.setOnClickListener(this);
        ll_wx_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }else if (id == R.id.ll_ali_pay){
            // The popup only reports which method was picked; the payment itself is left to the
            // RxBus subscriber for this tag.
            RxBus.getInstance().post("ALI_PAY",true);
            dismiss();
        }else if (id == R.id.ll_wx_pay){
            RxBus.getInstance().post("WX_PAY",true);
            dismiss();
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_point_charge;
    }
}
