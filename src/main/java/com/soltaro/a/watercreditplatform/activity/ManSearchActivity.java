/*
 * Collects a person's name and ID number and opens ManAllSearchDetailActivity with both as extras,
 * but refuses when both are empty. It also hides the soft keyboard when a touch starts outside the
 * focused EditText: dispatchTouchEvent checks each ACTION_DOWN against that view's on-screen
 * bounds before passing the event on. The back and search buttons use bound click methods, and
 * onClick is empty.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ManSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_manAllSearch_name)
    EditText etName;
    @BindView(R.id.et_manAllSearch_identity)
    EditText etIdentity;

    @Override
    public void initView() {
        initUI();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    public void initUI() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.mansearch_title);
    }

    @OnClick(R.id.btn_left)
    public void ToBack() {
        finish();
    }

    @OnClick(R.id.btn_manAllSearch)
    public void ToManSearchDeital() {
        String name = etName.getText().toString();
        String identify = etIdentity.getText().toString();
        // Either field alone is enough; only both empty is rejected. Input is not trimmed, so a
        // field holding only spaces counts as filled.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(identify)) {
            Toast.makeText(this,"姓名和身份证号不能同时为空",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(this, ManAllSearchDetailActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("identity",identify);
            startActivity(intent);
        }
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_man_search;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so moves and lifts don't re-trigger hiding. The event
        // always reaches super, so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. Example: an EditText at left 40, top 200, size 600x100 spans x 40 to 640. A touch
     * at (700, 250) returns true, while (100, 250) returns false. The bounds are strict, so a
     * touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left
                    + view.getWidth();
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, a keyboard the user explicitly forced open is left showing.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
