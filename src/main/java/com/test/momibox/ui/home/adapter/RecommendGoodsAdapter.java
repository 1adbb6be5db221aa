/*
 * Lists recommended products, showing each product's name and price in one shared row layout.
 */
package com.test.momibox.ui.home.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.test.momibox.R;
import com.test.momibox.bean.RecommendGoodsResponse;

import java.util.List;

public class RecommendGoodsAdapter extends MultiItemRecycleViewAdapter<RecommendGoodsResponse.Product> {

    public RecommendGoodsAdapter(Context context, List<RecommendGoodsResponse.Product> datas) {
        super(context, datas, new MultiItemTypeSupport<RecommendGoodsResponse.Product>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_recommend_goods;
            }

            @Override
            public int getItemViewType(int position, RecommendGoodsResponse.Product item) {
                // One item type for every position, so getLayoutId ignores its argument and always
                // inflates item_recommend_goods.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, RecommendGoodsResponse.Product item) {
        helper.setText(R.id.tv_name, item.name);
        // The ¥ sign is joined to the price by string concatenation, so the text is the sign
        // followed by the price's string form, with no formatting or rounding.
        helper.setText(R.id.tv_price, "¥" + item.price);
    }
}
