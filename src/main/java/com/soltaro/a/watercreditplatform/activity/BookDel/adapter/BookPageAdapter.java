/*
 * Shows a document as a list of pages, each rendered in its own web view inside a RecyclerView
 * item. Page numbers are the adapter position plus one. A holder's first bind loads a page URL
 * built from the book id, page number and book type; later binds of that same web view call the
 * page's topage script instead of reloading. The inner web client serves two script files from the
 * app's assets rather than the network. On zoom changes it tells the activity's pager layout
 * manager whether it may scroll, depending on the stored viewVertical preference.
 */
package com.soltaro.a.watercreditplatform.activity.BookDel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.BookDel.BookDelOfInterNetActivity;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BookPageAdapter extends  RecyclerView.Adapter<BookPageAdapter.ViewHolder>  implements View.OnClickListener{

    /**
     * Containers of every holder created so far, appended in each ViewHolder constructor; null
     * until the first holder exists and never shrunk here.
     */
    public List<RelativeLayout> webViewslist ;
private Context  context;
private List<String >  data;
    private String id;
    private String  bookType;
    /**
     * Keeps the caller's list itself, so clsearData and any outside change to that list alter what
     * getItemCount reports.
     */
    public BookPageAdapter(Context context, List<String>  list ,String  id ,String  type){
        this. context=context;
        this. data=list;
        this. id=id;
        this. bookType=type;
    }
    /**
     * Empties the shared list but does not notify the adapter, so the caller has to refresh the
     * RecyclerView for the pages to go away.
     */
    public void clsearData(){
this. data.clear();
    }

    @Override
    public void onClick(View view) {

    }

    @NonNull
    @Override
    public BookPageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.webviewitem_view, viewGroup, false) ;
        ViewHolder vh = new ViewHolder(view ,context);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final BookPageAdapter.ViewHolder viewHolder, int i) {

        // The page number is position plus one; it is passed twice, together with the book id and
        // type, to build this page's request key.
        String url="http://203.0.113.10/Home/ShowPdfPage?KEY="+ NetworkUtils.getKeyPaw("ShowPdfPage",id,viewHolder.getLayoutPosition()+1,(viewHolder.getLayoutPosition()+1),bookType);


// A URL longer than three characters marks a web view that has already loaded a page, as happens
// when the holder is recycled.
if(viewHolder.prWebview!=null && viewHolder.prWebview.getUrl()!=null && viewHolder.prWebview.getUrl().length()>3){

    // 页面已加载过时，通过页面脚本跳转到目标页，而不是重新加载
    int pos_tag=viewHolder.prWebview.getTag()==null?-1:(int)viewHolder.prWebview.getTag();


    // The tag holds the page number last sent through the script. For example, a web view tagged 2
    // that is rebound at position 4 gets tag 5 and runs topage(5), while a rebind to the same page
    // sends nothing. A web view loaded by URL has no tag yet, so its next bind always runs the
    // script.
    if(pos_tag==-1 || pos_tag!=(viewHolder.getLayoutPosition()+1) ){
viewHolder.prWebview.setTag(viewHolder.getLayoutPosition()+1);
              viewHolder.prWebview.loadUrl("javascript:topage(" + (viewHolder.getLayoutPosition()+1) + ")");

    }

}else {
    // Reached on a holder's first bind, when its web view has no URL yet; the address goes through
    // ServerUrl.rewrite before loading.
    viewHolder.prWebview.loadUrl(ServerUrl.rewrite(url));
}

    }

    @Override
    public int getItemCount() {
        // Only the list's size matters here; the strings themselves are never read by this
        // adapter.
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {
        RelativeLayout rlWebPview;
    ProgressWebView prWebview;


            public ViewHolder(@NonNull View itemView ,Context context) {
                super(itemView);
                rlWebPview=itemView.findViewById(R.id.rlWebPview);
                // Each holder creates its own web view in code and adds it at full size to the
                // item's container, so one web view is reused for whichever pages this holder is
                // bound to.
                prWebview = new ProgressWebView(context);
                prWebview .setId(R.id.prWebview);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                prWebview .setLayoutParams(params);

                prWebview.setWebViewClient(new MyWebViewClient(context));
                rlWebPview.addView(prWebview);
                if(webViewslist==null){
                    webViewslist =new ArrayList<>();
                }
                webViewslist .add(rlWebPview);

    }
        }


    private class MyWebViewClient extends WebViewClient {
        Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Starts from the default response, which is returned unchanged for other URLs or when
            // reading an asset fails.
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);

            String url = request.getUrl().toString();

            // Matching is by substring, so any request whose URL contains one of these names is
            // answered from the bundled asset file; the jquery check runs first.
            if (url.contains("jquery-3.3.1.min")) {
                try {
                    webResourceResponse = new WebResourceResponse("application/x-javascript", "utf-8", context.getAssets().open("jquery-3.3.1.min.js"));
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("progressWebView", "加载本地jquery-3.3.1.min.js错误：" + e.toString());
                }
            } else if (url.contains("pdf.js")) {
                try {
                    webResourceResponse = new WebResourceResponse("application/x-javascript", "utf-8", context.getAssets().open("pdf.js"));
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("progressWebView", "加载本地pdf.js错误：" + e.toString());
                }
            }

            return webResourceResponse;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Casts the context to the reading activity, so this client works only when the
            // adapter was built with that activity. Preference value 1, also the default, means
            // vertical paging. The pager may scroll only while the page sits at its top-left
            // origin, so a zoomed and panned page keeps drag gestures for itself.
            if (SharedPreferencesHelper.getPrefInt(context,"viewVertical",1)==1) {
                if (view.getWebScrollY() == 0&&view.getWebScrollX() == 0) {
                    ((BookDelOfInterNetActivity)context).mPagerLayoutManager.setmCanVerticalScroll(true);
                } else {

                    ((BookDelOfInterNetActivity)context).mPagerLayoutManager.setmCanVerticalScroll(false);
                }
            } else {
                if (view.getWebScrollY() == 0&&view.getWebScrollX()==0) {
                    ((BookDelOfInterNetActivity)context).mPagerLayoutManager.setmCanHORIZONTALScroll(true);

                } else {
                    ((BookDelOfInterNetActivity)context).mPagerLayoutManager.setmCanHORIZONTALScroll(false);
                }
            }
        }


    }

}
