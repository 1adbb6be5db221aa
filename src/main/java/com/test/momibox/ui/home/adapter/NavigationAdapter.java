/*
 * Shows navigation entries in a list, one row per entry, each row showing the entry's name.
 */
package com.test.momibox.ui.home.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.test.momibox.R;
import com.test.momibox.bean.HomeRecommendCategoryResponse;

import java.util.List;

public class NavigationAdapter extends MultiItemRecycleViewAdapter<HomeRecommendCategoryResponse.Navigation> {

    public NavigationAdapter(Context context, List<HomeRecommendCategoryResponse.Navigation> datas) {
        super(context, datas, new MultiItemTypeSupport<HomeRecommendCategoryResponse.Navigation>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_navigation;
            }

            @Override
            public int getItemViewType(int position, HomeRecommendCategoryResponse.Navigation item) {
                // Every item reports type 0, so getLayoutId always returns the one navigation row
                // layout, whatever type it is passed.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeRecommendCategoryResponse.Navigation item) {
        // Called for each bound row; only the name is shown, and a recycled row's text is
        // overwritten each time.
        helper.setText(R.id.tv_name, item.name);
    }
}
