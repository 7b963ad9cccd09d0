/*
 * Connects an InstituteManageActivity to its layout. It finds the title, the back icon and sixteen
 * LinearLayout rows by id and stores each in the activity's field of the same name. Only the back
 * icon gets a listener here, which calls jumpToBack. The rows' clicks are left to the activity's
 * own setOnListener. The unbind method nulls all eighteen fields and detaches the icon's listener,
 * and it can succeed only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstituteManageActivity_ViewBinding implements Unbinder {
  private InstituteManageActivity target;

  private View leftIconView;

  /**
   * Searches from the window's decor view, so any id in the activity's whole view tree can be
   * found.
   */
  public InstituteManageActivity_ViewBinding(InstituteManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores target first so that unbind can later reach the same activity. Every lookup below
   * throws if its id is missing or its view is of the wrong type, so one layout mismatch stops the
   * binding partway through.
   */
  public InstituteManageActivity_ViewBinding(final InstituteManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'textView'", TextView.class);
    // The description names both the field and the method, because this one view feeds the leftIV
    // field and the jumpToBack click.
    view = Utils.findRequiredView(source, R.id.ivLIcon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.ivLIcon, "field 'leftIV'", ImageView.class);
    // Keeps a separate reference so unbind can still remove the listener after target.leftIV has
    // been set to null.
    leftIconView = view;
    // Drops rapid repeat taps, so a quick double tap on the back icon calls jumpToBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    // The sixteen rows are found and cast to LinearLayout without listeners. The activity attaches
    // its own onClick to them in setOnListener, which works only after these assignments.
    target.llFirstAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitue_firstAccept, "field 'llFirstAccept'", LinearLayout.class);
    target.llContiAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitue_ContinueAccept, "field 'llContiAccept'", LinearLayout.class);
    target.llChangeAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitue_ChangeJoinAccept, "field 'llChangeAccept'", LinearLayout.class);
    target.llCancleAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitue_ChangeOutAccept, "field 'llCancleAccept'", LinearLayout.class);
    target.llZLYInfoS = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_ZLYINFOS, "field 'llZLYInfoS'", LinearLayout.class);
    target.llUnitInfos = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_UNITINFOS, "field 'llUnitInfos'", LinearLayout.class);
    target.llSEARCHEDCHECKFIRST = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKFIRST, "field 'llSEARCHEDCHECKFIRST'", LinearLayout.class);
    target.llEARCHEDCHECKCONTI = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCONTI, "field 'llEARCHEDCHECKCONTI'", LinearLayout.class);
    target.llSEARCHEDCHECKCHANGE = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCHANGE, "field 'llSEARCHEDCHECKCHANGE'", LinearLayout.class);
    target.llSEARCHEDCHECKCANCEL = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCANCEL, "field 'llSEARCHEDCHECKCANCEL'", LinearLayout.class);
    target.llCANCELZJY = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_CANCELZJY, "field 'llCANCELZJY'", LinearLayout.class);
    target.llCHECKEXPIRE = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_CHECKEXPIRE, "field 'llCHECKEXPIRE'", LinearLayout.class);
    target.llYEARSNOTPRACTICE = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_YEARSNOTPRACTICE, "field 'llYEARSNOTPRACTICE'", LinearLayout.class);
    target.llUNITMEMBERS = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_UNITMEMBERS, "field 'llUNITMEMBERS'", LinearLayout.class);
    target.llCERTIFAGRANTING = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_CERTIFAGRANTING, "field 'llCERTIFAGRANTING'", LinearLayout.class);
    target.llPERSONELMEMBERS = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanInstitueInfo_PERSONELMEMBERS, "field 'llPERSONELMEMBERS'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to its views and the icon's reference back to the activity.
   * After this, the activity's view fields are null, so code that touches them will throw.
   */
  @Override
  public void unbind() {
    InstituteManageActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llFirstAccept = null;
    target.llContiAccept = null;
    target.llChangeAccept = null;
    target.llCancleAccept = null;
    target.llZLYInfoS = null;
    target.llUnitInfos = null;
    target.llSEARCHEDCHECKFIRST = null;
    target.llEARCHEDCHECKCONTI = null;
    target.llSEARCHEDCHECKCHANGE = null;
    target.llSEARCHEDCHECKCANCEL = null;
    target.llCANCELZJY = null;
    target.llCHECKEXPIRE = null;
    target.llYEARSNOTPRACTICE = null;
    target.llUNITMEMBERS = null;
    target.llCERTIFAGRANTING = null;
    target.llPERSONELMEMBERS = null;

    // Removes the anonymous listener, which holds a reference to the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
