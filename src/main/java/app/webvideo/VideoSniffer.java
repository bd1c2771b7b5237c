/*
 * Hosts a WebView in a given container, loads pages into it and evaluates an embedded script after
 * icon, history and page-finished events. Page script reaches this object as window.phoenix.
 * OnVideoFound builds a DownloadItem from the posted JSON, stamps it with the loaded URL and
 * passes the first item with a source to the listener. The videoFound flag, reset by loadUrl and
 * destroy, blocks repeat reports.
 */
package app.webvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.util.LogUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wesing.downloader.activity.download.DownloadFragment;
import com.wesing.downloader.bean.DownloadItem;

import java.net.URLDecoder;

public class VideoSniffer {
    public final Context context;
    public final ViewGroup container;
    public WebView webView;
    @SuppressLint("JavascriptInterface")
    public VideoSniffer(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        // Clearing the container first leaves the new full-size WebView as its only child.
        container.removeAllViews();
        this.webView = new WebView(this.context);
        this.container.addView(webView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setEnableSmoothTransition(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        
        //缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Mixed-content mode exists only from Lollipop, so older devices skip the call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAppCachePath(webView.getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // 1024*1024*5 caps the app cache at 5,242,880 bytes (5 MB).
        settings.setAppCacheMaxSize(1024*1024*5);
        settings.setDatabasePath(webView.getContext().getDir("db", Context.MODE_PRIVATE).getPath());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // This switch is static, so it turns off remote debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);

        // Since API 17, only methods marked @JavascriptInterface, here OnVideoFound, are visible
        // to page script under this name.
        webView.addJavascriptInterface(this,"phoenix");
    }

    public boolean videoFound = false;
    public String currentUrl="";
    public VideoListener listener = null;

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public void loadUrl(final String url){
       
        if(webView==null)return;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                // Injection is triggered from three callbacks, so one page can be injected several
                // times; videoFound stops duplicate reports on the Java side.
                injectScript(view);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                injectScript(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                injectScript(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url) ;
                    String scheme = uri.getScheme();
                    // intent: links carry the real https URL inside them
                    if (scheme.startsWith("intent")) {
                        int httpsStart = url.indexOf("https:");
                        url = URLDecoder.decode(url.substring(httpsStart));
                        view.loadUrl(url);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        videoFound = false;
        webView.loadUrl(url);
        // Records the requested URL, not any address reached by redirect or by the intent:
        // rewrite, and OnVideoFound stamps it on each item.
        currentUrl = url;
    }

    public final void injectScript(WebView webView){
        String script = "eval(function(p,a,c,k,e,r){e=function(c){return c.toString(36)};if('0'.replace(0,e)==0){while(c--)r[e(c)]=k[c];k=[function(e){return r[e]||e}];e=function(){return'[124-9a-df-q]'};c=1};while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+e(c)+'\\\\b','g'),k[c]);return p}('5 6=false;5 b=0;7();function 7(){try{4(6)return;b++;5 1={};4(d.f){5 2=d.f.2;4(2){1.g=2.g;1.poster=2.cover;1.h=2.nick;1.i=2.i;4(2.j.k>0){1.l=\\'m\\';1.c=2.j}n 4(2.o.k>0){1.l=\\'audio\\';1.c=2.o}5 8=document.querySelector(\\'.8\\');4(8){1.h=8.innerText}4(1.c){6=true;9.a(\\'1===\\'+p.q(1));phoenix.OnVideoFound(p.q(1))}}4(!6){4(b<3){9.a(\\'execute 7()...\\');setTimeout(\"7()\",2000)}n{9.a(\\'not found m\\')}}}}catch(e){9.a(\\'e====\\'+e)}}',[],27,'|data|detail||if|var|phxVideoIsFound|wesingVideoSpider|singer_user|console|log|phxVideoSpiderTicks|source|window||__DATA__|avatar|name|content|playurl_video|length|type|video|else|playurl|JSON|stringify'.split('|'),0,{}))";
        // The result callback is null, so any return value of the script is discarded.
        webView.evaluateJavascript(script,null);
    }

    /**
     * Called by page script on the WebView's JavaScript bridge thread, not the UI thread, so the
     * listener callback runs there too.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void OnVideoFound(String value){
        LogUtil.log("OnVideoFound == == " + value);

        try {
            // An empty string or the literal text "null" means there is nothing to report.
            if(TextUtils.isEmpty(value) || TextUtils.equals(value, "null")){
                return;
            }
            JSONObject data = JSON.parseObject(value);
            if(data == null){
                return;
            }
            DownloadItem video = new DownloadItem();
            video.avatar = data.getString("avatar");
            video.content = data.getString("content");
            video.name = data.getString("name");
            video.poster = data.getString("poster");
            video.source = data.getString("source");
            video.type = data.getString("type");
            video.url = currentUrl;


            // Only an item with a non-empty source is delivered, and only once per load.
            // videoFound is set before the call, so a throwing listener still blocks later
            // reports. A listener that does not implement DownloadFragment.VideoCallback makes the
            // cast throw into the catch.
            if(!TextUtils.isEmpty(video.source) && !videoFound){
                videoFound = true;
                ((DownloadFragment.VideoCallback) listener).onVideoFound(video);
            }
            LogUtil.logFormat("value====" + value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void destroy(){
        // Once the listener is dropped, any later OnVideoFound call that carries a source throws
        // at the callback and is caught.
        if(listener != null)
            listener = null;
        webView.destroy();
        videoFound = false;
    }

    public interface VideoListener{}

}
