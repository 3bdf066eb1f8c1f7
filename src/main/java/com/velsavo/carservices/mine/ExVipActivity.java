package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velsavo.carservices.R;
import com.velsavo.carservices.mine.contract.MineGoPayView;
import com.velsavo.carservices.mine.presenter.VipPresenter;
import com.velsavo.carservices.widget.RoundedCornersTransform;
import com.velsavo.carservices.wxapi.WxPayHelper;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.http.bean.rsp.GoPayResponse;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Lets the user redeem a VIP code: the screen greets the user by nickname, shows the avatar, and
 * submits the typed code to VipPresenter. The presenter reports back through MineGoPayView:
 * onOrderCreated passes the order id on to payVip, and showPayInfo turns pay data into a WeChat
 * payment request. createPresenter and attachView make this activity both the owner of a
 * VipPresenter and its view, which the casts of mPresenter rely on.
 */
public class ExVipActivity extends BaseActivity implements MineGoPayView {

    @BindView(R.id.tv_tips)
    TextView tipsTv;
    @BindView(R.id.tv_exvip_submit)
    TextView exvipSubmitTv;
    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.iv_exvip)
    ImageView exvipIv;
    @BindView(R.id.et_open_no)
    EditText openNoEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exvip;
    }

    @Override
    protected IBaseView initAttachView() {
        return attachView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String nickName = SPUtils.getInstance().getString(C.SP.NICK_NAME);//昵称
        if(StringUtils.isEmpty(nickName)){//昵称为空，用手机号代替
            nickName = SPUtils.getInstance().getString(C.SP.PHONE);
        }
        // String.format fills the mine_exvip_tips pattern with the chosen name, so with an empty
        // NICK_NAME the stored PHONE value appears in the tips text.
        tipsTv.setText(String.format(getString(R.string.mine_exvip_tips), nickName));
        //加载头像
        Glide.with(ExVipActivity.this)
                .load(SPUtils.getInstance().getString(C.SP.HEAD_IMG_URL))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar))
                .into(avatarIv);
        //兑换串码提交
        exvipSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openNo = openNoEt.getText().toString();//串码
                // StringUtils.isEmpty rejects only an empty code; on that path a hint toast is
                // shown and no request is made.
                if(StringUtils.isEmpty(openNo)){
                    ToastUtils.showShort(getString(R.string.mine_exvip_hint));
                    return;
                }else{//兑换串码
                    //提交兑换串码
                    ((VipPresenter)mPresenter).openVip(openNo);
                }
            }
        });
        //加载开通特权图片
        Glide.with(ExVipActivity.this)
                .load(R.mipmap.ic_exvip)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransform(SizeUtils.dp2px(8.0F), 0))))
                .into(exvipIv);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow enabled in initView arrives as android.R.id.home and just closes this
            // screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // Loading state is delegated to BaseActivity's onLoadingStart and onLoadingEnd.
        onLoadingStart();
    }

    @Override
    public void hideLoading() {
        onLoadingEnd();
    }

    @Override
    public void onOrderCreated(String orderId, String msg) {
        // After the message is shown, the same order id is handed back to the presenter.
        ToastUtils.showShort(msg);
        ((VipPresenter)mPresenter).payVip(orderId);
    }

    @Override
    public void showPayInfo(GoPayResponse.Data data) {
        // getApi may return null, in which case no payment request is sent and nothing is shown.
        IWXAPI api = WxPayHelper.getApi(ExVipActivity.this);
        if (api != null){
            // buildPayReq turns the order's pay data into the request that sendPayReq hands to the
            // WeChat API.
            WxPayHelper.sendPayReq(api, WxPayHelper.buildPayReq(data));
        }
    }

    /**
     * Returns this activity typed as MineGoPayView so initAttachView attaches it as the
     * presenter's view.
     */
    protected MineGoPayView attachView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is a VipPresenter, which is why initView's click handler and
        // onOrderCreated can cast mPresenter to it.
        return new VipPresenter();
    }
}
