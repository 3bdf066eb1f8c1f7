/*
 * Builds the home screen: a swipe-to-refresh page with an image banner, a scrolling notice line, a
 * nine-entry menu grid and a two-entry button grid. A refresh runs on its own at the first lazy
 * load, or when the user swipes down. It asks the presenter for init data, banners and notices,
 * and the presenter reports back through the HomeView callbacks. Init data fills four URL fields
 * that the menu click handler reads, so those web entries show a tip toast until init has
 * succeeded. The banner, notice and network-error callbacks clear the refresh spinner. They
 * null-check the bound views because unbinding sets those fields to null.
 */
package com.velsavo.carservices.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velsavo.carservices.R;
import com.velsavo.carservices.home.adapter.GridBtnAdapter;
import com.velsavo.carservices.home.adapter.GridMenuAdapter;
import com.velsavo.carservices.home.contract.HomeView;
import com.velsavo.carservices.home.presenter.HomePresenter;
import com.velsavo.carservices.model.MenuItem;
import com.velsavo.carservices.widget.ConfirmDialog;
import com.velsavo.carservices.widget.MarqueeTextView;
import com.velsavo.carservices.widget.RoundedCornersTransform;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.bean.InitResponse;
import com.velsavo.core.http.bean.rsp.BannerResponse;
import com.velsavo.core.http.bean.rsp.NoticeResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;
import com.velsavo.core.ui.NoScrollGridView;
import com.velsavo.core.ui.banner.BannerView;
import com.velsavo.core.ui.banner.BannerViewCreator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView {

    @BindView(R.id.banner_view)
    BannerView<String> bannerView;
    @BindView(R.id.gv_menu)
    NoScrollGridView menuGv;
    @BindView(R.id.gv_btn)
    NoScrollGridView btnGv;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_notice)
    MarqueeTextView noticeTv;

    /**
     * Makes the automatic refresh happen only on the first lazyLoad; later calls only set the
     * activity title again.
     */
    private boolean firstLoad = true;
    /**
     * These four URLs are null until showInitData runs. The menu handler checks each one for null
     * or empty before it opens WebActivity.
     */
    private String violationPayUrl;
    private String licenseInspectionUrl;
    private String openCommissionUrl;
    private String insuranceUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected IBaseView initAttachView() {
        return homeView();
    }

    /**
     * View.post runs the runnable on the UI thread once the layout is attached, so the spinner is
     * turned on and the first refresh is sent from there.
     */
    @Override
    protected void lazyLoad() {
        getActivity().setTitle(R.string.app_name);
        if (firstLoad) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
            // firstLoad is cleared here rather than inside the runnable, so a second lazyLoad
            // before the runnable runs cannot post a second refresh.
            firstLoad = false;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        swipeRefreshLayout.setOnRefreshListener(this);

        // The order of these nine items sets the click positions: the first item added is position
        // 0 and the last is position 8 in the switch below. Reordering this list without the
        // switch would open the wrong screen.
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.home_disobey, getString(R.string.home_disobey)));
        menuItems.add(new MenuItem(R.mipmap.home_violation_pay, getString(R.string.home_violation_pay)));
        menuItems.add(new MenuItem(R.mipmap.home_yearly_inspection, getString(R.string.home_yearly_inspection)));
        menuItems.add(new MenuItem(R.mipmap.home_open_commission, getString(R.string.home_open_commission)));
        menuItems.add(new MenuItem(R.mipmap.home_license_yearly_inspection, getString(R.string.home_license_yearly_inspection)));
        menuItems.add(new MenuItem(R.mipmap.home_searchdisobey, getString(R.string.home_searchdisobey)));
        menuItems.add(new MenuItem(R.mipmap.home_insurance, getString(R.string.home_insurance)));
        menuItems.add(new MenuItem(R.mipmap.home_customerservice, getString(R.string.home_customerservice)));
        menuItems.add(new MenuItem(R.mipmap.home_more, getString(R.string.home_more)));
        menuGv.setAdapter(new GridMenuAdapter(getContext(), menuItems));
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 1, 3, 4 and 6 open WebActivity with a URL from init data and the
                // item's own title. If that URL is null or empty, a tip toast shows and nothing
                // opens. The other positions open native screens, start the dialer or show a
                // dialog.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), PreciseQueryActivity.class));
                        break;
                    case 1:
                        if (StringUtils.isEmpty(violationPayUrl)) {
                            ToastUtils.showShort(getString(R.string.home_init_tips));
                            return;
                        }
                        Intent violationPayIntent = new Intent(getContext(), WebActivity.class);
                        violationPayIntent.putExtra(WebActivity.EXTRA_URL, violationPayUrl);
                        violationPayIntent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.home_violation_pay));
                        startActivity(violationPayIntent);
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), YearlyInspectionActivity.class));
                        break;
                    case 3:
                        if (StringUtils.isEmpty(openCommissionUrl)) {
                            ToastUtils.showShort(getString(R.string.home_init_tips));
                            return;
                        }
                        Intent commissionIntent = new Intent(getContext(), WebActivity.class);
                        commissionIntent.putExtra(WebActivity.EXTRA_URL, openCommissionUrl);
                        commissionIntent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.home_open_commission));
                        startActivity(commissionIntent);
                        break;
                    case 4:
                        if (StringUtils.isEmpty(licenseInspectionUrl)) {
                            ToastUtils.showShort(getString(R.string.home_init_tips));
                            return;
                        }
                        Intent inspectionIntent = new Intent(getContext(), WebActivity.class);
                        inspectionIntent.putExtra(WebActivity.EXTRA_URL, licenseInspectionUrl);
                        inspectionIntent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.home_license_yearly_inspection));
                        startActivity(inspectionIntent);
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), ViolationCodeActivity.class));
                        break;
                    case 6:
                        if (StringUtils.isEmpty(insuranceUrl)) {
                            ToastUtils.showShort(getString(R.string.home_init_tips));
                            return;
                        }
                        Intent insuranceIntent = new Intent(getContext(), WebActivity.class);
                        insuranceIntent.putExtra(WebActivity.EXTRA_URL, insuranceUrl);
                        insuranceIntent.putExtra(WebActivity.EXTRA_TITLE, getString(R.string.home_insurance));
                        startActivity(insuranceIntent);
                        break;
                    case 7:
                        callPhone(getString(R.string.home_phone));
                        break;
                    case 8:
                        ConfirmDialog.create(getContext()).show();
                        break;
                }
            }
        });

        // Position 0 is the disclaimer item and position 1 is the questions item, matching the
        // order in which they were added.
        ArrayList<MenuItem> btnItems = new ArrayList<>();
        btnItems.add(new MenuItem(R.mipmap.home_disclaimer, getString(R.string.home_disclaimer)));
        btnItems.add(new MenuItem(R.mipmap.home_questions, getString(R.string.home_questions)));
        btnGv.setAdapter(new GridBtnAdapter(getContext(), btnItems));
        btnGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), DisclaimerActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), QuestionsActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Shows the network error toast and stops the spinner. The null check covers a call that
     * arrives after the views were unbound.
     */
    @Override
    public void onNetworkError() {
        ToastUtils.showShort(getString(R.string.tips_net_error));
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in after a "tel:" prefix; the call is
     * left for the user to place.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Maps each banner entry to its image URL, in the same order. The list is iterated with no
     * null check, so the presenter must pass a list. The banner is made visible again because
     * onBannerFailed may have hidden it on an earlier refresh.
     */
    @Override
    public void showBanners(List<BannerResponse.Data> data) {
        if (bannerView == null) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        for (BannerResponse.Data datum : data) {
            images.add(datum.getImg_url());
        }
        // The creator's loadData casts each item to String and each page view to ImageView. Both
        // casts hold because the list holds only URL strings and createView always returns an
        // ImageView.
        bannerView.setView(images, new BannerViewCreator() {
            @Override
            public void loadData(Object item, int position, View itemView) {
                loadImage((String) item, position, itemView);
            }

            @Override
            public void onClick(Object item, int position) {
                handleClick((String) item, position);
            }

            @Override
            public View createView(int position) {
                ImageView imageView = new ImageView(getContext());
                // Each page fills its parent and keeps 8dp of padding on every side. FIT_XY
                // stretches the image to fill the area inside that padding.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F),
                        SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F));
                return imageView;
            }

            public void loadImage(String item, int position, View itemView) {
                // The rounded-corner transform is applied to the bitmap, and Glide loads the URL
                // into the page's ImageView with those options.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(
                        new RoundedCornersTransform(SizeUtils.dp2px(6.0F), SizeUtils.dp2px(0.0F)));

                Glide.with(getContext())
                        .load(item)
                        .apply(requestOptions)
                        .into((ImageView) itemView);
            }

            public void handleClick(String item, int position) {

            }
        });

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides the banner so an empty one takes no space, then stops the spinner.
     */
    @Override
    public void onBannerFailed() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Joins every notice's content into one marquee line, each followed by the same run of spaces;
     * for two notices A and B the text is A, spaces, B, spaces. A null or empty list changes
     * nothing: the old text stays and the spinner is not stopped here.
     */
    @Override
    public void showNotices(List<NoticeResponse.Data> data) {
        if (data != null && data.size() > 0) {
            StringBuilder noticeText = new StringBuilder();
            for (NoticeResponse.Data datum : data) {
                noticeText.append(datum.getContent()).append("              ");
            }

            // The text is built before this check, but it is set only while the view is still
            // bound.
            if (noticeTv == null) {
                return;
            }

            noticeTv.setText(noticeText);
            noticeTv.startScroll();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Only stops the spinner; any notice text from before is left on screen.
     */
    @Override
    public void onNoticeFailed() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fills the URLs read by menu positions 6, 3, 1 and 4, in that order. data must not be null.
     * Each refresh overwrites these fields, so a later null value brings back the tip toast for
     * its entry.
     */
    @Override
    public void showInitData(InitResponse.Data data) {
        insuranceUrl = data.getCLBXWeb();
        openCommissionUrl = data.getDKWTSWeb();
        violationPayUrl = data.getFDDJWeb();
        licenseInspectionUrl = data.getJZNSWeb();
    }

    /**
     * Sends three independent requests to the presenter; each result comes back through its own
     * HomeView callback. The cast holds because createPresenter returns a HomePresenter.
     */
    @Override
    public void onRefresh() {
        ((HomePresenter) mPresenter).loadInit();
        ((HomePresenter) mPresenter).loadBanner();
        ((HomePresenter) mPresenter).loadNotice();
    }

    @Override
    public void onInitFailed() {

    }

    /**
     * Stops the marquee before the base class tears down; noticeTv may already be null if the
     * views were unbound.
     */
    @Override
    public void onDestroy() {
        if (noticeTv != null) {
            noticeTv.stopScroll();
        }
        super.onDestroy();
    }

    /**
     * initAttachView returns this, so the fragment itself is the view the presenter reports to.
     */
    protected HomeView homeView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new HomePresenter();
    }
}
