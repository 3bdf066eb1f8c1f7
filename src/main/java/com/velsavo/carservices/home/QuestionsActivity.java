/*
 * Shows the common questions as one block of static text. The base class inflates the returned
 * layout, initView sets the title and fills the bound view from a string resource, and the action
 * bar's up arrow finishes the activity.
 */
package com.velsavo.carservices.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.velsavo.carservices.R;
import com.velsavo.core.base.BaseActivity;
import com.velsavo.core.mvp.IBaseView;

/**
 * Common questions (常见问题): static text from the string resources, nothing is loaded.
 */
public class QuestionsActivity extends BaseActivity {

    @BindView(R.id.tv_questions)
    TextView questionsTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questions;
    }

    @Override
    protected IBaseView initAttachView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.home_questions);
        // All the questions live in a single string resource, so changing them means editing only
        // that resource.
        questionsTv.setText(R.string.questions_content);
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
