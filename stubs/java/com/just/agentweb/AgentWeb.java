/*
 * Small working replacement for the AgentWeb library (not served): it puts a real WebView, with a
 * thin progress indicator and an optional error view, into the given parent, applies the settings,
 * clients and JavaScript interfaces the caller set, loads the URL, and offers back, destroy and
 * the URL loader.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /** Hands out the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Loads URLs into the WebView. */
    public interface IUrlLoader {
        void loadUrl(String url);
    }

    /** Adds JavaScript interfaces to the WebView. */
    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    private final WebView webView;
    private final View errorView;

    private AgentWeb(CommonBuilder b) {
        Activity activity = b.activity;
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator = b.indicatorHeight < 0 ? null
                : new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        if (indicator != null) {
            indicator.setMax(100);
            // The bar's height is heightDp times three in raw pixels, with no density scaling,
            // where the library converts dp to pixels; the default of 2 gives a 6-pixel bar on
            // every screen.
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, Math.max(b.indicatorHeight, 1) * 3));
        }
        errorView = b.errorLayout == 0 ? null : LayoutInflater.from(activity).inflate(b.errorLayout, frame, false);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            View retry = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
            if (retry != null) {
                retry.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
            frame.addView(errorView);
        }
        b.parent.addView(frame, b.layoutParams);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        for (Map.Entry<String, Object> js : b.jsObjects.entrySet()) {
            webView.addJavascriptInterface(js.getValue(), js.getKey());
        }
        webView.setWebViewClient(new ErrorAwareClient(b.webViewClient));
        final WebChromeClient chrome = b.webChromeClient;
        // Only onProgressChanged and onReceivedTitle reach the caller's chrome client; the
        // library's own client passes the other callbacks on as well, so a file chooser or
        // JavaScript dialog handled in the caller's client is not called here.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (indicator != null) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
                if (chrome != null) {
                    chrome.onProgressChanged(view, progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) {
                    chrome.onReceivedTitle(view, title);
                }
            }
        });
        if (b.settings != null) {
            // Only bindAgentWebSupport runs; the library also calls the settings object's
            // toSetting with the WebView, so here its getWebSettings stays null unless the
            // subclass calls toSetting itself.
            b.settings.bindAgentWebSupport(this);
        }
    }

    /** Passes every page event on, and shows the error view when the main page fails. */
    private class ErrorAwareClient extends android.webkit.WebViewClient {
        /**
         * Only the four overrides below reach the caller's client; any other callback it
         * overrides, such as SSL error handling, falls back to the platform default, unlike the
         * library, which passes those on too.
         */
        private final android.webkit.WebViewClient client;

        ErrorAwareClient(android.webkit.WebViewClient client) {
            this.client = client == null ? new android.webkit.WebViewClient() : client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (errorView != null && request.isForMainFrame()) {
                errorView.setVisibility(View.VISIBLE);
            }
            client.onReceivedError(view, request, error);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Goes back a page when it can; says whether it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder b = new CommonBuilder();
            b.activity = activity;
            b.parent = parent;
            b.layoutParams = layoutParams == null ? new LinearLayout.LayoutParams(-1, -1) : layoutParams;
            return new IndicatorBuilder(b);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(-1, 2);
        }

        /** A thin progress line of the given height in dp; the colour stays the theme's. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.indicatorHeight = heightDp;
            return builder;
        }
    }

    public static class CommonBuilder {
        Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorHeight = -1;
        int errorLayout;
        int errorClickId = -1;
        android.webkit.WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        AbsAgentWebSettings settings;
        final Map<String, Object> jsObjects = new LinkedHashMap<>();

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        /** Accepted; the WebView keeps the platform's own checks. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings webSettings) {
            settings = webSettings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final CommonBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(CommonBuilder builder) {
            this.builder = builder;
        }

        /** Builds the WebView into the parent. */
        public PreAgentWeb ready() {
            if (agentWeb == null) {
                agentWeb = new AgentWeb(builder);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
