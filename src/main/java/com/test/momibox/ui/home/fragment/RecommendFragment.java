/*
 * Shows a home recommendation screen: a banner carousel whose header background follows the
 * images' colors, category and navigation lists, and a paged two-column grid of recommended
 * products inside a pull-to-refresh layout. initView builds the adapters and listeners. When the
 * lazy base calls loadDataFirst, getData asks the presenter for the home data and a page of
 * products. The presenter answers through the return callbacks, which refill the lists the
 * adapters were built on, so initView has to run before any response arrives. currentPage is
 * shared by refresh, load-more, the error path and the goods response, and video playback follows
 * the fragment lifecycle through GSYVideoManager.
 */
package com.test.momibox.ui.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.jaydenxiao.common.base.BaseLazyFragment;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.test.momibox.R;
import com.test.momibox.api.Api;
import com.test.momibox.bean.HomeRecommendCategoryResponse;
import com.test.momibox.bean.PageRequestParam;
import com.test.momibox.bean.PersonCard;
import com.test.momibox.bean.RecommendCategoryResponse;
import com.test.momibox.bean.RecommendGoodsResponse;
import com.test.momibox.databinding.FragmentRecommendBinding;
import com.test.momibox.ui.home.adapter.NavigationAdapter;
import com.test.momibox.ui.home.adapter.RecommendCategoryAdapter;
import com.test.momibox.ui.home.adapter.RecommendGoodsAdapter;
import com.test.momibox.ui.home.contract.RecommendContract;
import com.test.momibox.ui.home.model.RecommendModel;
import com.test.momibox.ui.home.presenter.RecommendPresenter;
import com.test.momibox.ui.mine.activity.WebViewActivity;
import com.test.momibox.utils.BannerImageLoader;
import com.test.momibox.utils.ColorInfo;
import com.test.momibox.utils.Md5utils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseLazyFragment<FragmentRecommendBinding, RecommendPresenter, RecommendModel> implements RecommendContract.View {
    /**
     * Lets only the first onPageSelected schedule the delayed header color, once per fragment
     * instance.
     */
    private boolean isInit = true;
    /**
     * Created anew for each home response from colorList; the page listeners read each banner's
     * vibrant color from it.
     */
    private BannerImageLoader imageLoader;
    private List<String> bannerList = new ArrayList<>();
    private List<ColorInfo> colorList = new ArrayList<>();
    private List<PersonCard> list = new ArrayList<>();
    /**
     * Number of banner images, used to tell when the carousel is on its last page so the color
     * blend wraps to page 0.
     */
    private int count;
    /**
     * Runs the delayed first-banner color; onDestroy clears its pending callbacks so the runnable
     * cannot run after the fragment is gone.
     */
    private Handler handler = new Handler();
    String[] names = {"邓紫棋", "范冰冰", "杨幂", "Angelababy", "唐嫣", "柳岩", "邓紫棋"};
    String[] imgUrs = {"http://ww1.sinaimg.cn/large/0065oQSqly1frslibvijrj30k80q678q.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1fsfq1ykabxj30k00pracv.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1fsfq2pwt72j30qo0yg78u.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1frqscr5o00j30k80qzafc.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1fsfq1ykabxj30k00pracv.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1fsfq2pwt72j30qo0yg78u.jpg",
            "http://ww1.sinaimg.cn/large/0065oQSqly1frqscr5o00j30k80qzafc.jpg",};
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    int[] lastVisibleItem;
    int[] firstVisibleItem;
    private RecommendCategoryAdapter recommendCategoryAdapter;
    private NavigationAdapter navigationAdapter;

    /*推荐产品列表*/
    private RecommendGoodsAdapter recommendGoodsAdapter;
    //当前页数
    private int currentPage = 1;
    /*推荐产品列表数据*/
    private List<RecommendGoodsResponse.Product> products = new ArrayList<>();
    /**
     * This list and the two below are held by adapters created in initView, so responses clear and
     * refill them in place instead of assigning new lists.
     */
    private List<HomeRecommendCategoryResponse.NavigationCustom> data = new ArrayList<>();
    private List<HomeRecommendCategoryResponse.Navigation> navigationData = new ArrayList<>();
    private List<RecommendCategoryResponse.ReNow> reNowList = new ArrayList<>();

    /**
     * Lets a caller set which page getData asks for next; refresh resets it to 1 on its own.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    protected void loadDataFirst() {
        LogUtils.logi("Api.getToken()="+Api.getToken()+"--"+Api.getUid());
    //获取首页数据
        getData();
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model before any request is made.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        /*分类*/
        viewBinding.indicator.setVisibility(View.GONE);
        // Starts as a single horizontal row; returnHomeRecommendCategoryResponse may swap in a
        // two-row grid once it knows the item count.
        viewBinding.rcyRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommendCategoryAdapter = new RecommendCategoryAdapter(getActivity(), data);
        viewBinding.rcyRecommend.setAdapter(recommendCategoryAdapter);

        /*导航*/
        viewBinding.rcyNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
        navigationAdapter = new NavigationAdapter(getActivity(), navigationData);
        viewBinding.rcyNavigation.setAdapter(navigationAdapter);

        //滑动轮播图时按图片主色调渐变顶部背景色
        viewBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, int positionOffsetPixels) {

                if (positionOffset > 1) {
                    return;
                }
                int mColor = 0;
                //最后一页与第一页之间取色
                if (position < count - 1) {
                    // Blends the current and next page colors by how far the swipe has moved; for
                    // example, positionOffset 0.25 gives three quarters of page position's color
                    // and one quarter of the next page's.
                    mColor = ColorUtils.blendARGB(imageLoader.getVibrantColor(position), imageLoader.getVibrantColor(position + 1), positionOffset);
                    viewBinding.ivBannerHeadBg.setBackgroundColor(mColor);
                } else {
                    // On the last page the next page is page 0, so with count 4, position 3 and
                    // offset 0.5 the header shows an even mix of the last and first banner colors.
                    mColor = ColorUtils.blendARGB(imageLoader.getVibrantColor(position), imageLoader.getVibrantColor(0), positionOffset);
                    viewBinding.ivBannerHeadBg.setBackgroundColor(mColor);
                }

            }

            @Override
            public void onPageSelected(final int position) {
                //首次选中时延迟设置背景色

                if (isInit) {
                    isInit = false;
                    // The color is set after a 500 ms delay rather than at once, using the
                    // position captured when the first selection happened.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int firstBannerColor = imageLoader.getVibrantColor(position);
                            viewBinding.ivBannerHeadBg.setBackgroundColor(firstBannerColor);
                        }
                    }, 500);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Pushes the refresh layout down by the status bar height plus 35dp so the content starts
        // below the header bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewBinding.refreshLayout.getLayoutParams();
        int top = DisplayUtil.getStatusBarHeight(getActivity());
        lp.topMargin = top + DisplayUtil.dip2px(35);
        viewBinding.refreshLayout.setLayoutParams(lp);

        viewBinding.ivCover.setImageAlpha(0);
        viewBinding.nest.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade distance is 50dp in pixels; at 3x density that is 150px.
                int h = DisplayUtil.dip2px(50);
                if (scrollY <= 0) {   //设置标题的背景颜色
                    viewBinding.ivCover.setImageAlpha(0);
                    RxBus.getInstance().post("IS_ALPHA_0", true);
                } else if (scrollY > 0 && scrollY < h) { //滑动距离小于50dp时，透明度渐变
                    // Linear fade: at 3x density scrollY 75 gives scale 0.5 and alpha 127 after
                    // truncation.
                    float scale = (float) scrollY / h;
                    float alpha = (255 * scale);
                    viewBinding.ivCover.setImageAlpha((int) alpha);
                    // "IS_ALPHA_0" is posted as true while the cover is not fully opaque and as
                    // false only once scrolling has passed the 50dp fade distance.
                    RxBus.getInstance().post("IS_ALPHA_0", true);
                } else {
                    viewBinding.ivCover.setImageAlpha(255);
                    RxBus.getInstance().post("IS_ALPHA_0", false);
                }
            }
        });

        final ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setAccentColor(getActivity().getResources().getColor(R.color.white));
        viewBinding.refreshLayout.setRefreshHeader(classicsHeader);
        viewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always asks for page 1 with 10 items; the response replaces the
                // product list because isRefreshing is still true when it comes back.
                currentPage = 1;
                BaseRequest baseRequest = Md5utils.getParamBody(new PageRequestParam(currentPage, 10), Api.getToken(), Api.getUid());
                mPresenter.recommendGoodsRequest(baseRequest);
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves the page forward before the request; if the request fails, showErrorTip
                // moves it back so the same page is asked for again.
                currentPage += 1;
                BaseRequest baseRequest = Md5utils.getParamBody(new PageRequestParam(currentPage, 10), Api.getToken(), Api.getUid());
                mPresenter.recommendGoodsRequest(baseRequest);
            }
        });

        /*推荐产品信息*/
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns of staggered product cards, showing the products list shared with
        // the response handler.
        recommendGoodsAdapter = new RecommendGoodsAdapter(getActivity(), products);
        viewBinding.rcyRecommendGoods.setLayoutManager(staggeredGridLayoutManager);
        viewBinding.rcyRecommendGoods.setAdapter(recommendGoodsAdapter);
    }

    /**
     * Uses whatever currentPage holds, which is 1 unless setCurrentPage changed it; neither
     * gesture is running here, so the goods response takes its plain replace branch.
     */
    public void getData() {
        //获取推荐分类数据
        mPresenter.homeRecommendCategoryRequest();//首页的全部数据

        //获取推荐产品列表
        BaseRequest baseRequest = Md5utils.getParamBody(new PageRequestParam(currentPage, 10), Api.getToken(), Api.getUid());
        mPresenter.recommendGoodsRequest(baseRequest);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // This ends whichever gesture is running with failure, so its indicator does not keep
        // spinning. A failed load-more gives its page back, so the next one asks for it again.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh(false);
        } else if (viewBinding.refreshLayout.isLoading()) {
            currentPage -= 1;
            viewBinding.refreshLayout.finishLoadMore(false);
        }
        // The message toast is shown for every error, whether or not a gesture was running.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnRecommendCategoryResponse(RecommendCategoryResponse recommendCategoryResponse) {
        LogUtils.logi("返回的推荐分类数据="+recommendCategoryResponse.toString());
    }

    @Override
    public void returnHomeRecommendCategoryResponse(HomeRecommendCategoryResponse homeRecommendCategoryResponse) {
        LogUtils.logi("返回的首页分类数据="+homeRecommendCategoryResponse.toString());
        bannerList.clear();
        // Banner image URLs are copied in response order, so a carousel position indexes both
        // bannerList and the response's banner list.
        for (HomeRecommendCategoryResponse.Banner bannerBean : homeRecommendCategoryResponse.data.banner) {
            bannerList.add(bannerBean.imgurl);
        }
        count = bannerList.size();
        colorList.clear();
        // One ColorInfo per banner URL, in the same order, so the loader's color for a position
        // matches the image shown there.
        for (int i = 0; i < bannerList.size(); i++) {
            ColorInfo colorInfo = new ColorInfo();
            colorInfo.setImgUrl(bannerList.get(i));
            colorList.add(colorInfo);
        }
        imageLoader = new BannerImageLoader(colorList);
        viewBinding.banner.setImageLoader(imageLoader);
        viewBinding.banner.setImages(bannerList);
        // Carousel advances every 3000 ms once start is called at the end of this setup.
        viewBinding.banner.setDelayTime(3000);
        viewBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeRecommendCategoryResponse.Banner bannerBean = homeRecommendCategoryResponse.data.banner.get(position);
                // Only banners of type 2 or 3 open a web page, titled with a fixed label and
                // loading target_url; clicks on other types do nothing.
                if (bannerBean.type == 2 ||bannerBean.type ==3){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ACTIVITY_TITLE", "详情");
                    intent.putExtra("WEB_URL", bannerBean.target_url);
                    getActivity().startActivity(intent);
                }
            }
        });
        viewBinding.banner.start();

        List<HomeRecommendCategoryResponse.NavigationCustom> navigation_custom = homeRecommendCategoryResponse.data.navigation_custom;
        data.clear();
        data.addAll(navigation_custom);
        // More than 5 items switches to a horizontal grid of 2 rows; for example, 8 items show as
        // 2 rows of 4 columns with no indicator.
        if (data.size()>5){
            viewBinding.rcyRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
            // Above 10 items the grid scrolls past the screen, so the indicator is shown and tied
            // to the list's scrolling; otherwise it stays hidden.
            if (data.size()>10){
                viewBinding.indicator.setVisibility(View.VISIBLE);
                viewBinding.indicator.bindRecyclerView(viewBinding.rcyRecommend);
            }else {
                viewBinding.indicator.setVisibility(View.GONE);
            }
        }else {
            viewBinding.indicator.setVisibility(View.GONE);
            viewBinding.rcyRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        }
        // Notified after the layout manager swap so the adapter redraws its refilled list in the
        // chosen layout.
        recommendCategoryAdapter.notifyDataSetChanged();

        navigationData.clear();
        navigationData.addAll(homeRecommendCategoryResponse.data.navigation);
        navigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnRecommendGoodsResponse(RecommendGoodsResponse recommendGoodsResponse) {
        LogUtils.logi("推荐产品分页数据=" + recommendGoodsResponse.toString());
        // The branch is chosen by the refresh layout's current state, which tells a
        // pull-to-refresh reply from a load-more reply and from the first load.
        if (viewBinding.refreshLayout.isRefreshing()) {
            products.clear();
            products.addAll(recommendGoodsResponse.data.productList);
            recommendGoodsAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh();
        } else if (viewBinding.refreshLayout.isLoading()) {
            // An empty page ends paging: the footer shows its no-more-data state and the list is
            // left as it was.
            if (recommendGoodsResponse.data.productList.size() == 0) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Appends at the old end; for example, with 20 products and a page of 10, rows 20
                // to 29 are announced as inserted, so existing cards are not rebound.
                int positionStart = products.size();
                products.addAll(recommendGoodsResponse.data.productList);

                recommendGoodsAdapter.notifyItemRangeInserted(positionStart, recommendGoodsResponse.data.productList.size());
                viewBinding.refreshLayout.finishLoadMore();
            }
        } else {
            // Neither gesture is running, as on the first load from getData, so the list is
            // replaced and no refresh layout indicator needs finishing.
            products.clear();
            products.addAll(recommendGoodsResponse.data.productList);
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Clears pending callbacks before the base teardown so the delayed header color cannot
        // touch views afterwards; all players are then released.
        if (handler!=null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    public boolean onBackPressed() {
        // Returns true when the video player was in full screen and left it, telling the caller
        // the back press was used here.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playing video when the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video that onPause paused.
        GSYVideoManager.onResume();
    }

}
