/*
 * Pages through recorded wrong answers. initData reads the user id and fills errors through
 * loadErrors. initView then either shows the empty image, or builds a pager with one
 * EasyErrorFragment per record plus a current/total counter. A subclass can override loadErrors
 * and titleText to change which records are shown and under what title, as EasyErrorActivity does.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.fragment.itembank.EasyErrorFragment;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.EasyErrorDao;

import java.util.List;

/**
 * The user's wrong answers, one per page with its answer and explanation (EasyErrorFragment):
 * extra "type" 1 those recorded today, 2 all of them.
 */
public class ErrorSetActivity extends BaseActivity {

    ImageView ivLeftIcon;
    ImageView ivNoError;
    TextView tvTitle;
    TextView tvProgress;
    ViewPager viewPager;
    /**
     * The stored user id as text, "-1" when none is stored; protected so subclass queries can use
     * it.
     */
    protected String userId;
    /**
     * Filled once in initData; initView reads it without a null check, so initData has to run
     * first.
     */
    private List<DBErrorBean> errors;

    @Override
    public int loadView() {
        return R.layout.activity_error_set_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        ivNoError = findViewById(R.id.iv_errorSet_no);
        tvTitle = findViewById(R.id.tv_title);
        tvProgress = findViewById(R.id.tv_errorSet_progress);
        viewPager = findViewById(R.id.errorSet_viewPager);
    }

    @Override
    public void initData() {
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
        errors = loadErrors();
    }

    /** The wrong answers to show. */
    protected List<DBErrorBean> loadErrors() {
        // Only type 1 selects today's records; a missing extra or any other value falls back to
        // all records.
        if (getIntent().getIntExtra("type", 2) == 1) {
            return EasyErrorDao.queryBytoday(userId);
        }
        return EasyErrorDao.queryAll(userId);
    }

    /** The screen's title. */
    protected String titleText() {
        return getIntent().getIntExtra("type", 2) == 1 ? "今日错题" : "全部错题";
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText(titleText());
        // With no records the pager gets no adapter and the counter text is left as the layout set
        // it.
        if (errors.isEmpty()) {
            ivNoError.setVisibility(View.VISIBLE);
            ToastUtils.makeToast("没有错题");
            return;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return EasyErrorFragment.newInstance(errors.get(i), i);
            }

            @Override
            public int getCount() {
                return errors.size();
            }
        });
        // The counter starts at the first page, and the listener updates it on each change: index
        // 2 of 5 reads 3/5.
        tvProgress.setText("1/" + errors.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvProgress.setText((position + 1) + "/" + errors.size());
            }
        });
    }

    @Override
    public void setOnListener() {
        ivLeftIcon.setOnClickListener(v -> finish());
    }
}
