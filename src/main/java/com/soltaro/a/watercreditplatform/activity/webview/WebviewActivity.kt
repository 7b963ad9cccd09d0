/*
 * Shows a web page or a PDF viewer page in a screen with a title bar and back icon. initData reads
 * the URL, key and title from the intent extras, and initView uses them, so initData must run
 * first. initView builds a progress web view with caching off, adds it to the llweb container and
 * loads the page. The nested client answers requests for jQuery and pdf.js from app assets, and
 * onDestroy detaches and destroys the web view.
 */
package com.soltaro.a.watercreditplatform.activity.webview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.soltaro.a.watercreditplatform.R
import com.soltaro.a.watercreditplatform.base.BaseActivity
import com.soltaro.a.watercreditplatform.event.EventMessage
import com.soltaro.a.watercreditplatform.uitl.ServerUrl
import com.soltaro.a.watercreditplatform.view.ProgressWebView
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.IOException

class WebviewActivity : BaseActivity() {

    private var prWebview: ProgressWebView? = null

    private var url: String? = null
    private var key: String? = null
    private var title: String? = null

    override fun loadView(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        prWebview = ProgressWebView(this)
        prWebview?.id = R.id.prWebview
        prWebview?.clearCache(false)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        prWebview?.layoutParams = params
        prWebview?.webViewClient = MyWebViewClient(this)
        // Caching is switched off, so pages come from the network each time; the two scripts the
        // client serves from assets are the exception.
        prWebview?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<LinearLayout>(R.id.llweb).addView(prWebview)
        // A null, empty or whitespace key loads the plain url. Otherwise the key becomes the KEY
        // query parameter, and ServerUrl.rewrite decides the address that is loaded.
        if (key.isNullOrBlank()) {
            prWebview?.loadUrl(url)
        }else{
            prWebview?.loadUrl(ServerUrl.rewrite("http://203.0.113.10/Home/ShowPdfs?KEY=$key"))
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.iv_leftIcon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_leftIcon).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.iv_leftIcon).setOnClickListener { finishIt() }
    }

    override fun initData() {
        url = intent.extras?.getString("loadUrl")
        key = intent.extras?.getString("loadKey")
        title = intent.extras?.getString("title")
    }

    override fun onDestroy() {
        // The web view is taken out of its container before it is destroyed. The reference is then
        // cleared so the finished activity no longer holds it.
        findViewById<LinearLayout>(R.id.llweb).removeAllViews()
        prWebview?.removeAllViews()
        prWebview?.clearHistory()
        prWebview?.destroy()
        prWebview = null
        super.onDestroy()
    }

    override fun onNotifyThisClass(bean: EventMessage) {

    }

    override fun setOnListener() {

    }

    /**
     * The context is kept only to open files from its assets.
     */
    private class MyWebViewClient internal constructor(internal var context: Context) : WebViewClient() {

        // Serves the bundled jQuery and pdf.js scripts from assets instead of the network.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Starts from the default response, so any URL that matches neither check loads
            // normally. Matching uses contains, so a URL such as one ending in pdf.js.map is also
            // served the pdf.js asset.
            var response: WebResourceResponse? = super.shouldInterceptRequest(view, request)
            var url = request.url.toString()
            try {
                if (url.contains("jquery-3.3.1.min")) {
                    response = WebResourceResponse("application/x-javascript", "utf-8", context.assets.open("jquery-3.3.1.min.js"))
                } else if (url.contains("pdf.js")) {
                    response = WebResourceResponse("application/x-javascript", "utf-8", context.assets.open("pdf.js"))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return response

        }
    }

    /**
     * Called by the back icon set up in initView.
     */
    fun finishIt(){
        finish()
    }
}
