/*
 * Builds a full-width popup that slides up from the bottom of the host activity and shows a list
 * of PWindowEntity rows. Each entry becomes a shaded title bar followed by either a row of
 * buttons, when its button list is non-empty, or a white text row tinted by its color code. The
 * host window is dimmed to half opacity as soon as the popup is constructed, and the dismiss
 * listener sets it back to full opacity. So construction, showWindow and dismiss are meant to
 * happen in that order.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.xuexiang.xui.widget.button.ButtonView;

import java.util.List;

public class DelPopupWindow extends PopupWindow {

    /**
     * Host activity. Its window is dimmed and restored, it anchors the popup, and it supplies the
     * resources and context for every view built here.
     */
    private BaseActivity context;
    private List<PWindowEntity> listData;


    public DelPopupWindow(BaseActivity context, List<PWindowEntity> listData) {

        // Both fields must be set before initData runs, because InitView reads them while the
        // constructor is still executing.
        this.listData = listData;
        this.context = context;
        initData();
    }

    private void initData() {

        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置触摸屏幕以外的区域不会让PopupWindow消失
        this.setOutsideTouchable(false);
        //设置弹窗的背景颜色
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        this.setFocusable(true);
        //设置弹窗的动画
        this.setAnimationStyle(R.style.AnimBottom);
        // Dimming happens here at construction, not in showWindow, so the screen darkens even
        // before the popup appears.
        setBackgroundAlpha(0.5f);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);//弹窗关闭后将背景恢复正常亮度
            }
        });

        // Runs last, so the animation, focus and dismiss settings are already in place when the
        // content view is attached.
        InitView();
    }

    private void InitView() {

        // With a null or empty list the method returns before setContentView, so the popup is left
        // with no content view.
        if (listData == null || listData.size() == 0) return;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_quality_3_item1, null);

        if (view == null) return;

        LinearLayout linearLayout = view.findViewById(R.id.llDelList);

        for (PWindowEntity entity : listData) {
            linearLayout.addView(getTitle(entity.getTitle()));
            // An entity whose button list is null or empty falls through to the text row. For
            // example, the three-argument row "操作" with an empty list shows its text, which may be
            // null, instead of buttons.
            if (entity.getList() != null && entity.getList().size() > 0) {
                linearLayout.addView(geButton(entity.getText(),entity.getList()));
            } else {
                linearLayout.addView(geText(entity.getText(), entity.getColor()));
            }
        }
        // The close strip in the inflated layout dismisses the popup, which fires the listener
        // that restores window alpha.
        LinearLayout llclose = view.findViewById(R.id.llclose);
        llclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//弹窗关闭
                dismiss();
            }
        });
        setContentView(view);
    }

    public void showWindow() {
        // Anchored to the activity's decor view at Gravity.BOTTOM with zero offsets, so with
        // MATCH_PARENT width it spans the bottom edge of the screen.
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not the popup: 0.5f dims it behind the popup
     * and 1f restores it.
     */
    public void setBackgroundAlpha(float f){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = f;
        context.getWindow().setAttributes(lp);
    }

    public LinearLayout getTitle(String title) {
        LinearLayout ll = new LinearLayout(context, null, R.style.checkPan2);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height fitted to the text.
        LinearLayout.LayoutParams llpt = new LinearLayout.LayoutParams(-1, -2);
        llpt.gravity = Gravity.CENTER_VERTICAL;
        // The half-dp top margin leaves a thin gap between stacked rows, which shows as a
        // separator line.
        llpt.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.dp_0_5), 0, 0);
        ll.setLayoutParams(llpt);
        int dp_10 = context.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int dp_5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        ll.setPadding(dp_10, dp_5, dp_10, dp_5);
        ll.setBackgroundColor(context.getResources().getColor(R.color.title_theme_light));

        TextView textViewTitle = new TextView(context);
        textViewTitle.setTextAppearance(context, R.style.checkTitle);
        textViewTitle.setText(title);
        ll.addView(textViewTitle);
        return ll;
    }

    //1是红色
    //2是绿色
    public LinearLayout geText(String text, int type) {
        LinearLayout ll = new LinearLayout(context, null, R.style.checkPan2);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams llpt = new LinearLayout.LayoutParams(-1, -2);
        llpt.gravity = Gravity.CENTER_VERTICAL;
        llpt.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.dp_0_5), 0, 0);
        ll.setLayoutParams(llpt);
        int dp_10 = context.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int dp_5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        ll.setPadding(dp_10, dp_5, dp_10, dp_5);
        ll.setBackgroundColor(context.getResources().getColor(R.color.white));

        TextView textViewTitle = new TextView(context);
        textViewTitle.setTextAppearance(context, R.style.checkText);
        // A code other than 1 or 2, such as the 0 set by PWindowEntity's three-argument
        // constructor, keeps the text color from the checkText style.
        if (type == 1) {//是红色
            textViewTitle.setTextColor(context.getResources().getColor(R.color.color_red));
        } else if (type == 2) {//是绿色
            textViewTitle.setTextColor(context.getResources().getColor(R.color.color_green));
        }
        textViewTitle.setText(text);
        ll.addView(textViewTitle);
        return ll;
    }

    public LinearLayout geButton(String text, List<PWindowEntity.Buttons> buttons) {
        LinearLayout ll = new LinearLayout(context, null, R.style.checkPan2);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams llpt = new LinearLayout.LayoutParams(-1, -2);
        llpt.gravity = Gravity.CENTER_VERTICAL;
        llpt.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.dp_0_5), 0, 0);
        ll.setLayoutParams(llpt);

        int dp_10 = context.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int dp_5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        ll.setPadding(dp_10, dp_5, dp_10, dp_5);
        ll.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Buttons are added left to right in list order inside one horizontal row, each with fixed
        // width and a right margin.
        for (PWindowEntity.Buttons buttons1 : buttons) {
            ll.addView(getBbt(buttons1.getText(), buttons1.getClickListener()));
        }
        return ll;
    }


    private ButtonView getBbt(String text, View.OnClickListener listener) {
        ButtonView buttonView = new ButtonView(context);
        buttonView.setTextAppearance(context, R.style.Button_Blue);
        buttonView.setText(text);
        buttonView.setBackground(context.getDrawable(R.drawable.xui_config_bg_blue_btn));
        buttonView.setTextColor(context.getResources().getColor(R.color.white));
        buttonView.setGravity(Gravity.CENTER);
        // Each button is a fixed dp_70 wide with a dp_10 right margin. Long labels get no extra
        // width.
        int len = context.getResources().getDimensionPixelOffset(R.dimen.dp_70);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(len, -2);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_10), 0);
        buttonView.setLayoutParams(layoutParams);
        // With a null listener the button is still shown but does nothing when tapped.
        if (listener != null)
            buttonView.setOnClickListener(listener);
        return buttonView;
    }

}
