/*
 * Shows a fixed list of application steps. Three parallel string arrays share indices: item1 holds
 * step titles, item2 descriptions and item3 extra notes. initView inflates one
 * activity_flow_chart_item per index and appends it to the bound layout in order. The back icon
 * closes the screen.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.flowChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * @ClassName : FlowChartActivity
 * @Description : 流程图
 **/
public class FlowChartActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.lllist)
    LinearLayout linearLayout;

    /**
     * Drives the row count in initView. item2 and item3 are read with the same index, so each must
     * have at least as many entries (all three have 8).
     */
    private String[] item1 = {
            "1、信息申报",
            "2、评价申请",
            "3、核对评价申报信息",
            "4、确认提交",
            "5、打印申请表",
            "6、申请表盖章上传",
            "7、申请表邮寄",
            "8、完成信用评价申请",
    };

    private String[] item2 = {
            "登录“全国水利建设市场监管服务平台”报送信用信息，并按照要求上传证明材料扫描件。",
            "登录“全国水利建设市场主体信用评价系统”，完成信用评价申请。完成申请后，评价系统讲自动调取“监管平台”中信用评价相关信用信息，自动生产《信息核对表》。",
            "请认真核对《信息核对表》并查看相关证明材料上传情况，如信息有误，请到“监管平台”进行信息更新。无需重新申请信用评价，更新完成后，在“评价系统”点击数据同步后，重新核对信息即可。",
            "对评价结果进行自评打分，完成《信息核对表》全部申报信息及上传材料的核对后，请于评价截止日期后的两个工作日内，统一登录系统完成“确认提交”。（注意：评价系统将在评价截止日期当天24点切断与监管平台的数据同步，企业信用评价申报信息将不可修改。）",
            "完成信用评价申请后，请单位及时关注评价系统“温馨提示”页面“当前状态”及“反馈信息”栏目，并保持评价联系人手机畅通。",
            "《申请表》经法人签字并加盖单位公章后，在评价截止日期后的两个工作日内，按要求上传扫描件至评价系统。",
            "《申请表》上传至评价系统后，请将盖章原件在评价截止日期后的两个工作日内，邮寄至示例机构（以寄送日期为准），逾期将不再受理。",
            "完成信用评价后，请单位及时关注评价系统“温馨提示”页面“当前状态”及“反馈信息”栏目，并保持评价联系人手机畅通。",
    };
    /**
     * Only the first step has a note. The other seven are empty strings, so their note views show
     * no text.
     */
    private String[] item3 = {
            "建议：参评单位请先下载“评价系统”中《信用评价所需证明材料清单》并根据清单要求上传证明材料到“监管平台”指定位置。", "", "", "",
            "", "", "", "",
    };

    @Override
    public int loadView() {
        return R.layout.activity_flow_chart;
    }

    @Override
    protected void onNotifyThisClass(EventMessage msgInfo) {

    }

    @Override
    public void initView() {
        textView.setText("申报流程");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);


        // For example, i = 3 shows "4、确认提交" with item2[3] and an empty note.
        for (int i = 0; i < item1.length; i++) {
            View view = View.inflate(this, R.layout.activity_flow_chart_item, null);
            if (view != null) {
                TextView tvConTitle = view.findViewById(R.id.tvConTitle);
                TextView tvConText = view.findViewById(R.id.tvConText);
                TextView tvConOtherText = view.findViewById(R.id.tvConOtherText);

                tvConTitle.setText(item1[i]);
                tvConText.setText(item2[i]);
                tvConOtherText.setText(item3[i]);
            }
            // Rows are appended in array order, which is the order on screen.
            linearLayout.addView(view);
        }

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Called through the debounced listener that FlowChartActivity_ViewBinding sets on leftIV.
     */
    @OnClick(R.id.leftIV)
    public void finishIt() {
        this.finish();
    }
}
