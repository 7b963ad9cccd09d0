/*
 * Shows one stored error-book question with its options, images, answer and explanation already
 * revealed. newInstance packs the DBErrorBean into the arguments. initFindViewById binds the
 * views, then initView reads the bean back, builds the title and option rows, and calls
 * showAnswer(true). The answer panel compares the selection buffer seletedId, which starts as "0",
 * with the bean's answer. When the two differ, choiceItem turns the numeric answer into letters
 * through getSelect for display. When options are present, all five radio buttons and check boxes
 * are disabled, so the selection cannot change here.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.DialogActivity;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.bean.OptionBean;
import com.soltaro.peixun.peixun.utils.LogUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;

import java.util.List;

import org.json.JSONException;

public class EasyErrorFragment extends LazyLoadFragment {

    private static final String ARG_PARAM1 = "param1";
    private String userid;
    private static final String SELETEDID ="SELETEDID";

    /**
     * Holds the digits of the chosen options behind a leading "0" placeholder; "0" alone means
     * nothing was chosen, and showAnswerAndRight drops the first "0" when comparing a
     * multiple-choice answer.
     */
    private StringBuffer seletedId = new StringBuffer("0");
    /**
     * Holds the correct answer as letters; choiceItem fills it before the wrong or unanswered text
     * is built.
     */
    private String typeNumber;
    DBErrorBean resultBean;
    //单选题控件
    RadioGroup rgALlItem;
    RadioButton rbAnswerA,rbAnswerB,rbAnswerC,rbAnswerD,rbAnswerE;
    TextView tvAnserTitle;
    LinearLayout llimglist;
    //多选题控件
    CheckBox cbanswerTitle_A, cbanswerTitle_B, cbanswerTitle_C, cbanswerTitle_D,cbanswerTitle_E;

    //公共控件
    TextView tvAnswer;//答案
    TextView tvAnswerResolution;//解析
    TextView tv_answerTitle_knowledge;//知识点
    LinearLayout llIsShow;//控制是否显示
    LinearLayout llrb_A,llrb_B,llrb_C,llrb_D,llrb_E,llcb_A,llcb_B,llcb_C,llcb_D,llcb_E;
    TextView tvshowre;

    public EasyErrorFragment() {
        // Required empty public constructor
    }


    /**
     * The bean is stored as a Serializable under ARG_PARAM1 and read back in initView, and
     * selectid goes under SELETEDID.
     */
    public static EasyErrorFragment newInstance(DBErrorBean param1, int selectid) {
        EasyErrorFragment fragment = new EasyErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(SELETEDID, selectid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_answer_title_top;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * Every view that initView touches is assigned here, so this must run before initView or those
     * calls reach null views.
     */
    @Override
    protected void initFindViewById(View view) {
        //单选题控件
        rgALlItem = (RadioGroup)view.findViewById(R.id.rg_answerTitle);
        tvAnserTitle = (TextView)view.findViewById(R.id.tv_answerTitle_title);
        llimglist = (LinearLayout)view.findViewById(R.id.llimglist);
        rbAnswerA = (RadioButton)view.findViewById(R.id.rb_answerTitle_A);
        rbAnswerB = (RadioButton)view.findViewById(R.id.rb_answerTitle_B);
        rbAnswerC = (RadioButton)view.findViewById(R.id.rb_answerTitle_C);
        rbAnswerD = (RadioButton)view.findViewById(R.id.rb_answerTitle_D);
        rbAnswerE = (RadioButton)view.findViewById(R.id.rb_answerTitle_E);

        //多选题控件
        cbanswerTitle_A = (CheckBox) view.findViewById(R.id.cb_answerTitle_A);
        cbanswerTitle_B = (CheckBox) view.findViewById(R.id.cb_answerTitle_B);
        cbanswerTitle_C = (CheckBox) view.findViewById(R.id.cb_answerTitle_C);
        cbanswerTitle_D = (CheckBox) view.findViewById(R.id.cb_answerTitle_D);
        cbanswerTitle_E = (CheckBox) view.findViewById(R.id.cb_answerTitle_E);


        //公共控件
        tvAnswer = (TextView)view.findViewById(R.id.tv_answerTitle_answer);
        tvAnswerResolution = (TextView)view.findViewById(R.id.tv_answerTitle_resolution);
        tv_answerTitle_knowledge = (TextView)view.findViewById(R.id.tv_answerTitle_knowledge);
        llIsShow = (LinearLayout)view.findViewById(R.id.ll_answerTitle_isShow);

        llrb_A = (LinearLayout)view.findViewById(R.id.llrb_A);
        llrb_B = (LinearLayout)view.findViewById(R.id.llrb_B);
        llrb_C = (LinearLayout)view.findViewById(R.id.llrb_C);
        llrb_D = (LinearLayout)view.findViewById(R.id.llrb_D);
        llrb_E = (LinearLayout)view.findViewById(R.id.llrb_E);

        llcb_A = (LinearLayout)view.findViewById(R.id.llcb_A);
        llcb_B = (LinearLayout)view.findViewById(R.id.llcb_B);
        llcb_C = (LinearLayout)view.findViewById(R.id.llcb_C);
        llcb_D = (LinearLayout)view.findViewById(R.id.llcb_D);
        llcb_E = (LinearLayout)view.findViewById(R.id.llcb_E);

        tvshowre = (TextView)view.findViewById(R.id.tvshowre);

    }

    @Override
    protected void initView(View view) {
        // A missing preference yields the default -1, so userid becomes "-1".
        userid = ""+ SharedPreferencesHelper.getPrefInt(getActivity(),"USERID",-1);
        String type="未知题型：";
        // getArguments() must hold the bean put there by newInstance; a fragment made with the
        // bare constructor has no arguments and fails at this call.
        resultBean = (DBErrorBean) getArguments().getSerializable(ARG_PARAM1);
        LogUtils.logE("TAG+TestItem+reslutBean", resultBean.toString());
        // Type codes "1", "2" and "3" pick the single-choice, multiple-choice and true/false
        // labels; an empty or other type keeps the unknown-type label.
        if(!TextUtils.isEmpty(resultBean.getType())){
            if("1".equals(resultBean.getType())){
                type="单选题：";
            }else if("2".equals(resultBean.getType())){
                type="多选题：";
            }else if("3".equals(resultBean.getType())){
                type="判断题：";
            }
        }
        if(!TextUtils.isEmpty(resultBean.getQuestion())){
            tvAnserTitle.setText(type+resultBean.getQuestion());
        }

        if (!TextUtils.isEmpty(resultBean.getUrl())) {
            DBAnswerSheetBean bean= new DBAnswerSheetBean();

            // stringTolist turns the stored URL field into a list, and each entry gets its own
            // image view under the question.
            List<String> urllist=bean.stringTolist(resultBean.getUrl());

            if (urllist!=null&&urllist.size()>0) {
                for (String url: urllist)  {
                    ImageView imageView=getimageView();
                    Glide.with((Context) mContext).load(url).into(imageView);
                    // The URL is kept on the view's tag so the click handler can read which image
                    // was tapped and pass it as "path" to DialogActivity.
                    imageView.setTag(R.id.imageUrl,url);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle=new Bundle();
                            bundle.putString("path",v.getTag(R.id.imageUrl).toString());
                            openActivity(DialogActivity.class,bundle);

                        }
                    });

                    llimglist.addView(imageView);
                }
            }

        }

        // Indexes 0 to 4 of these arrays line up with options A to E; rbs is typed as
        // CompoundButton so it can later hold the check boxes too.
        CompoundButton rbs[]={rbAnswerA,rbAnswerB,rbAnswerC,rbAnswerD,rbAnswerE};
        CheckBox boxs[]={cbanswerTitle_A,cbanswerTitle_B,cbanswerTitle_C,cbanswerTitle_D,cbanswerTitle_E};
        LinearLayout lls[]={llrb_A,llrb_B,llrb_C,llrb_D,llrb_E};
        LinearLayout cbAndLl[]={llcb_A,llcb_B,llcb_C,llcb_D,llcb_E};

        List<OptionBean> lists=null;
        if(resultBean.getOptions()!=null){
            try {
                // If the options JSON cannot be parsed, lists stays null and the whole option
                // section is skipped.
                lists=new OptionBean().OptionBean(resultBean.getOptions());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (lists!=null&&lists.size()>0){
            // All five slots are hidden and disabled first, so only slots that receive an option
            // below become visible, and none of them can be toggled.
            for (int i = 0; i < 5; i++) {
                rbs[i].setVisibility(View.GONE);
                boxs[i].setVisibility(View.GONE);
                rbs[i].setEnabled(false);
                boxs[i].setEnabled(false);
            }

            //设置是多选还是单选
            if("2".equals(resultBean.getType())){
                tvshowre.setVisibility(View.VISIBLE);
                // For a multiple-choice question the loop below works on the check boxes and their
                // image rows instead of the radio buttons.
                rbs=boxs;
                lls=cbAndLl;
            }else {
                tvshowre.setVisibility(View.GONE);
            }

            tvshowre.setVisibility(View.GONE);

            for(int i=0;i<lists.size();i++){
                // Options past the fifth have no slot, and an option without a name stays hidden.
                if (i>=5||lists.get(i).getName()==null){
                    continue;

                }

             rbs[i].setVisibility(View.VISIBLE);

                // For type "2", rbs already points at boxs, so both branches set text on the same
                // check box in that case.
                if(lists.get(i).getName().length()>0){
                    if("2".equals(resultBean.getType())){
                        boxs[i].setText(lists.get(i).getName());
                    }else {
                        rbs[i].setText(lists.get(i).getName());
                    }

                }
                if(lists.get(i).getUrl().trim().length()>0){
                    DBAnswerSheetBean bean= new DBAnswerSheetBean();
                    List<String> urllists=bean.stringTolist(lists.get(i).getUrl());
                    // A list whose first entry is blank is treated as having no images.
                    if(urllists!=null&&urllists.size()>0&&urllists.get(0).trim().length()>0){
                        for (String url : urllists) {
                            ImageView imageView=getimageView();
                            Glide.with((Context) mContext).load(url).into(imageView);
                         imageView.setTag(R.id.imageUrl, url);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("path", v.getTag(R.id.imageUrl).toString());
                                    openActivity(DialogActivity.class, bundle);

                                }
                            });
                            // Images go into the layout paired with this slot, which for type "2"
                            // is the check box row.
                            lls[i].addView(imageView);

                        }
                    }

                }

            }
        }
        // When the answer is present, showAnswer(true) at the end of this method replaces this
        // text with the result line.
        if(!TextUtils.isEmpty(resultBean.getAnswer())){
            tvAnswer.setText("答案："+resultBean.getAnswer());
        }else {
            tvAnswer.setText("");
        }

        if(!TextUtils.isEmpty(resultBean.getExplains())){
            tvAnswerResolution.setText("解析："+resultBean.getExplains());
            // The knowledge point is filled only when an explanation exists.
            tv_answerTitle_knowledge.setText("知识点：" + resultBean.getKnowledge());
        }else {
            tvAnswerResolution.setText("");

        }
        // seletedId is still "0" here, so any answer other than "0" lands in the unanswered branch
        // and shows the correct letters, for example "正确答案为：B" for answer "2".
        showAnswer(true);

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    /**
     * Width is a fixed 550 pixels, not density-independent units, while the height wraps the
     * loaded image.
     */
    private ImageView getimageView(){

        ImageView imageView=new ImageView(getActivity());

        LinearLayout.LayoutParams  layoutParams=new LinearLayout.LayoutParams(550,    ViewGroup.LayoutParams.WRAP_CONTENT);

        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Compares the selection with the stored answer both as is and, for multiple choice, with the
     * first "0" removed, so "013" matches an answer of "13". A match shows the correct label.
     * Otherwise choiceItem fills typeNumber and the panel shows the correct letters, prefixed as
     * wrong unless nothing was chosen.
     */
    private void showAnswerAndRight(StringBuffer seletedId) {
        StringBuffer new_seletedId=new StringBuffer(seletedId);
        if ("2".equals(resultBean.getType())&&seletedId.length()>1){
            new_seletedId=new StringBuffer(seletedId);
            // Only the first "0" is removed; the ascending sort in initanwer keeps the placeholder
            // at the front.
            int index=new_seletedId.indexOf("0");
            new_seletedId.replace(index, index+1, "");

        }

        // A question without a stored answer has nothing to compare against, so nothing is shown.
        if (resultBean.getAnswer() == null) {
            return;
        }
        if (resultBean.getAnswer().equals(seletedId.toString())||resultBean.getAnswer().equals(new_seletedId.toString())) {
            //选择正确
            llIsShow.setVisibility(View.VISIBLE);
            tvAnswer.setText("正确");

        } else {
            // Exactly "0" means no option was picked.
            if("0".equals(seletedId.toString())){
                //选择未作答
                choiceItem();
                llIsShow.setVisibility(View.VISIBLE);
                tvAnswer.setText("正确答案为：" + typeNumber);

            }else {
                //选择错误
                choiceItem();
                llIsShow.setVisibility(View.VISIBLE);
                tvAnswer.setText("错误，正确答案为：" + typeNumber);
            }

        }
    }

    /**
     * For multiple choice each digit of the answer maps to a letter and zeros are skipped, so
     * "0135" gives "ACE". Otherwise the whole answer is parsed as one number, so "2" gives "B" and
     * "12" gives an empty string. A non-digit character makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void choiceItem() {
        if ("2".equals(resultBean.getType())) {
            char[] data = resultBean.getAnswer().toCharArray();
            if (data != null && data.length > 0) {
                typeNumber="";
                for (int i = 0; i < data.length; i++) {
                    if(Integer.parseInt("" + data[i])!=0){
                        typeNumber=typeNumber+getSelect(Integer.parseInt("" + data[i]));
                    }

                }
            }
        } else {
            typeNumber = getSelect(Integer.parseInt(resultBean.getAnswer()));
        }
    }

    /**
     * Adds or removes one option digit in seletedId. Once it holds more than two characters, the
     * digits are sorted ascending so the string can be compared with the stored answer: "0" plus
     * "3" plus "1" gives "031", which is sorted to "013". With two characters no sort runs, since
     * a leading "0" is already the smallest.
     */
    private void initanwer(boolean isok,String position){
        if (isok){
            seletedId.append(position);
        }else {
            int index=seletedId.indexOf(""+position);
            seletedId.replace(index, index+1, "");

        }
        char[] data=seletedId.toString().toCharArray();
        if(data!=null&&data.length>2){
            // This exchange sort compares single characters as numbers, so it relies on every
            // character being a digit.
            for (int i = 0; i <data.length-1 ; i++) {
                for (int j = i+1; j <data.length; j++) {
                    if(Integer.parseInt(""+data[i])>Integer.parseInt(""+data[j])){
                        char temp=data[i];
                        data[i]=data[j];
                        data[j]=temp;
                    }
                }
            }
            seletedId.setLength(0);
            seletedId.append(data);
        }

    }

    /**
     * true evaluates and reveals the result; false only hides the answer panel and leaves its text
     * as it was.
     */
    public void showAnswer(boolean isShow) {
        if (isShow) {
            showAnswerAndRight(seletedId);
        } else {
            llIsShow.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 1 to 5 onto A to E; any other number gives an empty string, which is how zero or
     * out-of-range values add nothing to typeNumber.
     */
    private String getSelect(int seletedId) {
        String selecttype="";
        switch (seletedId){
            case 1:
                selecttype  = "A";
                break;
            case 2:
                selecttype  = "B";
                break;
            case 3:
                selecttype  = "C";
                break;
            case 4:
                selecttype  = "D";
                break;
            case 5:
                selecttype  ="E";
                break;
            default:
                selecttype  = "";
                break;
        }
        return selecttype;
    }


    @Override
    protected void noFetchData() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
