/*
 * Builds a scrolling home screen whose list header holds an image carousel, a grid of shortcuts
 * that open search and listing screens, a pie chart of record counts, a horizontal bar chart of
 * per-province totals and a province map with yearly grade counts. Setup runs one message after
 * init, in the order initData, initView, OnSetListener, because each step reads fields the one
 * before it filled: first the banner images and spinner entries, then the adapter and the chart
 * and map views found in the header layouts. Three GET requests feed the screen. The province
 * totals reach the bar chart through a Handler, the overall counts are fetched again on every
 * resume to fill the text views and the pie, and the grade counts are requested for one name and
 * year at a time. The chosen year is kept in a field and the last returned province name in shared
 * preferences, so a change of year reuses that name.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.model.MycolorArea;
import com.aiceking.chinamap.util.SvgUtil;
import com.aiceking.chinamap.view.ChinaMapView;
import com.aiceking.chinamap.view.ColorView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.AchieveSearchActivity;
import com.soltaro.a.watercreditplatform.activity.AwardActivity;
import com.soltaro.a.watercreditplatform.activity.BlackListActivity;
import com.soltaro.a.watercreditplatform.activity.DataAnalysisActivity;
import com.soltaro.a.watercreditplatform.activity.EvaluateSearchActivity;
import com.soltaro.a.watercreditplatform.activity.ManClassSearchOfBasicActivity;
import com.soltaro.a.watercreditplatform.activity.ManSearchActivity;
import com.soltaro.a.watercreditplatform.activity.MessagePageActivity;
import com.soltaro.a.watercreditplatform.activity.MisconductSearchActivity;
import com.soltaro.a.watercreditplatform.activity.ProjectSearchActivity;
import com.soltaro.a.watercreditplatform.activity.PunishActivity;
import com.soltaro.a.watercreditplatform.activity.QrcodeLoginActivity;
import com.soltaro.a.watercreditplatform.activity.RedListActivity;
import com.soltaro.a.watercreditplatform.activity.SearchCompanyActivity;
import com.soltaro.a.watercreditplatform.activity.SearchPageActivity;
import com.soltaro.a.watercreditplatform.activity.chinamapview.ColorChangeUtil;
import com.soltaro.a.watercreditplatform.activity.chinamapview.ProvinceAnotherAdapter;
import com.soltaro.a.watercreditplatform.activity.chinamapview.provinceAdapter;
import com.soltaro.a.watercreditplatform.activity.unitsearch.CreditPromiseActivity;
import com.soltaro.a.watercreditplatform.adapter.InfoOpenAAdapter;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingAFragment;
import com.soltaro.a.watercreditplatform.bean.AllProvinceDataBean;
import com.soltaro.a.watercreditplatform.bean.EachProvinceEvaluateBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the listener for its own clicks, badge drags, chart selections, the organisation spinner
 * and the year radio group. The badge callback and both nothing-selected callbacks are left empty.
 */
