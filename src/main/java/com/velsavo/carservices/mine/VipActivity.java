/*
 * Shows the membership state from two cached values. A boolean flag picks the icon and the label,
 * and an end date string, when present, appears in a formatted line. Nothing is requested here, so
 * the screen reflects whatever was last stored.
 */
package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velsavo.carservices.R;
import com.velsavo.core.app.C;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * VIP state screen. Shows only what MineFragment cached in SPUtils; nothing is fetched here.
 */
public class VipActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.mine_vip);

        ImageView vipIv = findViewById(R.id.iv_vip);
        TextView vipStateTv = findViewById(R.id.tv_vip_state);
        TextView vipEndDateTv = findViewById(R.id.tv_vip_end_date);

        // A missing flag reads as false, so a state that was never cached shows as a normal
        // member.
        if (SPUtils.getInstance().getBoolean(C.SP.IS_VIP, false)) {
            vipIv.setImageResource(R.mipmap.ic_is_vip);
            vipStateTv.setText(R.string.vip_state_vip);
        } else {
            vipIv.setImageResource(R.mipmap.ic_not_vip);
            vipStateTv.setText(R.string.vip_state_normal);
        }

        //会员到期时间，没有时不显示
        String endDate = SPUtils.getInstance().getString(C.SP.VIP_END_DATE);
        // StringUtils.isEmpty is true for both null and ""; either one hides the line with GONE,
        // so it takes no space.
        if (StringUtils.isEmpty(endDate)) {
            vipEndDateTv.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly so the line is shown even if the layout hides it by
            // default.
            vipEndDateTv.setText(String.format(getString(R.string.vip_end_date), endDate));
            vipEndDateTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
