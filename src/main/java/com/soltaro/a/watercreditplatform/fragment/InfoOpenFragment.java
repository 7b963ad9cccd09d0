/*
 * Builds the home screen of a credit-information app: a list whose only content is a banner plus
 * four inflated header layouts holding shortcut buttons, a pie chart of overall record counts, a
 * horizontal bar chart of per-province totals, and a clickable China map with a per-province
 * credit-grade panel. init runs initdata, which starts the per-province request and creates the
 * Handler, and then initView, which binds every header view and sets up the charts and map. The
 * per-province response is parsed into datas and posted to the Handler, which draws the bar chart
 * only when the response code is 1. Each onResume re-fetches the overall counts for the pie chart,
 * while map taps and the organisation spinner fetch one province's grade counts for the stored
 * year.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aiceking.chinamap.model.ChinaMapModel;
import com.aiceking.chinamap.model.MycolorArea;
import com.aiceking.chinamap.util.SvgUtil;
import com.aiceking.chinamap.view.ChinaMapView;
import com.aiceking.chinamap.view.ColorView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.AchieveSearchActivity;
import com.soltaro.a.watercreditplatform.activity.AwardActivity;
import com.soltaro.a.watercreditplatform.activity.BlackListActivity;
import com.soltaro.a.watercreditplatform.activity.EvaluateSearchActivity;
import com.soltaro.a.watercreditplatform.activity.ManClassSearchOfBasicActivity;
import com.soltaro.a.watercreditplatform.activity.ManSearchActivity;
import com.soltaro.a.watercreditplatform.activity.MessagePageActivity;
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
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.bean.AllProvinceDataBean;
import com.soltaro.a.watercreditplatform.bean.EachProvinceEvaluateBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyBanner;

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
 * Acts as its own listener for shortcut clicks, badge drags, bar-chart selection and both map
 * spinners, so the shared callbacks below must tell their sources apart by view id or parent.
 */
public class InfoOpenFragment extends LazyLoadingFragment implements View.OnClickListener, Badge.OnDragStateChangedListener, OnChartValueSelectedListener, AdapterView.OnItemSelectedListener {

    /**
     * Host list: the banner and four header layouts are added to it in initView, and its adapter
     * holds no items, so all visible content comes from the headers.
     */
    @BindView(R.id.infoOpen_listView)
    ListView listView;
    @BindView(R.id.ll_toolbar_qrcode)
    LinearLayout llQrCode;
    @BindView(R.id.ll_infoOpen_search)
    LinearLayout llSearch;
    /**
     * Carries the message badge and opens the message page through onClick.
     */
    @BindView(R.id.ll_infoOpen_message)
    LinearLayout llMessage;
    PieChart pieChart;
    /**
     * Pie slices, rebuilt in each loadCountResult success callback, always five entries in a fixed
     * order.
     */
    private ArrayList<PieEntry> entries;
    /**
     * Year spinner items: the four years before the current one, newest first; with
     * DateUtil.getYear() returning Y the items are Y-1, Y-2, Y-3, Y-4, so index 0 matches the
     * default of year.
     */
    private String[] choiceYears = new String[]{
            (DateUtil.getYear() - 1) + "",
            (DateUtil.getYear() - 2) + "",
            (DateUtil.getYear() - 3) + "",
            (DateUtil.getYear() - 4) + ""
    };
    private Spinner spChoiceOrg;
    /**
     * Items of the organisation spinner, loaded from R.array.mapView_otherOrg in initdata;
     * onItemSelected passes the chosen item straight to LoadCreditOfprovinceResult as the province
     * name.
     */
    private String[] choiceOrg;
    private ColorView colorView;
    private TextView tvProvince;
    private TextView tvAAA;
    private TextView tvAA;
    private TextView tvA;
    private TextView tvOther;
    /**
     * Index into ColorChangeUtil.nameStrings that picks the map color scheme; it stays 0 in this
     * class, so the first scheme colors both the legend and the map.
     */
    private int currentColor = 0;
    private provinceAdapter adapter;
    ArrayAdapter arrayAdapter;
    ProvinceAnotherAdapter provinceAnotherAdapter;
    private ListView province_listview;
    private ChinaMapModel myMap;
    /**
     * Legend entries keyed by scheme name, built once by setColorView.
     */
    private HashMap<String, List<MycolorArea>> colorView_hashmap;
    private List<String> list;
    private int[] resIds;
    /**
     * Result code of the per-province request; it is also sent as the Handler message's what, so 1
     * means datas was replaced.
     */
    private int code = 0;
    /**
     * Result code of the latest single-province query; the grade panel is filled only when it is
     * 1.
     */
    int code1;
    private String strProvinceName;
    private Handler handler;
    /**
     * Per-province totals behind the bar chart; initView sets it to an empty list and a code-1
     * response replaces it. Bar positions, axis labels and the label count all index into it.
     */
    List<AllProvinceDataBean.DataBean> datas;
    private HorizontalBarChart horizontalBarChart;
    private XAxis xAxis;
    private YAxis yAxis;
    /**
     * Backing list of province_listview's adapter, created empty by setListAdapter.
     */
    private List<EachProvinceEvaluateBean.DataBean> dataBeans;
    private Spinner spChoiceYear;
    /**
     * Overall counts from loadCountResult; they start at 0, a field keeps its old value when
     * parsing stops before it, and they feed both the text lines and the pie slices.
     */
    private int unitCount, manCount, badCount, goodCount, proChiCount;
    /**
     * Text lines in the second header that loadCountResult fills with the counts.
     */
    private TextView ivAll, ivUnit, ivUnitMan, ivProAchieve, ivGood, ivBad;
    private ChinaMapView mapview;
    /**
     * This is the TYEAR sent with each province credit query. onItemSelected sets it from the
     * year spinner.
     */
    String year = "" + (DateUtil.getYear() - 1);//选取的年份，默认为上一年，即年份选择器的第一项
    private int j;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_info_open;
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

