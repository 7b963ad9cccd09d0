// Stand-in for MuPDF's viewer screen (com.artifex.mupdfdemo.MuPDFActivity), written from the
// app's calls: a renderer stand-in that shows the file it is given.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Opens the PDF file whose path is the intent's data (a path or file: Uri) and shows its name,
 * its size and, when the platform renderer can open it, its page count and first page.
 */
public class MuPDFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        TextView info = new TextView(this);
        root.addView(name);
        root.addView(info);

        Uri uri = getIntent().getData();
        File file = uri == null || uri.getPath() == null ? null : new File(uri.getPath());
        if (file == null || !file.isFile()) {
            name.setText(file == null ? "" : file.getName());
            info.setText("文件不存在");
        } else {
            name.setText(file.getName());
            StringBuilder text = new StringBuilder(formatSize(file.length()));
            Bitmap page = null;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                // Only the page count and the first page are shown here, drawn with Android's
                // PdfRenderer. MuPDF's viewer renders with its own engine and pages through the
                // whole document.
                if (renderer.getPageCount() > 0) {
                    text.append(", ").append(renderer.getPageCount()).append(" 页");
                    page = renderFirstPage(renderer);
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // Not a PDF the platform can open (or no renderer on this host): name and size only.
            }
            info.setText(text);
            if (page != null) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(page);
                root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    private Bitmap renderFirstPage(PdfRenderer renderer) {
        try (PdfRenderer.Page page = renderer.openPage(0)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1f KB", bytes / 1024f);
        }
        return String.format(java.util.Locale.US, "%.1f MB", bytes / (1024f * 1024f));
    }
}
