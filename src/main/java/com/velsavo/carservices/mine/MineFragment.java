/*
 * Builds the profile tab: a pull-to-refresh header with nickname, avatar, VIP badge and balance,
 * above a fixed eight-item menu that opens other screens or asks ShareLinkPresenter for a share
 * link. Each onResume starts a refresh, and onRefresh calls loadUserInfo. The server reply is
 * saved field by field into SPUtils, and refreshUserUi then reads those saved values back instead
 * of the response. The success, failure and network-error paths each turn the spinner off when the
 * view is still bound. A link delivered by the presenter goes to showShareLink, which hands it to
 * WxPayHelper for sharing.
 */
package com.velsavo.carservices.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velsavo.carservices.R;
import com.velsavo.carservices.model.MenuItem;
import com.velsavo.carservices.home.DisclaimerActivity;
import com.velsavo.carservices.home.QuestionsActivity;
import com.velsavo.carservices.mine.adapter.MineRecyclerViewAdapter;
import com.velsavo.carservices.mine.contract.ShareLinkView;
import com.velsavo.carservices.mine.presenter.ShareLinkPresenter;
import com.velsavo.carservices.net.ResponseCallback;
import com.velsavo.carservices.wxapi.WxPayHelper;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseFragment;
import com.velsavo.core.http.RetrofitManager;
import com.velsavo.core.http.bean.rsp.GetShareLinkResponse;
import com.velsavo.core.http.bean.rsp.GetUserInfoResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own swipe refresh listener and as the ShareLinkView that the presenter from
 * createPresenter reports to.
 */
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ShareLinkView {

    /**
     * Set to null by the binding's unbind, which is why the asynchronous callbacks below check
     * this field before use.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.iv_vip)
    ImageView vipIv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_tips)
    TextView tipsTv;
    @BindView(R.id.ll_exvip)
    LinearLayout exvipLl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only wires listeners and the fixed menu. User data arrives later through the refresh started
     * in onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 1.SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_primary));
        swipeRefreshLayout.setOnRefreshListener(this);
        // 2.recyclerview
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.mipmap.mine_vip, getString(R.string.mine_vip)));
        items.add(new MenuItem(R.mipmap.mine_promotion, getString(R.string.mine_promotion)));
        items.add(new MenuItem(R.mipmap.mine_share, getString(R.string.mine_share)));
        items.add(new MenuItem(R.mipmap.mine_cooperation, getString(R.string.mine_cooperation)));
        items.add(new MenuItem(R.mipmap.mine_disclaimer, getString(R.string.mine_disclaimer)));
        items.add(new MenuItem(R.mipmap.mine_questions, getString(R.string.mine_questions)));
        items.add(new MenuItem(R.mipmap.mine_advise, getString(R.string.mine_feedback)));
        items.add(new MenuItem(R.mipmap.mine_about, getString(R.string.mine_about)));
        MineRecyclerViewAdapter adapter = new MineRecyclerViewAdapter(getContext());
        adapter.setData(items);
        adapter.setListener(new MineRecyclerViewAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(int pos) {
                switch (pos) {
                    case 0:
                        startActivity(new Intent(getContext(), VipActivity.class));
                        break;
                    case 1:
                        ((ShareLinkPresenter) mPresenter).loadShareLink();
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), ShareListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), CooperationActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), DisclaimerActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), QuestionsActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), FeedbackActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getContext(), AboutActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // 3.exvip
        exvipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ExVipActivity.class));
            }
        });
        // Tapping the avatar opens user settings. The avatar image itself is filled in
        // refreshUserUi.
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UserSettingActivity.class));
            }
        });
    }

    /**
     * Sends the saved LOGIN_KEY to getUserInfo and handles the reply asynchronously through
     * ResponseCallback. onRefresh is the only caller here, and both onSuccess and onFailure end by
     * turning the spinner off.
     */
    private void loadUserInfo() {
        String loginKey = SPUtils.getInstance().getString(C.SP.LOGIN_KEY);
        RetrofitManager.getInstance().getService().getUserInfo(loginKey)
                .enqueue(new ResponseCallback<>(getContext(),
                new ResponseCallback.ResultListener<GetUserInfoResponse<GetUserInfoResponse.Data>>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse<GetUserInfoResponse.Data> response) {
                        String name = response.getResData().getName();
                        String nickName = response.getResData().getNikename();
                        String sex = response.getResData().getSex();
                        String amount = response.getResData().getAmount();
                        String imgUrl = response.getResData().getHeadImgUrl();
                        String vipType = response.getResData().getVipType();
                        String vipEndDate = response.getResData().getVipEndDate();
                        String idcardFront = response.getResData().getIdcardFront();
                        String idcardBack = response.getResData().getIdcardBack();
                        // Every field is saved before the UI is touched, so refreshUserUi and
                        // MoneyActivity, which reads HEAD_IMG_URL, NICK_NAME and AMOUNT, see the
                        // same values.
                        SPUtils.getInstance().put(C.SP.NAME, name);
                        SPUtils.getInstance().put(C.SP.NICK_NAME, nickName);
                        SPUtils.getInstance().put(C.SP.SEX, sex);
                        SPUtils.getInstance().put(C.SP.AMOUNT, amount);
                        SPUtils.getInstance().put(C.SP.HEAD_IMG_URL, imgUrl);
                        SPUtils.getInstance().put(C.SP.VIP_END_DATE, vipEndDate);
                        // When StringUtils.isEmpty(vipType) holds, or vipType is the literal "普通用户", IS_VIP is
                        // stored as false. Any other value stores true.
                        boolean isVip = !StringUtils.isEmpty(vipType) && !vipType.equals("普通用户");
                        SPUtils.getInstance().put(C.SP.IS_VIP, isVip);
                        SPUtils.getInstance().put(C.SP.IDCARD_FRONT, idcardFront);
                        SPUtils.getInstance().put(C.SP.IDCARD_BACK, idcardBack);
                        // The reply can arrive after unbind has set the views to null, so the
                        // null check is needed.
                        if (swipeRefreshLayout != null) {
                            // 刷新数据
                            refreshUserUi();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    // Only the spinner is reset. The saved values and the header keep whatever the
                    // last successful load wrote.
                    @Override
                    public void onFailure() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }));
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserUi() {
        // Reads only from SPUtils, so it shows what loadUserInfo last saved. The nickname, not the
        // name, goes into nameTv.
        nameTv.setText(SPUtils.getInstance().getString(C.SP.NICK_NAME));
        // The same ic_avatar image is used as the placeholder while loading and as the error image
        // when the URL fails.
        Glide.with(this)
                .load(SPUtils.getInstance().getString(C.SP.HEAD_IMG_URL))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar))
                .into(avatarIv);
        // IS_VIP defaults to false, so the not-VIP badge shows until a load has stored true.
        // dontAnimate swaps the badge without a transition.
        if (SPUtils.getInstance().getBoolean(C.SP.IS_VIP, false)) {
            Glide.with(this).load(R.mipmap.ic_is_vip).apply(new RequestOptions().dontAnimate()).into(vipIv);
        } else {
            Glide.with(this).load(R.mipmap.ic_not_vip).apply(new RequestOptions().dontAnimate()).into(vipIv);
        }

        final String amount = SPUtils.getInstance().getString(C.SP.AMOUNT);
        String moneyText;
        // With an empty amount, 0.0 + the unit string concatenates to "0.0" followed by the unit
        // text. Otherwise the saved text is used as is, e.g. "12.5" followed by the unit.
        if (StringUtils.isEmpty(amount)) {
            moneyText = 0.0 + getString(R.string.order_money_unit);
        } else {
            moneyText = amount + getString(R.string.order_money_unit);
        }
        moneyTv.setText(moneyText);
    }

    /**
     * Only sets the host activity's title to the tab name.
     */
    @Override
    protected void lazyLoad() {
        // title
        getActivity().setTitle(R.string.tab_mine);
    }

    /**
     * Every return to this tab reloads user info. Posting waits until the view has been laid out,
     * so setRefreshing(true) shows the spinner. onRefresh is called directly because setRefreshing
     * does not notify the refresh listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Part of the view contract. It shows a toast and stops the spinner, with the null check
     * covering calls that arrive after unbind.
     */
    @Override
    public void onNetworkError() {
        ToastUtils.showShort(getString(R.string.tips_net_error));
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The binding sends clicks on all three ids here, and this method dispatches them by view id.
     */
    @OnClick({R.id.tv_msg, R.id.ll_money, R.id.ll_ticket})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_money:
                startActivity(new Intent(getContext(), MoneyActivity.class));
                break;
            case R.id.tv_msg:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Hands the base class this fragment, typed as ShareLinkView through getAttachView.
     */
    @Override
    protected IBaseView initAttachView() {
        return getAttachView();
    }

    /**
     * The presenter's loading signals map onto the base fragment's onLoadingStart and
     * onLoadingEnd.
     */
    @Override
    public void showLoading() {
        onLoadingStart();
    }

    @Override
    public void hideLoading() {
        onLoadingEnd();
    }

    /**
     * A subclass can override this to attach a different ShareLinkView.
     */
    protected ShareLinkView getAttachView() {
        return this;
    }

    /**
     * Does nothing when getApi returns null. The link is not shown any other way.
     */
    @Override
    public void showShareLink(GetShareLinkResponse.Data link) {

        // Fetched on every share. The link fields are read before the null check, but they are
        // used only when an API is returned.
        IWXAPI wxApi = WxPayHelper.getApi(getContext());
        String webUrl = link.getLink();
        String title = link.getTitle();
        String desc = link.getDescription();

        if (wxApi != null) {
            WxPayHelper.shareWebLink(getContext(), wxApi, webUrl, title, desc);
        }
    }

    /**
     * The casts in onMenuClick rely on the concrete type returned here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new ShareLinkPresenter();
    }
}