    /**
     * Order matters: initdata loads choiceOrg, which initView hands to the organisation spinner,
     * and creates the Handler that the per-province callback posts to.
     */
    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initdata();

        initView(inflater);

    }

    private void initdata() {
        choiceOrg = getResources().getStringArray(R.array.mapView_otherOrg);
        // Starts the per-province request; its callback posts to handler, which codeHint assigns
        // on the next line.
        loadPrinceResult();
        codeHint();
    }

    //请求某省信用分析的结果
    private void LoadCreditOfprovinceResult(String provinceName) {
        // The province name and the current value of year are appended as PNAME and TYEAR, so
        // changing the year spinner affects only the next query.
        String url = "http://credit.example/APIIXH/APP/STATIS_JUDGEByPNAME?PNAME=" + provinceName + "&TYEAR=" + year;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                code1 = jsonObject.getInt("code");
                // Any other code leaves the panel showing the previous province's numbers.
                if (code1 == 1) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    String sProName = object.getString("PNAME");
                    // When PNAME comes back empty, the AAA count and the saved pName preference
                    // keep their old values, while the name and the other counts are still
                    // overwritten.
                    if (!sProName.isEmpty()) {
                        tvAAA.setText(String.valueOf(object.getInt("AAA")));
                        SharedPreferencesHelper.setPrefString(getActivity(), "pName", sProName);
                    }
                    tvProvince.setText(sProName);
                    tvAA.setText(String.valueOf(object.getInt("AA")));
                    tvA.setText(String.valueOf(object.getInt("A")));
                    // The last field lumps the two lowest grades together: BBB 3 and CCC 2 show as
                    // 5.
                    tvOther.setText(String.valueOf(object.getInt("BBB") + object.getInt("CCC")));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        });
    }

    private void initView(LayoutInflater inflater) {
        datas = new ArrayList<>();

        /** 添加徽章 */
        Badge messageBadge = new QBadgeView(getActivity()).bindTarget(llMessage).setBadgeNumber(3)
                .setBadgeTextColor(getResources().getColor(R.color.white)).setBadgeTextSize(8, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeBackgroundColor(getResources().getColor(R.color.color_red))
                .setGravityOffset(20, 0, false);
        // The badge number is fixed at 3 and sits at the top end of the message button, offset 20
        // horizontally; its drag callback onDragStateChanged does nothing.
        messageBadge.setOnDragStateChangedListener(this);
        /**
         * 本地banner素材图片
         */
        resIds = new int[]{R.drawable.banner_6, R.drawable.banner_7, R.drawable.banner_8, R.drawable.banner_9, R.drawable.banner_10};

        // An adapter with no items: the ListView shows only its headers, yet setAdapter is still
        // needed for the headers to be displayed.
        arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.activity_list_item);

        MyBanner myBanner = new MyBanner(getActivity(), resIds);
        // Inflated with listView as parent but not attached, so each view gets layout params that
        // fit a list child before being added as a header.
        View item01LayoutView = inflater.inflate(R.layout.inflate_queryfg_item01_layout, listView, false);
        View item02LayoutView = inflater.inflate(R.layout.inflate_queryfg_item02_layout, listView, false);
        View item03LayoutView = inflater.inflate(R.layout.inflate_queryfg_item03_layout, listView, false);
        View item04LayoutView = inflater.inflate(R.layout.inflate_queryfg_item04_layout, listView, false);

        // Headers are added before setAdapter, which older platform versions require, and appear
        // in this order: banner, shortcuts, counts with pie chart, bar chart, map.
        listView.addHeaderView(myBanner);
        listView.addHeaderView(item01LayoutView);
        listView.addHeaderView(item02LayoutView);
        listView.addHeaderView(item03LayoutView);
        listView.addHeaderView(item04LayoutView);
        listView.setAdapter(arrayAdapter);

        /**item01的功能模块*/
        LinearLayout ll01Company = item01LayoutView.findViewById(R.id.ll_item01_company);
        LinearLayout ll02Person = item01LayoutView.findViewById(R.id.ll_item02_person);
        LinearLayout ll03Project = item01LayoutView.findViewById(R.id.ll_item03_project);
        LinearLayout ll04Evaluat = item01LayoutView.findViewById(R.id.ll_item04_evaluate);
        LinearLayout ll05RedList = item01LayoutView.findViewById(R.id.ll_item05_redList);
        LinearLayout ll06BlackList = item01LayoutView.findViewById(R.id.ll_item06_blackList);
        LinearLayout ll08Achieve = item01LayoutView.findViewById(R.id.ll_item08_achieve);
        LinearLayout ll09Award = item01LayoutView.findViewById(R.id.ll_item09_award);
        LinearLayout ll10Punish = item01LayoutView.findViewById(R.id.ll_item10_punish);
        LinearLayout ll12ManClassSea = item01LayoutView.findViewById(R.id.ll_item12_manClassSea);
        LinearLayout llCreditPromise = item01LayoutView.findViewById(R.id.ll_item05_credit_promise);
        /**说明*/
        ivAll = item02LayoutView.findViewById(R.id.tv_infocount_all);
        ivUnit = item02LayoutView.findViewById(R.id.tv_infocount_unit);
        ivUnitMan = item02LayoutView.findViewById(R.id.tv_infocount_unitman);
        ivProAchieve = item02LayoutView.findViewById(R.id.tv_infocount_proachieve);
        ivGood = item02LayoutView.findViewById(R.id.tv_infocount_good);
        ivBad = item02LayoutView.findViewById(R.id.tv_infocount_bad);
        /**饼形图*/
        pieChart = item02LayoutView.findViewById(R.id.consume_pie_chart);
        /**横线柱形图*/
        horizontalBarChart = item03LayoutView.findViewById(R.id.hbc_chart);

        /**中国地图*/
        mapview = item04LayoutView.findViewById(R.id.view);
        colorView = item04LayoutView.findViewById(R.id.colorView);
        spChoiceOrg = item04LayoutView.findViewById(R.id.spniner_mapView_choice_otherOrg);
        spChoiceYear = item04LayoutView.findViewById(R.id.spniner_mapView_choice_year);
        spChoiceYear.setVisibility(View.VISIBLE);
        province_listview = item04LayoutView.findViewById(R.id.province_listview);
        tvProvince = item04LayoutView.findViewById(R.id.tv_chinaMap_province);
        tvAAA = item04LayoutView.findViewById(R.id.tv_chinaMap_AAA);
        tvAA = item04LayoutView.findViewById(R.id.tv_chinaMap_AA);
        tvA = item04LayoutView.findViewById(R.id.tv_chinaMap_A);
        tvOther = item04LayoutView.findViewById(R.id.tv_chinaMap_other);

        /**年份选择器和查看机构下拉框的适配器*/
        spChoiceYear.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, choiceYears));
        // Both spinners share this fragment as listener, so onItemSelected checks which parent
        // fired.
        spChoiceYear.setOnItemSelectedListener(this);
        spChoiceOrg.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, choiceOrg));
        spChoiceOrg.setOnItemSelectedListener(this);

        setColorView();

        // initMap must run first because it assigns the myMap that changeMapColors receives; the
        // first scheme name is used since currentColor is 0.
        initMap();
        ColorChangeUtil.changeMapColors(myMap, ColorChangeUtil.nameStrings[currentColor]);
        mapview.chingeMapColors();
        setListAdapter();
        // Tapped names that contain 区 lose their last character before the query, so a
        // seven-character name ending in 区 is sent as its first six characters; the test is
        // contains, so the last character is dropped even when 区 sits elsewhere in the name.
        mapview.setOnChoseProvince((String p) -> {
            if (p.contains("区")) {
                strProvinceName = p.substring(0, p.length() - 1);//有的省有区，但地图显示的没有“区”
            } else
                strProvinceName = p;
            LoadCreditOfprovinceResult(strProvinceName);
        });

        // Every shortcut, search and message button routes to onClick, which picks the target
        // activity by view id.
        llCreditPromise.setOnClickListener(this);
        ll01Company.setOnClickListener(this);
        ll02Person.setOnClickListener(this);
        ll03Project.setOnClickListener(this);
        ll04Evaluat.setOnClickListener(this);
        ll05RedList.setOnClickListener(this);
        ll06BlackList.setOnClickListener(this);
        ll08Achieve.setOnClickListener(this);
        ll09Award.setOnClickListener(this);
        ll10Punish.setOnClickListener(this);
        ll12ManClassSea.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        // Pie styling is set up now, but its data arrives only from loadCountResult in onResume.
        setPieChartProperty();

    }


    /**
     * 设置地图的颜色
     */
    private void setColorView() {
        // Builds one legend list per scheme: colorStrings[i] and textStrings[i] are comma lists
        // paired by position, so "#FF0000,#00FF00" with "high,low" gives two areas, red with high
        // and green with low; textStrings[i] needs at least as many items as colorStrings[i], and
        // Color.parseColor throws IllegalArgumentException on an unknown color.
        colorView_hashmap = new HashMap<>();
        for (int i = 0; i < ColorChangeUtil.nameStrings.length; i++) {
            String[] colors = ColorChangeUtil.colorStrings[i].split(",");
            String[] texts = ColorChangeUtil.textStrings[i].split(",");
            List<MycolorArea> list = new ArrayList<MycolorArea>();
            for (int j = 0; j < colors.length; j++) {
                MycolorArea myc = new MycolorArea();
                int color = Color.parseColor(colors[j]);
                myc.setColor(color);
                myc.setText(texts[j]);
                list.add(myc);
            }
            colorView_hashmap.put(ColorChangeUtil.nameStrings[i], list);
        }
        // Only the current scheme's list goes to the legend view; the map is colored with the same
        // scheme name in initView.
        colorView.setList(colorView_hashmap.get(ColorChangeUtil.nameStrings[currentColor]));
    }

    private void initMap() {
        // Gets the province model from SvgUtil and hands it to the map view; myMap is kept for the
        // recolor in initView.
        SvgUtil sv = new SvgUtil(getActivity());
        myMap = sv.getProvinces();
        mapview.setMap(myMap);

    }

    private void setListAdapter() {
        list = new ArrayList<String>();
        // The last three entries of province_datas are left out: an array of n names yields the
        // first n-3.
        for (int i = 0; i < ColorChangeUtil.province_datas.length - 3; i++) {
            list.add(ColorChangeUtil.province_datas[i]);
        }
        adapter = new provinceAdapter(getActivity(), list);
        dataBeans = new ArrayList<>();
        provinceAnotherAdapter = new ProvinceAnotherAdapter(getActivity(), dataBeans);
        province_listview.setAdapter(provinceAnotherAdapter);
    }

    /**
     * Runs from the Handler only after a code-1 per-province response, so datas holds the parsed
     * list when the axis and bars are built.
     */
    private void setHorizontalBarChart() {
        horizontalBarChart.setOnChartValueSelectedListener(this);
        horizontalBarChart.setDescription("");
//设置setDrawBar是否有阴影
        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setDrawValueAboveBar(true);
        horizontalBarChart.setEnabled(false);

        horizontalBarChart.setScaleEnabled(true);
        horizontalBarChart.setScrollbarFadingEnabled(true);

        // Value labels over bars are suppressed once more than 100 entries are visible.
        horizontalBarChart.setMaxVisibleValueCount(100);

        // scaling can now only be done on x- and y-axis separately
        horizontalBarChart.setPinchZoom(false);
        horizontalBarChart.setDrawGridBackground(false);
        xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinValue(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelRotationAngle(1f);
        // One label per province so every bar can show its name.
        xAxis.setLabelCount(datas.size());
        // Maps an axis value to a province name by its integer part: a bar at 2.3 truncates to 2
        // and shows datas.get(2).getPNAME(); the modulo wraps values past the end back into range,
        // so 7 with 5 provinces shows index 2.
        xAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                /** 设置横坐标显示的省会名称*/
                return datas.get(((int) value) % datas.size()).getPNAME();
            }

            @Override
            public int getDecimalDigits() {
                return datas.size();
            }
        });
        yAxis = horizontalBarChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(true);
        // Both value axes start at 0 so bar lengths stay proportional to the totals.
        yAxis.setAxisMinValue(0f);
        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinValue(0f);

        horizontalBarChart.setFitBars(true);
        horizontalBarChart.animateY(2500);
        // Data is attached between axis setup and legend setup; invalidate at the end triggers the
        // draw.
        setDataOfHorizontalChart();
        Legend mLegend = horizontalBarChart.getLegend();
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setFormSize(8);
        mLegend.setXEntrySpace(4);
        horizontalBarChart.setFitBars(true);
        horizontalBarChart.invalidate();

    }

    private void setDataOfHorizontalChart() {
        ArrayList<IBarDataSet> sets = new ArrayList<>();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Each bar sits 0.30 past its index, so province 0 is at 0.3 and province 4 at 4.3,
            // and the axis formatter truncates back to the index.
            float val = i * 1f + 0.30f;
            // Bar length is the province's TNUM total.
            entries.add(new BarEntry(val, datas.get(i).getTNUM()));
        }
        // The four colors set below repeat across bars in order, so the fifth province reuses the
        // first color.
        BarDataSet set1 = new BarDataSet(entries, "beijing");
