/*
 * Lists the custom navigation entries of the home recommend response, binding each entry's name
 * into a single row layout.
 */
package com.test.momibox.ui.home.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.test.momibox.R;
import com.test.momibox.bean.HomeRecommendCategoryResponse;

import java.util.List;

public class RecommendCategoryAdapter extends MultiItemRecycleViewAdapter<HomeRecommendCategoryResponse.NavigationCustom> {

    public RecommendCategoryAdapter(Context context, List<HomeRecommendCategoryResponse.NavigationCustom> datas) {
        super(context, datas, new MultiItemTypeSupport<HomeRecommendCategoryResponse.NavigationCustom>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_recommend_category;
            }

            @Override
            public int getItemViewType(int position, HomeRecommendCategoryResponse.NavigationCustom item) {
                // Returning 0 for every position gives the list one view type, so all rows share
                // item_recommend_category and can be recycled into each other.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeRecommendCategoryResponse.NavigationCustom item) {
        // Only the name is bound; the entry's other fields are not shown.
        helper.setText(R.id.tv_name, item.name);
    }
}
