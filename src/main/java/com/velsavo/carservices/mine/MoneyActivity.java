/*
 * Shows the balance screen from SPUtils keys that MineFragment's loadUserInfo writes: avatar,
 * nickname and amount, with no network call of its own. The action bar gets an up arrow and a
 * record item that opens MoneyRecordActivity. Tapping tv_sure opens a ConfirmDialog.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.velsavo.carservices.R;
import com.velsavo.carservices.widget.ConfirmDialog;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

public class MoneyActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_money_tips)
    TextView moneyTipsTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The up arrow arrives as android.R.id.home, and onOptionsItemSelected finishes on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // avatar
        Glide.with(this).load(SPUtils.getInstance().getString(C.SP.HEAD_IMG_URL)).into(avatarIv);
        // name
        nameTv.setText(SPUtils.getInstance().getString(C.SP.NICK_NAME));
        // money
        final String amount = SPUtils.getInstance().getString(C.SP.AMOUNT);
        // "0.0" is the fallback. When StringUtils.isEmpty(amount) is false, the stored text is used unchanged,
        // e.g. "12.5".
        String money = "0.0";
        if (!StringUtils.isEmpty(amount)) {
            money = amount;
        }
        // mine_money_tips is used as a format string, with money as its only argument.
        moneyTipsTv.setText(String.format(getString(R.string.mine_money_tips), money));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id Menu.FIRST must match the case in onOptionsItemSelected.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, getString(R.string.mine_money_record))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Returns true for the two handled ids. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case Menu.FIRST:
                startActivity(MoneyRecordActivity.class);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    /**
     * Returns null because this screen attaches no view to a presenter.
     */
    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    /**
     * A new dialog is created for each tap on tv_sure.
     */
    @OnClick({R.id.tv_sure})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            ConfirmDialog.create(this).show();
        }
    }
}
