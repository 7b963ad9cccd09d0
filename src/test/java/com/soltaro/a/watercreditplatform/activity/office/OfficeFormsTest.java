/*
 * Fills the office forms of the services tab under Robolectric by tapping views and answering the
 * dialogs they open, then checks the texts and images the forms show. tap, pickItem and pickTime
 * are how the tests work the dialogs: pickItem chooses a row of the latest AppCompat list dialog,
 * and pickTime sets every NumberPicker of the latest platform date-time dialog in tree order, then
 * confirms. The attachment tests grant or withhold camera and storage permissions before tapping,
 * and the camera test writes the photo file itself before returning the result.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.ClicksRule;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.uitl.uri.FileProviderUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 43-47: the office forms of the services tab (leave, expense, goods, work log, business
 * trip). They send nothing; the pickers fill the form.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeFormsTest {

    @Rule
    public ClicksRule clicks = new ClicksRule();

    /** Clicks the view, then runs what the click posted (dialog buttons, ButterKnife's debounce reset). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects NumberPickers depth-first in child order without descending into a picker, so
     * pickTime's values line up with the wheels as laid out.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns the wheels of the open date-time picker to the values given and confirms. */
    private static void pickTime(int... values) {
        // The forms' picker has five wheels that format as year-month-day hour:minute, so 2025, 6,
        // 3, 9, 30 shows as 2025-06-03 09:30; the count check fails if the dialog holds a
        // different number of wheels.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        wheels(d.getWindow().getDecorView(), pickers);
        assertEquals(values.length, pickers.size());
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void pickItem(int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The list dialogs are AppCompat dialogs, unlike the platform AlertDialog of the time
        // picker; the click passes a null view and the row index as both position and id.
        ListView list = ((androidx.appcompat.app.AlertDialog) d).getListView();
        list.performItemClick(null, i, i);
    }

    // job 43
    @Test
    public void leaveFormTakesTypeAndTimes() throws Exception {
        VacationActivity a = Robolectric.buildActivity(VacationActivity.class).setup().get();
        assertEquals("请假", text(a, R.id.toolbar_title));
        tap(a, R.id.ll_vacation_type);
        // Row 1 of the leave-type list is the type asserted below.
        pickItem(1);
        tap(a, R.id.ll_vacation_startTime);
        pickTime(2025, 6, 3, 9, 30);
        tap(a, R.id.ll_vacation_endTime);
        pickTime(2025, 6, 4, 18, 0);
        assertEquals("病假", text(a, R.id.tv_vacation_type));
        assertEquals("2025-06-03 09:30", text(a, R.id.tv_vacation_startTime));
        assertEquals("2025-06-04 18:00", text(a, R.id.tv_vacation_endTime));

        // the camera writes the photo into a file of the app's own, and the form shows it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView attachment = a.findViewById(R.id.iv_vacation_uploadPic);
        Drawable placeholder = attachment.getDrawable();
        tap(a, R.id.iv_vacation_uploadPic);
        pickItem(0);
        Intent camera = shadowOf(a).getNextStartedActivity();
        // The camera intent must target the FileProvider Uri of tupian.jpg in the external files
        // directory; the test writes a 4x4 PNG there and returns RESULT_OK with no data, after
        // which the image view's drawable is no longer the placeholder.
        File file = new File(a.getExternalFilesDir(null), "tupian.jpg");
        assertEquals(FileProviderUtils.uriFromFile(a, file), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        try (OutputStream photo = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotSame(placeholder, attachment.getDrawable());
    }

    // job 44
    @Test
    public void expenseFormTakesADate() {
        ExpenseActivity a = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        assertEquals("费用报销", text(a, R.id.tv_toptitle));
        tap(a, R.id.ll_expense_startTime);
        pickTime(2024, 12, 31, 23, 59);
        assertEquals("2024-12-31 23:59", text(a, R.id.tv_expense_startTime));
    }

    // job 47: the title bar is bound under the ids the class names
    @Test
    public void businessTripFormTakesTwoTimesAndGoesBack() {
        OnBusinessActivity a = Robolectric.buildActivity(OnBusinessActivity.class).setup().get();
        assertEquals("出差", text(a, R.id.tv_toptitle));
        tap(a, R.id.ll_onbusiness_startTime);
        pickTime(2025, 3, 10, 8, 0);
        tap(a, R.id.ll_onbusiness_endTime);
        pickTime(2025, 3, 12, 17, 30);
        assertEquals("2025-03-10 08:00", text(a, R.id.tv_onbusiness_startTime));
        assertEquals("2025-03-12 17:30", text(a, R.id.tv_onbusiness_endTime));
        // The title bar's left view finishes the activity.
        tap(a, R.id.lv_top_left);
        assertTrue(a.isFinishing());
    }

    // job 45
    @Test
    public void goodsAttachmentAsksForPermissionsFirst() {
        GoodsUsedActivity a = Robolectric.buildActivity(GoodsUsedActivity.class).setup().get();
        tap(a, R.id.iv_goods_uploadPic);
        assertEquals("请到设置去开启应用读取和拍照权限", ShadowToast.getTextOfLatestToast());
        // Without permissions the tap toasts and requests them with request code 100.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    // job 46
    @Test
    public void logAttachmentOpensTheAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertEquals("日志", text(a, R.id.tv_toptitle));
        tap(a, R.id.iv_log_uploadPic);
        // Row 1 of the attachment choices starts an album pick for any image type.
        pickItem(1);
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals("image/*", album.getType());
    }
}
