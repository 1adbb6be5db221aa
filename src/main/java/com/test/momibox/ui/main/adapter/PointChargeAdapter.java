/*
 * Shows point top-up packages as a list and lets the user pick one. Each package binds to one
 * fixed row layout, and its look depends on whether its position equals selectPosition. A tap
 * moves selectPosition and rebinds every row. That one field is the only state shared by drawing
 * and clicking.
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

public class PointChargeAdapter extends MultiItemRecycleViewAdapter<PointChargeListResponse.PointList> {
    /**
     * Adapter position of the chosen package, or -1 while none is chosen. It is public, so outside
     * code can read or reset it, but a reset only shows after a rebind.
     */
    public int selectPosition = -1;

    public PointChargeAdapter(Context context, List<PointChargeListResponse.PointList> datas) {
        super(context, datas, new MultiItemTypeSupport<PointChargeListResponse.PointList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_point_charge;
            }

            @Override
            public int getItemViewType(int position, PointChargeListResponse.PointList msg) {
                // Every row reports type 0, so getLayoutId always returns the one package layout.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final PointChargeListResponse.PointList item) {
        // three items per row, leaving 60dp of horizontal spacing
        helper.getView(R.id.ll_root).getLayoutParams().width = (DisplayUtil.getScreenWidth(mContext) -
                DisplayUtil.dip2px(60)) / 3;
        // The parentheses combine points and present before the empty string turns the result into
        // text. For numeric values 100 and 20 the label reads 120, not 10020.
        helper.setText(R.id.tv_charge_point, "" + (item.points + item.present));
        helper.setText(R.id.tv_charge_money, item.money + "元");

        // Both branches set the background and both colours, because a recycled view would
        // otherwise keep the selected look of an earlier row.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_point_charge_select);
            helper.setTextColor(R.id.tv_charge_point, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_charge_money, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_point_charge);
            helper.setTextColor(R.id.tv_charge_point, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_charge_money, mContext.getResources().getColor(R.color.alpha_50_black));
        }

        // The listener is replaced on every bind and asks for the position at tap time, so it
        // follows the row if it moves.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the package that is already chosen leaves it chosen. Only a new position
                // triggers the full rebind, which repaints the old row as unselected.
                if (selectPosition != helper.getAdapterPosition()) {
                    selectPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
