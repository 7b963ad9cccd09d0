/*
 * Builds the first item-bank tab as a vertical list that holds only header views; no item data is
 * set here. The headers are an image banner, a statistics card with a number and a progress ring,
 * an exam-entry card, and a second copy of the statistics layout holding the mistake links.
 * initView wires the list, the handler and the headers before asking the server for statistics.
 * The network callback hands the count to the handler as a message, and handleMessage writes it to
 * the header and recomputes the ring from local answer-sheet records. Pull-to-refresh and
 * refreshData repeat the request, and onClick routes header taps to other activities.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.AlreadyBuyActivity;
import com.soltaro.peixun.peixun.activity.EasyErrorActivity;
import com.soltaro.peixun.peixun.activity.MistakesActivity;
import com.soltaro.peixun.peixun.activity.PageMoniExamListActivity;
import com.soltaro.peixun.peixun.activity.PageTGTestActivity;
import com.soltaro.peixun.peixun.adapter.TestChild1Adapter;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;
import com.soltaro.peixun.peixun.widget.CircleProgressBar;
import com.soltaro.peixun.peixun.widget.MyBanner;
import com.soltaro.peixun.peixun.widget.MyYAnimation;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemBank1Fragment extends LazyLoadFragment implements View.OnClickListener {
    EasyRefreshLayout easyRefreshLayout;
    RecyclerView recyclerView;

    TestChild1Adapter testChild1Adapter;

    /**
     * Created in initHandle. onSuccess sends its result through this handler, so it must exist
     * before the first initDataNumber call.
     */
    private Handler handler;
    /**
     * Banner images filled in initView before addHeadView runs; initBroadcast adds no banner when
     * this is null or empty.
     */
    int[] resIds;
    private String userId;
    /**
     * Both widgets are assigned in initStatistics and written by handleMessage, so the statistics
     * header must be built before any response arrives.
     */
    CircleProgressBar circleProgressBar;//正确率圆环控件
    TextView tvpNumber;//进度条上的数字

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_test_child1_top;
    }

    @Override
    protected void initView(View view) {
         // Kept as text for the answer-sheet queries; with no USERID preference the default -1
         // makes this "-1".
         userId = SharedPreferencesHelper.getPrefInt(getActivity(), "USERID", -1)+"";
        resIds = new int[]{
                R.mipmap.banner1,
                R.mipmap.banner2,
                R.mipmap.banner3
        };


        //首先 构造Adapter
        testChild1Adapter = new TestChild1Adapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Relies on initFindViewById having already assigned recyclerView; otherwise this line
        // would throw a NullPointerException.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, 36, getResources().getColor(R.color.background_manage)));
        recyclerView.setLayoutManager(layoutManager);
        testChild1Adapter.openLoadAnimation(2);
        recyclerView.setAdapter(testChild1Adapter);

        // The order matters. The handler must exist before initDataNumber posts to it, and
        // addHeadView must create tvpNumber and circleProgressBar before handleMessage writes to
        // them.
        initHandle();

        addHeadView();

        setOncliclListener();

        initDataNumber();
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void noFetchData() {

    }

    @Override
    protected void initFindViewById(View view) {
        easyRefreshLayout = view.findViewById(R.id.easyRefresh_test_child1);
        recyclerView = view.findViewById(R.id.recycler_view_test_child1);
    }

    /**
     * Re-requests the statistics; the handler then rewrites the number and the ring when the
     * response arrives.
     */
    @Override
    public void refreshData() {
        initDataNumber();
    }


    @Override
    public void fetchData() {

    }

    private void initHandle() {
        // The no-argument Handler binds to the looper of the thread that runs initView. The views
        // are then changed in handleMessage on that looper rather than inside the network
        // callback.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 200 is the what value set in onSuccess; any other message is ignored.
                if (msg.what == 200) {
                    Bundle bundle = msg.getData();
                    // Shows the PNUM value, which onSuccess stores as text under "name".
                    tvpNumber.setText(bundle.getString("name"));


                   // Example: 10 records from queryByTypes and 3 from queryByStateId(2) give b =
                   // 3/10 = 0.3. The ring then shows 100 - 30 = 70.
                   float countWrong= DBAnswerSheetDao.queryByTypes(userId).size();
                    float countRight= DBAnswerSheetDao.queryByStateId(2, userId).size();
                    float b = countRight/countWrong;
                    // The int cast truncates toward zero. For example, b = 1/3 gives 33 and a ring
                    // value of 67.
                    int listNumber = (100 - (int) ( b* 100));


                    // Float division by zero yields NaN or Infinity instead of throwing, so an
                    // empty queryByTypes result is caught here and the ring is set to 0.
                    if(countWrong==0){
                        circleProgressBar.setProgress(0);
                    }else{
                        circleProgressBar.setProgress(listNumber);
                    }
                }
            }
        };
    }

    private 	void initDataNumber(){
        // onError is empty, so a failed request leaves the number and ring at their previous
        // values.
        NetworkUtils.getInstance().post("http://api.example/API/APP_STATIS", new CustomCallBack(){

            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                // Only a code of 1 leads to a message; any other code leaves the header as it was.
                int codes = (int) jsonObject.getInt("code");
                if (codes == 1) {
                    Message msg = new Message();
                    msg.what = 200;
                    Bundle bundle = new Bundle();
                    // getJSONObject and getInt throw JSONException if data or PNUM is missing or
                    // not numeric, which onSuccess declares rather than catches.
                    bundle.putString("name",jsonObject.getJSONObject("data").getInt("PNUM")+"");
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        });

    }

    private void setOncliclListener() {
        easyRefreshLayout.loadNothing();
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // No further items are fetched; the load-more state is closed at once and
                // loadNothing is called again.
                easyRefreshLayout.loadMoreComplete();
                easyRefreshLayout.loadNothing();
            }

            @Override
            public void onRefreshing() {
                // The refresh indicator is closed before the request is sent, so it does not wait
                // for the response.
                easyRefreshLayout.refreshComplete();
                initDataNumber();
            }
        });

    }

    /**
     * Headers are added in this order: banner, statistics, exam entries, then the mistake links.
     */
    private void addHeadView(){

        initBroadcast();
        //初始化统计
        initStatistics();
        //初始化 真题与练习（分半套练习，按年份的模拟试卷等）
        initExamination();

        initWrong();

    }
    private void initExamination() {
        // The parent only supplies layout parameters; attachToRoot is false because the adapter
        // attaches the header itself.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_testchild1_item3_top, (ViewGroup) recyclerView.getParent(), false);
        testChild1Adapter.addHeaderView(headView);
        RelativeLayout relative_partTest = headView.findViewById(R.id.relative_testChild1_item3_partTest);
        RelativeLayout relative_partTest1 = headView.findViewById(R.id.relative_testChild1_item3_partTest1);
        RelativeLayout relative = headView.findViewById(R.id.relative_testChild1_item4_ExamOfYears);
        ImageView iv_test_practiceTest_partTest1 = headView.findViewById(R.id.iv_test_practiceTest_partTest1);
        // This image is looked up inside relative_partTest rather than from headView.
        ImageView iv_test_practiceTest_partTest = relative_partTest.findViewById(R.id.iv_test_practiceTest_partTest);
        RelativeLayout relative_examOfYears = headView.findViewById(R.id.relative_testChild1_item3_ExamOfYears);

        ImageView iv_test_yearsTest = relative_examOfYears.findViewById(R.id.iv_test_yearsTest);
        // Only these two images get the repeating animation.
        loadAnim(iv_test_yearsTest);
        loadAnim(iv_test_practiceTest_partTest1);

        relative_partTest.setOnClickListener(this);
        relative_partTest1.setOnClickListener(this);
        relative_examOfYears.setOnClickListener(this);
        relative.setOnClickListener(this);

    }

    //易错题
    private void initWrong() {
        // Inflates the same layout as initStatistics, giving a separate copy. This copy hides
        // ll_testchild1_item2, and the statistics copy hides ll_testchild1_item2_2, so the two
        // headers show different sections.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_testchild1_item2_top, (ViewGroup) recyclerView.getParent(), false);
        testChild1Adapter.addHeaderView(headView);
        LinearLayout ll_testchild1_item2_mistakes = headView.findViewById(R.id.ll_testchild1_item2_mistakes);
        LinearLayout ll_testchild1_item2_easyError = headView.findViewById(R.id.ll_testchild1_item2_easyError);
        LinearLayout ll_testchild1_item2_linzt = headView.findViewById(R.id.ll_testchild1_item2_linzt);
        LinearLayout ll_testchild1_item2 = headView.findViewById(R.id.ll_testchild1_item2);
        ll_testchild1_item2.setVisibility(View.GONE);

        ImageView iv = headView.findViewById(R.id.iv_testchild1_item2_easyError);
        loadAnim(iv);

        ll_testchild1_item2_mistakes.setOnClickListener(this);
        ll_testchild1_item2_easyError.setOnClickListener(this);
        ll_testchild1_item2_linzt.setOnClickListener(this);

    }


    private void initStatistics() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_testchild1_item2_top, (ViewGroup) recyclerView.getParent(), false);
        testChild1Adapter.addHeaderView(headView);

         // Kept in a field so handleMessage can update the ring later.
         circleProgressBar = (CircleProgressBar) headView.findViewById(R.id.circleProgressBar_testchild1_item2);

        LinearLayout ll_itemBank1_ranking = headView.findViewById(R.id.llallpe);
        LinearLayout llcorrectness = headView.findViewById(R.id.llcorrectness);

            tvpNumber =headView.findViewById(R.id.tvpNumber);


            // This section is hidden in the statistics copy; initWrong hides the other section in
            // its own copy.
            LinearLayout ll_testchild1_item2_2 = headView.findViewById(R.id.ll_testchild1_item2_2);
        ll_testchild1_item2_2.setVisibility(View.GONE);

        circleProgressBar.setProgress(0);
        // An empty StateListAnimator has no state-specific animations, so state changes such as
        // pressed run no animator on the ring.
        circleProgressBar.setStateListAnimator(new StateListAnimator());


        ll_itemBank1_ranking.setOnClickListener(this);
        llcorrectness.setOnClickListener(this);

    }



    /**
     * Would add a header with a progress bar fixed at 70. Its button and layout click through
     * onClick to PageTGTestActivity.
     */
    private void initProgress() {

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.include_testchild1_item1_top, (ViewGroup) recyclerView.getParent(), false);
        testChild1Adapter.addHeaderView(headView);

        ProgressBar pb = headView.findViewById(R.id.progress_testchild1_item1);
        pb.setProgress(70);
        Button button = headView.findViewById(R.id.btn_testChild1_continue);
        RelativeLayout relative = headView.findViewById(R.id.relative_testChild1_item);

        button.setOnClickListener(this);
        relative.setOnClickListener(this);
    }

    private void initBroadcast() {
        // Returning here simply leaves the banner out of the list.
        if(resIds==null||resIds.length==0){
            return;
        }
        MyBanner myBanner = new MyBanner(getActivity(), resIds);

        testChild1Adapter.addHeaderView(myBanner);

    }

    private void loadAnim(ImageView iv) {
        MyYAnimation myYAnimation = new MyYAnimation();
        // The animation repeats forever once started.
        myYAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // The animation is built first, but a missing view only skips starting it.
        if (iv != null)
            iv.startAnimation(myYAnimation);

    }

    @Override
    public void onClick(View view) {
        // Three ids lead to PageTGTestActivity. llallpe and llcorrectness fall into an empty
        // branch, so those taps do nothing, and ids with no branch are ignored.
        int id = view.getId();
        if (id == R.id.btn_testChild1_continue || id == R.id.relative_testChild1_item || id == R.id.relative_testChild1_item3_partTest) {
            openActivity(PageTGTestActivity.class);

        } else if (id == R.id.ll_testchild1_item2_mistakes) {
            openActivity(MistakesActivity.class);

        } else if (id == R.id.ll_testchild1_item2_easyError) {
            openActivity(EasyErrorActivity.class);

        } else if (id == R.id.ll_testchild1_item2_linzt) {
            // Shows a toast instead of opening a screen.
            ToastUtils.makeToast("功能暂未开放");

        } else if (id == R.id.relative_testChild1_item3_ExamOfYears) {
            openActivity(PageMoniExamListActivity.class);

        }  else if (id == R.id.llallpe || id == R.id.llcorrectness) {

        }else if (id == R.id.relative_testChild1_item3_partTest1) {
            openActivity(AlreadyBuyActivity.class);

        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void setPresenter(Object o) {

    }
}
