package com.velsavo.carservices.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velsavo.carservices.R;
import com.velsavo.carservices.mine.contract.MineMessageView;
import com.velsavo.carservices.mine.presenter.FeedbackPresenter;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.BasePresenter;
import com.velsavo.core.mvp.IBaseView;

/**
 * Collects feedback text: a counter shows the current length as the user types, the send button
 * rejects empty text and otherwise passes it to FeedbackPresenter, and the presenter's reply
 * arrives through showMessage, which toasts it and clears the input. The activity acts as its own
 * MineMessageView and creates the FeedbackPresenter that the click handler casts mPresenter to.
 */
public class FeedbackActivity extends BaseActivity implements MineMessageView {

    @BindView(R.id.et_feedback)
    EditText feedbackEt;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_sure)
    TextView sureTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected IBaseView initAttachView() {
        return attachView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The counter starts at 0, since the listener below only fires on later edits.
        numTv.setText(String.format(getString(R.string.mine_advice_num), String.valueOf(0)));

        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after each edit, e.g. typing "abc" shows 3 and
                // deleting one character then shows 2.
                numTv.setText(String.format(getString(R.string.mine_advice_num), String.valueOf(s.length())));
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedbackContent = feedbackEt.getText().toString();
                // Only an empty string is rejected; whitespace-only text is still submitted.
                if(StringUtils.isEmpty(feedbackContent)){
                    ToastUtils.showShort(getString(R.string.mine_feedback_tips));
                    return;
                }
                //意见提交
                ((FeedbackPresenter) mPresenter).submitFeedback(feedbackContent);
            }
        });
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
    public void showMessage(String msg) {
       ToastUtils.showShort(msg);
       // Clearing the field triggers afterTextChanged, which resets the counter to 0.
       feedbackEt.setText("");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow enabled in initView arrives as android.R.id.home and closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected MineMessageView attachView() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new FeedbackPresenter();
    }
}