public class InfoOpenAFragment extends LazyLoadingAFragment implements View.OnClickListener, Badge.OnDragStateChangedListener, OnChartValueSelectedListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The adapter on this list carries, as header views, every chart, map and shortcut on the
     * screen. Its total scroll offset drives the toolbar colour.
     */
    @BindView(R.id.infoOpenA_RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Pull-to-refresh container. initView switches off its own load-more, so paging comes only
     * from the adapter's load-more callback.
     */
    @BindView(R.id.infoOpenA_refresh)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Created in initView. OnSetListener dereferences it, so OnSetListener must run after
     * initView.
     */
    InfoOpenAAdapter aAdapter;

    ArrayAdapter arrayAdapter;

    /**
     * Backing list handed to the adapter through setNewData. A refresh clears it and hands it
     * back, and the load-more callback treats a size of 100 as the end of the data.
     */
    private List<String> mItemList = new ArrayList<>();

    /**
     * Drawable ids for the carousel, filled in initData. addHeaderView builds nothing while this
     * list is empty, which would leave every chart, map and count field null.
     */
    private List<Integer> mImages = new ArrayList<>();

    private int[] resIds;

    @BindView(R.id.toolbar_info_open_A)
    Toolbar toolbar;

    @BindView(R.id.ll_infoOpenA_search)
    LinearLayout llSearch;

    @BindView(R.id.ll_infoOpenA_message)
    LinearLayout llMessage;

    /**
     * Scroll distance in pixels over which the toolbar goes from fully transparent to the theme
     * colour. It is computed in addHeaderView from the banner, toolbar and status bar heights.
     */
    private int bannerHeight;

    /**
     * Spinner entries read from a string array resource in initData, before initView builds the
     * spinner adapter from them. The picked entry is sent as the PNAME query value.
     */
    private String[] choiceOrg;

    /**
     * Province shapes parsed by SvgUtil in initMap. ColorChangeUtil recolours them before the map
     * view redraws.
     */
    private ChinaMapModel myMap;

    /**
     * Maps each colour scheme name in ColorChangeUtil.nameStrings to its list of legend entries.
     * It is filled once, in setColorView.
     */
    private HashMap<String, List<MycolorArea>> colorView_hashmap;
    private provinceAdapter adapter;

    private List<String> list;

    private ChinaMapView mapview;

    private ColorView colorView;

    ProvinceAnotherAdapter provinceAnotherAdapter;

    /**
     * Rows for ProvinceAnotherAdapter. The list starts empty, and nothing in this class adds to
     * it.
     */
    private List<EachProvinceEvaluateBean.DataBean> dataBeans;

    private ListView province_listview;

    /**
     * Result code of the province totals request. The same value is sent as the Handler message's
     * what, so only a code of 1 draws the bar chart.
     */
    private int code = 0;

    private Spinner spChoiceOrg, spChoiceYear;

    /**
     * Assigned by codeHint. The province request callback posts to it, so it has to be set before
     * that response is delivered.
     */
    private Handler handler;

    private BarChart horizontalBarChart;

    /**
     * Province rows for the bar chart. The axis label formatter indexes into this list, so its
     * size sets both the label count and the modulo.
     */
    List<AllProvinceDataBean.DataBean> datas;

    private XAxis xl;
    private YAxis yl;

    private RadioGroup radioGroup;

    private TextView tvProvince, tvAAA, tvAA, tvA, tvOther;


    private TextView ivAll, ivUnit, ivUnitMan, ivProAchieve, ivGood, ivBad;

    /**
     * Counts from the overall statistics response. They are kept as fields so that the pie
     * entries, built after the try block, can read them even when parsing stopped part way.
     */
    private int unitCount, manCount, proChiCount, goodCount, badCount;
    private ArrayList<PieEntry> entries;

    PieChart pieChart;

    private int j;

    /**
     * Index into ColorChangeUtil.nameStrings that selects both the legend scheme and the map
     * colouring. This class never changes it from 0.
     */
    private int currentColor = 0;

    /**
     * Name of the tapped map region after the trailing-character trim in addHeaderView.
     */
    private String strProvinceName;

    /**
     * Fills the carousel images and the spinner entries that initView needs. It then starts the
     * province request and creates the Handler that receives that request's result.
     */
    private void initData() {
        // 设置标题栏适配沉浸式状态栏
        ImmersionBar.setTitleBar(mActivity, toolbar);

        // Four images, so the non-empty check in addHeaderView passes and the header gets built.
        mImages.add(R.drawable.banner_6);
        mImages.add(R.drawable.banner_7);
        mImages.add(R.drawable.banner_8);
        mImages.add(R.drawable.banner_9);

        choiceOrg = getResources().getStringArray(R.array.mapView_otherOrg);

        loadPrinceResult();
        // Assigns handler. The callback of the request just started uses it to pass its result
        // code to the looper thread.
        codeHint();
    }

    /**
     * Fetches per-province totals. When the code is 1 the body is also parsed with Gson into
     * datas. The code is posted as a message in every case, so the chart is drawn only for a code
     * of 1.
     */
    private void loadPrinceResult() {
        /*读取省份数据*/
        String url = "http://credit-platform.example/APIIXH/APP/GetSTATIS_PNAME?";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = jsonObject.getInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        AllProvinceDataBean resultBean = gson.fromJson(json, AllProvinceDataBean.class);
                        datas = resultBean.getData();
                        LogUtils.logV("TAG+Data+gson", datas.toString());
                    }
                    // A fresh Message whose what carries the code. The Handler switch acts only on
                    // 1, so any other code is ignored.
                    Message message = new Message();
                    message.what = code;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, IOException e) {
            }

        });
    }

    /**
     * A Handler created with no arguments binds to the looper of the thread running init's
     * deferred setup. The chart drawing in setHorizontalBarChart therefore runs on that thread
     * rather than in the network callback.
     */
    private void codeHint() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        setHorizontalBarChart();
                        break;
                }
            }
        };
    }

    //hbarchart
    private void setHorizontalBarChart() {
        // Configures the bar chart's axes and legend, loads the bars through
        // setDataOfHorizontalChart, then zooms the x axis by a factor of 4. Only part of the
        // provinces show at once, and the rest are reached by scrolling the chart.
        horizontalBarChart.setOnChartValueSelectedListener(this);
        // no description text
        horizontalBarChart.setDescription("");
        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setDrawValueAboveBar(true);
        horizontalBarChart.setEnabled(false);
        horizontalBarChart.setScaleEnabled(true);
        horizontalBarChart.setScrollbarFadingEnabled(true);
        horizontalBarChart.setMaxVisibleValueCount(100);
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);

        xl = horizontalBarChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // The axis starts at 0 and its labels step by 1. Labels therefore sit on the whole numbers
        // 0, 1, 2 and so on, one per province, while each bar sits 0.3 to the right of its label.
        xl.setAxisMinValue(0f);
        xl.setGranularity(1f);
        xl.setGranularityEnabled(true);
        xl.setLabelRotationAngle(1f);
        // One label per province row. datas must already hold the parsed response here.
        xl.setLabelCount(datas.size());
        xl.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Wraps the axis value into the list's range. With 10 rows, a value of 12 maps to
                // index 2, so no label reads past the end of the list. datas must not be empty
                // here, or the int modulo throws ArithmeticException.
                int count = (int) value % datas.size();
                return datas.get(count).getPNAME();
            }

            @Override
            public int getDecimalDigits() {
                return datas.size();
            }
        });

        yl = horizontalBarChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setAxisMinValue(0f);

        YAxis yr = horizontalBarChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinValue(0f);

        horizontalBarChart.setFitBars(true);
        horizontalBarChart.animateY(2500);

        // Data is loaded only after the axes are configured, so the formatter and label count
        // above apply to the bars as soon as they are drawn.
        setDataOfHorizontalChart();

        Legend l = horizontalBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        horizontalBarChart.setFitBars(true);
        horizontalBarChart.invalidate();
        // Applied after the data is set and the chart invalidated, so the zoom works on the final
        // axis range. It scales x by 4 around the x value 1 on the left axis.
        horizontalBarChart.zoomAndCenter(4f, 0, 1, 0, YAxis.AxisDependency.LEFT);
    }

    /**
     * Builds one bar per province at x = i + 0.3, with the province total as its height. For
     * example, the third row gets x 2.3. All bars share one data set, and its four colours repeat
     * in order across them, so the fifth bar reuses the first colour.
     */
    private void setDataOfHorizontalChart() {
        ArrayList<String> xs = new ArrayList<>();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            float range = 1f;
            yVals1.add(new BarEntry(i * range + 0.3f, datas.get(i).getTNUM()));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "beijing");//柱状图的标签
        set1.setColors(new int[]{
                Color.rgb(0xF0, 0x51, 0x94),
                Color.rgb(0x01, 0x93, 0xE8),
                Color.rgb(0x5B, 0xD9, 0xB3),
                Color.rgb(0xA3, 0xCD, 0x3B)});

        BarData data = new BarData(set1);
        horizontalBarChart.animateY(1000);
        horizontalBarChart.setData(data);
    }


    /*
     *
     * 初始化
     */
    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defers setup with a 2 ms message, so it runs on a later turn of the looper, after init
        // has returned. The three calls must stay in this order, because each one reads fields
        // that the previous one filled.
        android.os.Handler handler = new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                initData();
                initView();
                OnSetListener();
            }
        };

        handler.sendEmptyMessageDelayed(1, 2);
    }

    /**
     * Requests the overall counts and writes each one into its text view. It then builds five pie
     * slices from the same values and draws them. onResume calls it every time, so the pie is
     * rebuilt each time the screen returns.
     */
    private void loadCountResult() {
        /*读取数据*/
        String url = "http://credit-platform.example/APIIXH/APP/GetSTATIS?";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {
                try {
                    JSONObject root = new JSONObject(json);
                    JSONObject object = root.getJSONObject("data");
                    // allCount appears only in the headline text. It is not one of the slices.
                    int allCount = object.getInt("TNUM");
                    unitCount = object.getInt("NUM1");
                    manCount = object.getInt("NUM2");
                    proChiCount = object.getInt("NUM3");
                    goodCount = object.getInt("NUM4");
                    badCount = object.getInt("NUM5");

                    if (allCount + "" != "") {
                        ivAll.setText("共收录" + String.valueOf(allCount) + "条信用记录");
                    }
                    if (unitCount + "" != "") {
                        ivUnit.setText("从业单位：" + String.valueOf(unitCount) + "家");
                    }
                    if (manCount + "" != "") {
                        ivUnitMan.setText("从业人员：" + String.valueOf(manCount) + "人");
                    }
                    if (proChiCount + "" != "") {
                        ivProAchieve.setText("工程业绩：" + String.valueOf(proChiCount) + "条");
                    }
                    if (goodCount + "" != "") {
                        ivGood.setText("良好行为：" + String.valueOf(goodCount) + "条");
                    }
                    if (badCount + "" != "") {
                        ivBad.setText("不良行为：" + String.valueOf(badCount) + "条");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Built outside the try block. A parse failure still draws a pie from whatever
                // counts remain in the fields, which are zeros on the first run.
                entries = new ArrayList<>();
                // The slice order decides the colours: person count gets pieChart_01, good records
                // _02, units _03, project records _04 and bad records _05. The sixth colour, holo
                // blue, has no slice.
                entries.add(new PieEntry(manCount, "从业人员" + String.valueOf(manCount) + "人"));
                entries.add(new PieEntry(goodCount, "良好行为" + String.valueOf(goodCount) + "条"));
                entries.add(new PieEntry(unitCount, "从业单位" + String.valueOf(unitCount) + "家"));
                entries.add(new PieEntry(proChiCount, "工程业绩" + String.valueOf(proChiCount) + "条"));
                entries.add(new PieEntry(badCount, "不良行为" + String.valueOf(badCount) + "条"));

                setData(entries);
            }

            @Override
            public void onError(Call call, IOException e) {
            }

        });
    }

    /**
     * Wraps the entries in one data set with a slice gap of 3 and a selection shift of 5. It
     * formats the values as percentages in white at size 11, then makes the chart visible.
     */
    private void setData(ArrayList<PieEntry> entries) {


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pieChart_01));
        colors.add(getResources().getColor(R.color.pieChart_02));
        colors.add(getResources().getColor(R.color.pieChart_03));
        colors.add(getResources().getColor(R.color.pieChart_04));
        colors.add(getResources().getColor(R.color.pieChart_05));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // setPieChartProperty turns on setUsePercentValues, so the values reaching this formatter
        // are already shares of the total. For example, counts of 20, 30 and 50 show as 20 %, 30 %
        // and 50 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Clears any earlier highlight, because the slices have just been rebuilt with new values.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);

    }


    /**
     * Wires the toolbar fade to list scrolling and connects the adapter's load-more callback and
     * the pull-to-refresh callbacks. It needs the aAdapter and the header that initView built.
     */
    private void OnSetListener() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of the vertical scroll deltas. Scrolling up subtracts, so the sum tracks
            // the offset from the top of the list as long as this listener has seen every scroll.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy += dy;

                // Linear blend from transparent to the theme colour. With bannerHeight 400 and 100
                // px scrolled, the fraction is 0.25 and the toolbar gets a quarter of the colour.
                // Once the banner is scrolled past, the toolbar stays fully coloured.
                if (totalDy <= bannerHeight) {
                    float fraction = (float) totalDy / bannerHeight;
                    int startColor = 0x00000000;
                    int blendColor = ContextCompat.getColor(mActivity, R.color.title_theme);
                    final int color = ColorUtils.blendARGB(startColor, blendColor, fraction);
                    toolbar.setBackgroundColor(color);
                } else {
                    // A fraction of 1 gives exactly the theme colour, the same end point the
                    // branch above reaches at bannerHeight.
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(0x00000000, ContextCompat.getColor(mActivity, R.color.title_theme), 1f));
                }
            }
        });

        aAdapter.setOnLoadMoreListener(() -> {
            // Waits 2 s on the main thread before appending the next page. It then ends loading
            // once the list holds 100 items, and otherwise signals that more can be requested.
            new Handler().postDelayed(() -> {
                aAdapter.addData(addData());

                if (mItemList.size() == 100) {

                    aAdapter.loadMoreEnd();
                } else {

                    aAdapter.loadMoreComplete();
                }

            }, 2000);
        }, mRecyclerView);


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // After 2 s, empties the list, hands it back to the adapter and ends the refresh
                // animation. It also shows the toolbar again, since the pull hid it.
                new Handler().postDelayed(() -> {
                    mItemList.clear();
                    aAdapter.setNewData(mItemList);
                    refreshLayout.finishRefreshing();
                    toolbar.setVisibility(View.VISIBLE);
                }, 2000);
            }

            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {

                // Hidden for the whole pull. onPullDownReleasing and the end of onRefresh show it
                // again.
                toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {


                // Shows the toolbar for any release fraction other than exactly 1. For example,
                // 0.6 gives 0.4, which is non-zero, while exactly 1.0 keeps the toolbar hidden.
                if (Math.abs((fraction - 1)) > 0) {

                    toolbar.setVisibility(View.VISIBLE);

                } else {
                    toolbar.setVisibility(View.GONE);
                }

            }
        });

    }

    /*
     *
     * 初始化控件
     */
    private void initView() {

        // Gives datas an empty list until a province response with code 1 replaces it.
        datas = new ArrayList<>();

        // Badge on the message button: it starts at 0, is red with white text at size 8 and sits
        // top-right with an offset of 20. Drag events go to onDragStateChanged, which does
        // nothing.
        QBadgeView badgeView = new QBadgeView(getActivity());
        badgeView.bindTarget(llMessage)
                .setBadgeNumber(0)
                .setBadgeTextColor(getResources().getColor(R.color.white))
                .setBadgeTextSize(8, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgeBackgroundColor(getResources().getColor(R.color.color_red))
                .setGravityOffset(20, 0, false);
        badgeView.setOnDragStateChangedListener(this);

        // Paging is handled by the adapter's own load-more, so the refresh layout's load-more is
        // switched off.
        refreshLayout.setEnableLoadmore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        aAdapter = new InfoOpenAAdapter();
        aAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The adapter is attached before addHeaderView adds the header views to it.
        mRecyclerView.setAdapter(aAdapter);

        addHeaderView();

        // Asks the adapter to trigger load-more when one item remains before the end.
        aAdapter.setPreLoadNumber(1);

        aAdapter.setNewData(mItemList);

    }

    /**
     * 加载更多方法
     */
    private List<String> addData() {
        List<String> list = new ArrayList<>();

        return list;
    }

    /**
     * Connects the carousel to Glide. The carousel passes each entry of mImages as the path, here
     * a drawable resource id, and Glide loads it into that page's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {

        /**
         * @param context ： 上下文
         * @param path    ： 图片的路径
         * @param imageView
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            //使用 Glide 加载图片
            Glide.with(context).load(path).into(imageView);
        }

    }

    /**
     * Inflates the carousel and the four section layouts against the RecyclerView's parent without
     * attaching them, and adds them as headers. It then finds every widget the rest of the class
     * uses, so every chart, map and count field stays null until this body runs.
     */
    private void addHeaderView() {

        if (mImages != null && mImages.size() > 0) {

            //banner
            View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, (ViewGroup) mRecyclerView.getParent(), false);
            Banner banner = inflateView.findViewById(R.id.banner);

            //setImageLoader通过Glide加载图片
            banner.setImages(mImages).setImageLoader(new GlideImageLoader())
                    //setDelayTime轮播间距
                    .setDelayTime(5000)
                    .start();

            //item01
            View item01View = LayoutInflater.from(getActivity()).inflate(R.layout.inflate_queryfg_item01_layout, (ViewGroup) mRecyclerView.getParent(), false);

            //item02
            View item02View = LayoutInflater.from(getActivity()).inflate(R.layout.inflate_queryfg_item02_layout, (ViewGroup) mRecyclerView.getParent(), false);

            //item03
            View item03View = LayoutInflater.from(getActivity()).inflate(R.layout.inflate_queryfg_item03_layout, (ViewGroup) mRecyclerView.getParent(), false);

            //item04
            View item04View = LayoutInflater.from(getActivity()).inflate(R.layout.inflate_queryfg_item04_layout, (ViewGroup) mRecyclerView.getParent(), false);

            //添加头部
            aAdapter.addHeaderView(inflateView);
            // The headers appear in the order they are added: carousel, shortcuts, counts and pie,
            // bar chart, map.
            aAdapter.addHeaderView(item01View);
            aAdapter.addHeaderView(item02View);
            aAdapter.addHeaderView(item03View);
            aAdapter.addHeaderView(item04View);

            //banner高度减去标题栏和状态栏高度
            ViewGroup.LayoutParams bParams = banner.getLayoutParams();
            ViewGroup.LayoutParams tParams = toolbar.getLayoutParams();

            // Example: a banner of 250, a toolbar of 56 and a status bar of 24 give 170 px of
            // scroll for the full fade. Both layout params need fixed heights, because
            // MATCH_PARENT and WRAP_CONTENT are negative constants that would skew the result.
            bannerHeight = bParams.height - tParams.height - ImmersionBar.getStatusBarHeight(getActivity());

            //布局和成员变量联系-----------------------------------------------------------//
            // item01控件id(单位\人员\项目\评价)
            LinearLayout llCompany = item01View.findViewById(R.id.ll_item01_company);
            LinearLayout llPerson = item01View.findViewById(R.id.ll_item02_person);
            LinearLayout llProject = item01View.findViewById(R.id.ll_item03_project);
            LinearLayout llEvaluate = item01View.findViewById(R.id.ll_item04_evaluate);
            LinearLayout llRedList = item01View.findViewById(R.id.ll_item05_redList);
            LinearLayout llBlackList = item01View.findViewById(R.id.ll_item06_blackList);
            LinearLayout llAchieve = item01View.findViewById(R.id.ll_item08_achieve);
            LinearLayout llAward = item01View.findViewById(R.id.ll_item09_award);
            LinearLayout llPunish = item01View.findViewById(R.id.ll_item10_punish);
            LinearLayout llManClassSea = item01View.findViewById(R.id.ll_item12_manClassSea);
            LinearLayout llCreditPromise = item01View.findViewById(R.id.ll_item05_credit_promise);
            LinearLayout llDataAnalysis = item01View.findViewById(R.id.ll_item06_dataAnalysis);


            // item02控件id(大数据)
            ivAll = item02View.findViewById(R.id.tv_infocount_all);
            ivUnit = item02View.findViewById(R.id.tv_infocount_unit);
            ivUnitMan = item02View.findViewById(R.id.tv_infocount_unitman);
            ivProAchieve = item02View.findViewById(R.id.tv_infocount_proachieve);
            ivGood = item02View.findViewById(R.id.tv_infocount_good);
            ivBad = item02View.findViewById(R.id.tv_infocount_bad);

            pieChart = item02View.findViewById(R.id.consume_pie_chart);

            // item03控件id(比对)
            horizontalBarChart = item03View.findViewById(R.id.hbc_chart);

            // item04控件id(信用地图)
            province_listview = item04View.findViewById(R.id.province_listview);
            //去掉滑动到ListView头部或者丁部后的蒙版
            province_listview.setOverScrollMode(View.OVER_SCROLL_NEVER);

            mapview = item04View.findViewById(R.id.view);

            colorView = item04View.findViewById(R.id.colorView);

            spChoiceOrg = item04View.findViewById(R.id.spniner_mapView_choice_otherOrg);

            tvProvince = item04View.findViewById(R.id.tv_chinaMap_province);
            tvAAA = item04View.findViewById(R.id.tv_chinaMap_AAA);
            tvAA = item04View.findViewById(R.id.tv_chinaMap_AA);
            tvA = item04View.findViewById(R.id.tv_chinaMap_A);
            tvOther = item04View.findViewById(R.id.tv_chinaMap_other);

            radioGroup = item04View.findViewById(R.id.rg_info_item04);
            RadioButton rb_info_item04_01 = radioGroup.findViewById(R.id.rb_info_item04_01);
            RadioButton rb_info_item04_02 = radioGroup.findViewById(R.id.rb_info_item04_02);
            RadioButton rb_info_item04_03 = radioGroup.findViewById(R.id.rb_info_item04_03);
            RadioButton rb_info_item04_04 = radioGroup.findViewById(R.id.rb_info_item04_04);
            // Labels the four year buttons with the last four years, newest first.
            // onCheckedChanged sets year to the same values, so each label matches the year it
            // queries.
            rb_info_item04_01.setText(DateUtil.getYear() - 1 + "");
            rb_info_item04_02.setText(DateUtil.getYear() - 2 + "");
            rb_info_item04_03.setText(DateUtil.getYear() - 3 + "");
            rb_info_item04_04.setText(DateUtil.getYear() - 4 + "");

            // Android also reports the spinner's initial selection once the spinner is laid out,
            // so the first entry gets queried without a tap.
            spChoiceOrg.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, choiceOrg));
            spChoiceOrg.setOnItemSelectedListener(this);

            radioGroup.setOnCheckedChangeListener(this);

            // setColorView builds the legend map and initMap builds the map model. Both must come
            // before changeMapColors, which recolours myMap with the scheme chosen by
            // currentColor.
            setColorView();

            initMap();

            //设置地图颜色
            ColorChangeUtil.changeMapColors(myMap, ColorChangeUtil.nameStrings[currentColor]);
            //刷新
            mapview.chingeMapColors();
            //设置省份列表适配器
            setListAdapter();

            // A tapped name that contains the region character loses its last character before the
            // grade request. For example, a four-character name becomes three characters. Other
            // names are sent unchanged.
            mapview.setOnChoseProvince(provinceName -> {
                //截取区域名称
                if (provinceName.contains("区")) {
                    strProvinceName = provinceName.substring(0, provinceName.length() - 1);
                } else {
                    strProvinceName = provinceName;
                }

                LoadCreditOfprovinceResult(strProvinceName);
            });


            //------------------------------------------------------------//
            //监听
            //数据分析
            llDataAnalysis.setOnClickListener(this);

            //诚信承诺专栏
            llCreditPromise.setOnClickListener(this);


            //单位信息
            llCompany.setOnClickListener(this);
            //人员信息
            llPerson.setOnClickListener(this);
            //项目业绩
            llProject.setOnClickListener(this);
            //评价信息
            llEvaluate.setOnClickListener(this);
            //红名单
            llRedList.setOnClickListener(this);
            //黑名单
            llBlackList.setOnClickListener(this);
            //成果信息
            llAchieve.setOnClickListener(this);
            //表彰信息
            llAward.setOnClickListener(this);
            //惩戒信息
            llPunish.setOnClickListener(this);
            //从业人员库
            llManClassSea.setOnClickListener(this);
            //不良行为
            ivBad.setOnClickListener(this);

            //搜索
            llSearch.setOnClickListener(this);
            llMessage.setOnClickListener(this);

            // Styles the pie chart only after pieChart has been found above.
            setPieChartProperty();
        }
    }

    //饼状图
    private void setPieChartProperty() {

        // Slices show as shares of the total, and setData's PercentFormatter adds the percent
        // sign.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        pieChart.setDescriptionTextSize(25);
        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.setCenterTextSize(24f);
        //是设置中心是否空心
        pieChart.setDrawHoleEnabled(false);
        // The hole is switched off just above, so this colour, the hole radius and the
        // transparent-circle settings take effect only if the hole is turned back on.
        pieChart.setHoleColor(Color.WHITE);
        //中心空心的半径
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setRotationEnabled(true);
        pieChart.setRotationAngle(10);

        pieChart.setHighlightPerTapEnabled(true);

        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(16f);
        pieChart.animateY(3400, Easing.EasingOption.EaseInQuad);

    }

    private void setColorView() {
        //设置色标中对应的颜色
        colorView_hashmap = new HashMap<>();
        for (int i = 0; i < ColorChangeUtil.nameStrings.length; i++) {
            // colorStrings[i] and textStrings[i] are parallel comma-separated lists: the j-th
            // colour pairs with the j-th text, so textStrings[i] needs at least as many items as
            // colorStrings[i]. Each colour must be in a format that Color.parseColor accepts, or
            // it throws IllegalArgumentException.
            String[] strs = ColorChangeUtil.colorStrings[i].split(",");
            String[] provinceName = ColorChangeUtil.textStrings[i].split(",");
            List<MycolorArea> list = new ArrayList<>();
            for (int j = 0; j < strs.length; j++) {
                MycolorArea area = new MycolorArea();
                area.setColor(Color.parseColor(strs[j]));
                area.setText(provinceName[j]);
                list.add(area);
            }
            colorView_hashmap.put(ColorChangeUtil.nameStrings[i], list);
        }
        // The legend shows the scheme at index currentColor, the same one changeMapColors applies
        // to the map.
        colorView.setList(colorView_hashmap.get(ColorChangeUtil.nameStrings[currentColor]));
    }

    /**
     * Loads the province shapes from SvgUtil into myMap, which addHeaderView then recolours and
     * redraws through the map view.
     */
    private void initMap() {
        SvgUtil svgUtil = new SvgUtil(getActivity());
        myMap = svgUtil.getProvinces();

        mapview.setEnabled(false);
        mapview.setMap(myMap);
    }

    private void setListAdapter() {

        list = new ArrayList<>();
        // Copies all but the last three entries of ColorChangeUtil.province_datas. With 37
        // entries, the list would hold 34.
        for (int i = 0; i < ColorChangeUtil.province_datas.length - 3; i++) {
            list.add(ColorChangeUtil.province_datas[i]);
        }
        adapter = new provinceAdapter(getActivity(), list);

        dataBeans = new ArrayList<>();

        // The ListView shows ProvinceAnotherAdapter over the empty dataBeans. The provinceAdapter
        // built above over list is only kept in a field.
        provinceAnotherAdapter = new ProvinceAnotherAdapter(getActivity(), dataBeans);
        province_listview.setAdapter(provinceAnotherAdapter);

    }

    /*设置ImmersionBar标题栏参数*/
    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Before returning true, it applies a status bar setup that turns off colour transform and
     * keyboard handling.
     */
    @Override
    public boolean immersionBarEnabled() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        return true;
    }

    /*
     *
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Routes each shortcut by its view id to the screen it opens. The bad-record count text
        // opens the misconduct search, and any other id does nothing.
        switch (view.getId()) {
            //搜索
            case R.id.ll_infoOpenA_search:
                openActivity(SearchPageActivity.class);
                break;
            //消息通知
            case R.id.ll_infoOpenA_message:
                openActivity(MessagePageActivity.class);
                break;
            case R.id.ll_item01_company:
                openActivity(SearchCompanyActivity.class);
                break;
            case R.id.ll_item02_person:
                openActivity(ManSearchActivity.class);
                break;
            case R.id.ll_item03_project:
                openActivity(ProjectSearchActivity.class);
                break;
            case R.id.ll_item04_evaluate:
                openActivity(EvaluateSearchActivity.class);
                break;
            case R.id.ll_item05_redList:
                openActivity(RedListActivity.class);
                break;
            case R.id.ll_item06_blackList:
                openActivity(BlackListActivity.class);
                break;
            case R.id.ll_item08_achieve:
                openActivity(AchieveSearchActivity.class);
                break;
            case R.id.ll_item09_award:
                openActivity(AwardActivity.class);
                break;
            case R.id.ll_item10_punish:
                openActivity(PunishActivity.class);
                break;
            case R.id.ll_item12_manClassSea:
                openActivity(ManClassSearchOfBasicActivity.class);
                break;
            case R.id.ll_item05_credit_promise:
                openActivity(CreditPromiseActivity.class);
                break;
            case R.id.ll_item06_dataAnalysis:
                openActivity(DataAnalysisActivity.class);
                break;
            case R.id.tv_infocount_bad:
                openActivity(MisconductSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the organisation spinner is handled. The picked entry string is sent as the name,
        // with whatever year is current.
        switch (parent.getId()) {
            case R.id.spniner_mapView_choice_otherOrg:
                LoadCreditOfprovinceResult(choiceOrg[position]);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The previous year, as on the first radio button, is used until a radio button is checked;
     * map taps and spinner picks before then query that year.
     */
    String year = "" + (DateUtil.getYear() - 1);
    /**
     * Result code of the latest grade request. Only a code of 1 updates the map's text views.
     */
    int code1;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets year to match its button label, then repeats the request for the name
        // stored under pName. The last successful response with a non-empty name stored that
        // value.
        switch (checkedId) {
            case R.id.rb_info_item04_01:
                year = "" + (DateUtil.getYear() - 1);
                LoadCreditOfprovinceResult(SharedPreferencesHelper.getPrefString(getActivity(), "pName", ""));
                break;
            case R.id.rb_info_item04_02:
                year = "" + (DateUtil.getYear() - 2);
                LoadCreditOfprovinceResult(SharedPreferencesHelper.getPrefString(getActivity(), "pName", ""));
                break;
            case R.id.rb_info_item04_03:
                year = "" + (DateUtil.getYear() - 3);
                LoadCreditOfprovinceResult(SharedPreferencesHelper.getPrefString(getActivity(), "pName", ""));
                break;
            case R.id.rb_info_item04_04:
                year = "" + (DateUtil.getYear() - 4);
                LoadCreditOfprovinceResult(SharedPreferencesHelper.getPrefString(getActivity(), "pName", ""));
                break;
        }
    }

    /**
     * Requests the grade counts for one name and the year held in the field. Any code other than 1
     * leaves the previous counts on screen. Both values are put into the query exactly as they
     * are.
     */
    private void LoadCreditOfprovinceResult(String choiceOrg) {

        String url = "http://credit-platform.example/APIIXH/APP/STATIS_JUDGEByPNAME?PNAME=" + choiceOrg + "&TYEAR=" + year + "&KEY=";

        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                code1 = jsonObject.getInt("code");
                if (code1 == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String pName = data.getString("PNAME");
                    // The AAA count and the stored name change only for a non-empty name. AA, A
                    // and the other count are written in every case, so an empty name keeps the
                    // previous AAA figure.
                    if (!pName.isEmpty()) {
                        tvAAA.setText(String.valueOf(data.getInt("AAA")));
                        SharedPreferencesHelper.setPrefString(getActivity(), "pName", pName);
                    }
                    tvProvince.setText(pName);
                    tvAA.setText(String.valueOf(data.getInt("AA")));
                    tvA.setText(String.valueOf(data.getInt("A")));
                    // The other count adds two grades together: BBB 3 and CCC 2 show as 5.
                    tvOther.setText(String.valueOf(data.getInt("BBB") + data.getInt("CCC")));
                }

            }

            @Override
            public void onError(Call call, IOException e) {

            }

        });
    }

    /**
     * ButterKnife binds this to the scan icon. The tap goes through the permission check before
     * any scan starts.
     */
    @OnClick(R.id.iv_scanTwo)
    public void OnQrCode() {
        MyPermission();
    }

    /*
     *
     * 权限控制
     */
    private void MyPermission() {
        //6.0方法权限检测
        //判断系统版本是否是6.0及以上
        if (Build.VERSION.SDK_INT >= 23) {
            //检测相关权限是否开启，没开启获取相关权限
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the camera and overlay permissions together under request code 100. The
                // toast shows at once, before the user answers. Scanning then starts from
                // onRequestPermissionsResult if the camera permission was granted.
                requestPermissions(new String[]
                        {Manifest.permission.CAMERA,
                                Manifest.permission.SYSTEM_ALERT_WINDOW
                        }, 100);
                ToastUtils.makeToast("请到设置去开启应用照相权限");
            } else {
                scanQrCode();
            }
        } else {
            //低于6.0直接调用扫码方法
            scanQrCode();
        }
    }

    /*
     *
     * 开始扫描二维码
     */
    private void scanQrCode() {
        // Launches the scanner with request code 101, which onActivityResult matches.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Looks only at the first result, which belongs to the camera since it is first in the
        // request. requestCode is not compared.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //接受权限开启扫描
            scanQrCode();
        }
    }

    //获取回调数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent is ignored. Otherwise its extras, which hold the scan under
        // qr_scan_result, are forwarded whole to the login screen.
        if (requestCode == 101) {
            if (data != null) {
                //获得扫描结果bundle
                Bundle bundle = data.getExtras();

                bundle.getString("qr_scan_result");
                //扫描二维码后跳转到登录页面
                openActivity(QrcodeLoginActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the counts again on every resume, so the figures and the pie are rebuilt from a
        // fresh response each time the screen returns.
        loadCountResult();
    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return true;
    }

    @Override
    protected void onVisibleToUser() {
    }

    @Override
    protected void onInvisibleToUser() {
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {
    }

    @Override
    protected int getLayRes() {
        // The layout supplies the toolbar, search, message, refresh and list views bound above by
        // ButterKnife.
        return R.layout.fragment_info_open_afragment;
    }

    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

    }

    /**
     * Left empty, so a tap on a bar only highlights it.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
