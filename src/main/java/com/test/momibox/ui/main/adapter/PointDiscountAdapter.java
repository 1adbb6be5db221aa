/*
 * Shows discount coupons in the same row style as the package list and lets at most one be chosen.
 * Each coupon binds to a single layout, and its look depends on whether its adapter position
 * equals selectPosition. Taps toggle that field and then rebind all rows. Here the choice is
 * optional: a second tap on the chosen coupon returns the field to -1, so "no coupon" is a valid
 * outcome.
 */
package com.test.momibox.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.test.momibox.R;
import com.test.momibox.bean.PointChargeListResponse;

import java.util.List;

public class PointDiscountAdapter extends MultiItemRecycleViewAdapter<PointChargeListResponse.DiscountList> {
    /**
     * Position of the chosen coupon, or -1 for none, which matches no bound row's position.
     */
    public int selectPosition = -1;

    public PointDiscountAdapter(Context context, List<PointChargeListResponse.DiscountList> datas) {
        super(context, datas, new MultiItemTypeSupport<PointChargeListResponse.DiscountList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_point_discount;
            }

            @Override
            public int getItemViewType(int position, PointChargeListResponse.DiscountList msg) {
                // There is a single view type, so every coupon uses the discount layout.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final PointChargeListResponse.DiscountList item) {
        // three items per row, leaving 60dp of horizontal spacing
        helper.getView(R.id.ll_root).getLayoutParams().width = (DisplayUtil.getScreenWidth(mContext) -
                DisplayUtil.dip2px(60)) / 3;
        // tv_zhe gets no text here. It is only recoloured along with the other labels below.
        helper.setText(R.id.tv_discount, item.discount);
        // The remaining count is wrapped in fixed text, so nums 3 places 3 between the prefix and
        // the suffix.
        helper.setText(R.id.tv_discount_num, "还剩" + item.nums + "张");

        // Both branches set the background and all three colours, so a recycled view never keeps
        // another coupon's state.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_point_charge_select);
            helper.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_zhe, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_discount_num, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_point_charge);
            helper.setTextColor(R.id.tv_discount, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_zhe, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_discount_num, mContext.getResources().getColor(R.color.alpha_50_black));
        }

        // The listener is reset on each bind and reads the position at tap time, not bind time.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a different coupon moves the choice, and notifyDataSetChanged then
                // repaints the previous coupon as unselected.
                if (selectPosition != helper.getAdapterPosition()) {
                    selectPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                } else {
                    // tapping the selected discount again clears the selection
                    selectPosition = -1;
                    notifyDataSetChanged();
                }
            }
        });
    }
}