//设置每种颜色
        set1.setColors(new int[]{
                Color.rgb(104, 202, 37),
                Color.rgb(192, 32, 32),
                Color.rgb(34, 129, 197),
                Color.rgb(175, 175, 175)
        });

        BarData data = new BarData(set1);
        horizontalBarChart.animateY(1000);
        horizontalBarChart.setData(data);


    }

    private void setPieChartProperty() {
        pieChart.setUsePercentValues(true);//pieChart是否以百分比显示
        pieChart.setDescription("");
        pieChart.setDescriptionTextSize(25);//描述字体大小
        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.setCenterTextSize(24f);

        // With the hole off, the hole and transparent-circle settings below have no visible
        // effect.
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleColor(Color.BLACK);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setTransparentCircleRadius(60f);

        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setRotationAngle(10);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // Slice labels are off; the legend on the right lists each entry's label, such as the
        // count text built in loadCountResult.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(16f);
        // The first draw animates over 3.4 seconds with a quadratic ease-in.
        pieChart.animateY(3400, Easing.EasingOption.EaseInQuad);

    }

    private void setData(ArrayList<PieEntry> yVals) {
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors are applied by index, so the five slices use the first five and the holo blue
        // would only apply to a sixth entry.
        colors.add(this.getResources().getColor(R.color.pieChart_01));
        colors.add(this.getResources().getColor(R.color.pieChart_02));
        colors.add(this.getResources().getColor(R.color.pieChart_03));
        colors.add(this.getResources().getColor(R.color.pieChart_04));
        colors.add(this.getResources().getColor(R.color.pieChart_05));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        // With setUsePercentValues on, each slice shows its share: counts 30, 10, 40, 15 and 5
        // render as 30.0 %, 10.0 %, 40.0 %, 15.0 % and 5.0 %.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are re-fetched on every resume, so returning from a detail screen refreshes the
        // text lines and the pie.
        loadCountResult();

    }

    /**
     * 加载统计结果
     */
    private void loadCountResult() {
        // The statistics endpoint is called with no parameters.
        String url = "http://credit.example/APIIXH/APP/GetSTATIS?";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {

            @Override
            public void onSuccess(Call call, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getJSONObject and getInt throw if a key is missing, which jumps to the catch
                    // and skips the remaining counts.
                    JSONObject objectData = object.getJSONObject("data");
                    int storeCount = objectData.getInt("TNUM");
                    unitCount = objectData.getInt("NUM1");
                    manCount = objectData.getInt("NUM2");
                    proChiCount = objectData.getInt("NUM3");
                    goodCount = objectData.getInt("NUM4");
                    badCount = objectData.getInt("NUM5");


                    if ("" + storeCount != "") {
                        ivAll.setText("共收录" + String.valueOf(storeCount) + "条信用记录");
                    }
                    if ("" + unitCount != "") {
                        ivUnit.setText("从业单位：" + String.valueOf(unitCount) + "家");
                    }
                    if ("" + manCount != "") {
                        ivUnitMan.setText("从业人员：" + String.valueOf(manCount) + "人");
                    }
                    if ("" + proChiCount != "") {
                        ivProAchieve.setText("工程业绩：" + String.valueOf(proChiCount) + "条");
                    }
                    if ("" + goodCount != "") {
                        ivGood.setText("良好行为：" + String.valueOf(goodCount) + "条");
                    }
                    if ("" + badCount != "") {
                        ivBad.setText("不良行为：" + String.valueOf(badCount) + "条");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Built outside the try, so a parse failure still redraws the pie from whatever
                // the count fields hold, zeros on the first call. Slice order is persons, good,
                // units, achievements, bad, matching the first five colors in setData.
                entries = new ArrayList<PieEntry>();
                entries.add(new PieEntry(manCount, "从业人员" + manCount + "人"));
                entries.add(new PieEntry(goodCount, "良好行为" + goodCount + "条"));
                entries.add(new PieEntry(unitCount, "从业单位" + unitCount + "家"));
                entries.add(new PieEntry(proChiCount, "工程业绩" + proChiCount + "条"));
                entries.add(new PieEntry(badCount, "不良行为" + badCount + "条"));
                setData(entries);
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        });
    }

    /**
     * 加载各省统计数据，成功后通知绘制柱状图
     */
    private void loadPrinceResult() {
        // Request for every province's totals; the result reaches the chart through handler, not
        // by drawing in the callback.
        String url = "http://credit.example/APIIXH/APP/GetSTATIS_PNAME?";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.getInt("code");
                    if (code == 1) {
                        // Gson maps the whole response into AllProvinceDataBean and its data list
                        // replaces datas.
                        AllProvinceDataBean bean = new Gson().fromJson(response, AllProvinceDataBean.class);
                        datas = bean.getData();
                        LogUtils.logV("TAG+Data+gson", datas.toString());
                    }
                    // Sent whatever the code, but only what == 1 draws the chart; a JSON error
                    // skips the message entirely.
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

    private void codeHint() {
        // Created with no Looper argument, so it binds to the Looper of the thread that calls
        // codeHint, and setHorizontalBarChart runs there whatever thread the callback uses.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    setHorizontalBarChart();
                }
            }
        };
    }

    /**
     * ButterKnife binds this to the toolbar QR button; scanning starts only after the camera
     * permission check.
     */
    @OnClick(R.id.ll_toolbar_qrcode)
    public void OnQrCode() {
        MyPermission();

    }

    /**
     * 适配动态权限
     */
    private void MyPermission() {
        // Below API 23 permissions are granted at install time, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100; the toast appears as soon as the request is made, before the
                // user answers.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                ToastUtils.makeToast("请到设置去开启应用照相权限");
            } else {
                scanQrCode();
            }
        } else {
            scanQrCode();
        }
    }

    private void scanQrCode() {
        Intent intent = new Intent(getActivity(), com.google.zxing.activity.CaptureActivity.class);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**授权权限之后的回调*/
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request whose first result is granted opens the scanner; the request code is not
        // compared.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanQrCode();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan returning no Intent is ignored; otherwise the whole extras bundle, from which
        // qr_scan_result is read, is forwarded through openActivity to QrcodeLoginActivity.
        if (requestCode == 101&&data!=null) {
            Bundle bundle = data.getExtras();
            String qrCode = bundle.getString("qr_scan_result");
            openActivity(QrcodeLoginActivity.class,bundle);
        }

    }

    @Override
    public void onClick(View view) {
        // Each listed view id maps to one activity; any other id does nothing.
        switch (view.getId()) {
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
            case R.id.ll_infoOpen_search:
                openActivity(SearchPageActivity.class);
                break;
            case R.id.ll_infoOpen_message:
                openActivity(MessagePageActivity.class);
                break;
        }
    }


    /**
     * Bar taps reach this listener through setHorizontalBarChart but trigger nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The year is recorded before the switch; since only the organisation spinner has a case,
        // picking a year changes the next province query without starting one.
        if (parent == spChoiceYear) year = choiceYears[position];
        switch (parent.getId()) {
            case R.id.spniner_mapView_choice_otherOrg://选项改变，重新查询
                // Re-queries with the chosen item as the province name, using whatever year is
                // currently stored.
                LoadCreditOfprovinceResult(choiceOrg[position]);//查询改变后的省份
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

    }
}
