/*
 * Shows a user's wrong-question collection. It reads the count of all mistakes and of today's
 * mistakes from EasyErrorDao, opens ErrorSetActivity for either set, and can clear the collection
 * after a confirmation. initView needs a stored USERID: without one the screen opens login and
 * closes, otherwise loadData fills both counts. Today's count is compared with the count last
 * saved under the "mistakeList" preference, which a click on the today row writes, to decide
 * whether the red dot appears.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.EasyErrorDao;

import q.rorbin.badgeview.QBadgeView;

/**
 * 错题集
 *
 */
public class MistakesActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivLeftIcon;
    TextView tvTitle;
    LinearLayout llErrorNews;
    LinearLayout llErrorALl;
    LinearLayout llMistakesDelete;
    LinearLayout llMistakesStatistics;
    ImageView ivMistakesError;

    TextView tvMistakesErrorNews;
    TextView tvMistakesErrors;

    /**
     * The USERID preference, passed to each EasyErrorDao query as a string; -1 means no user id is
     * stored.
     */
    private int usid;
    /**
     * Created in initView, bound in showMessagDot and hidden by the click handler, so it must
     * exist before either runs.
     */
    private QBadgeView qBadgeView;


    @Override
    public int loadView() {
        return R.layout.activity_mistakes_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMistakesErrorNews = (TextView) findViewById(R.id.tv_mistakes_errorNews);
        tvMistakesErrors = (TextView) findViewById(R.id.tv_mistakes_errors);
        llErrorNews = (LinearLayout) findViewById(R.id.ll_mistakes_errorNews);
        llErrorALl = (LinearLayout) findViewById(R.id.ll_mistakes_errorAll);
        llMistakesStatistics = (LinearLayout) findViewById(R.id.ll_mistakes_statistics);
        llMistakesDelete = (LinearLayout) findViewById(R.id.ll_mistakes_delete);
        ivMistakesError = (ImageView) findViewById(R.id.iv_mistakes_error);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });

    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("错题集");
        qBadgeView = new QBadgeView(this);
        usid = SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        // -1 is the preference default, so no user id was ever stored; loadData is skipped and
        // this screen closes behind the login screen.
        if (usid == -1) {
            openActivity(LoginActivity.class);
            finish();
        } else {
            loadData();
        }


    }

    private void loadData() {

        // When the user has no mistakes, the statistics and delete rows are hidden and the empty
        // picture is shown, and both count texts are left as the layout sets them.
        if (EasyErrorDao.queryAll(usid + "") != null && EasyErrorDao.queryAll(usid + "").size() != 0) {
            int size = EasyErrorDao.queryAll(usid + "").size();
            tvMistakesErrors.setText(size + "");
            int size1 = EasyErrorDao.queryBytoday(usid + "").size();
            tvMistakesErrorNews.setText(size1 + "");
            int mistakeList = SharedPreferencesHelper.getPrefInt(MistakesActivity.this, "mistakeList", -1);
            // && binds tighter than ||, so the dot shows when there are mistakes today and either
            // no count was ever saved (-1) or the saved count differs. Today 3 with saved 2 shows
            // it; saved 3 does not.
            if (size1 > 0&&(mistakeList>0&&size1!=mistakeList||mistakeList==-1)) {
                showMessagDot();
            }
        } else {
            llMistakesStatistics.setVisibility(View.GONE);
            llMistakesDelete.setVisibility(View.GONE);
            ivMistakesError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        llErrorNews.setOnClickListener(this);
        llErrorALl.setOnClickListener(this);
        llMistakesDelete.setOnClickListener(this);
    }


    public void jumpToBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mistakes_errorNews:
                // Saving today's count marks it as seen, so on the next visit loadData shows no
                // dot until today's count changes; a zero count is never saved.
                if (EasyErrorDao.queryBytoday(usid + "") != null && EasyErrorDao.queryBytoday(usid + "").size() != 0) {
                    SharedPreferencesHelper.setPrefInt(MistakesActivity.this, "mistakeList", EasyErrorDao.queryBytoday(usid + "").size());
                }
                qBadgeView.hide(false);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(ErrorSetActivity.class, bundle);

                break;
            case R.id.ll_mistakes_errorAll:
                // Hides the dot but saves no count, so the dot comes back on the next visit.
                qBadgeView.hide(false);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
              openActivity(ErrorSetActivity.class,bundle1);
                break;
            case R.id.ll_mistakes_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确定要清空错题库吗?");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // The toast is shown before the delete runs.
                    ToastUtils.makeToast("错题库已清空");
                    // Only this user's wrong questions are deleted, and the two counts are re-read
                    // from the database after it runs.
                    EasyErrorDao.deleteALLDATA(usid + "");
                    // Both rows read queryAll rather than queryBytoday, so each shows the total
                    // left after the delete, while the statistics rows stay visible.
                    tvMistakesErrorNews.setText(EasyErrorDao.queryAll(usid + "").size() + "");
                    tvMistakesErrors.setText(EasyErrorDao.queryAll(usid + "").size() + "");
                });
                builder.setNegativeButton("取消", (dialog, which) -> {

                });
                builder.show().create();
                break;
        }
    }

    /**
     * 红点
     */
    private void showMessagDot() {

        // Binds the badge to today's count text at its top-right corner, passing -1 as the number
        // instead of a count.
        qBadgeView.bindTarget(tvMistakesErrorNews)
                .setBadgeNumber(-1)
                .setBadgeTextColor(getResources().getColor(R.color.white))
                .setBadgeTextSize(8, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeBackgroundColor(getResources().getColor(R.color.color_red))
                .setGravityOffset(0, 0, false);

    }


    @Override
    protected void onStop() {
        super.onStop();

    }
}
