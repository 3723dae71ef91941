/*
 * Shows one news item's web page inside a WebView. newInstance puts the item bean into the
 * fragment arguments, and onCreate reads it back. onCreateView inflates the layout only once and
 * caches it in rootView, so a later call returns the same view with its loaded page and history.
 * The WebViewClient shows the BaseFragment progress dialog while a page loads, and it keeps link
 * clicks inside the view. A share button sends the current URL, and canGoBack/goBack let the host
 * pass back presses into the page history.
 */
package com.dravetix.navigation.map.lite.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldedex.magneticcompasspro.R;
import com.yingyongduoduo.ad.bean.ZiXunListItemBean;
import com.yingyongduoduo.ad.config.AdConfig;
import com.dravetix.navigation.map.lite.base.BaseFragment;

public class NewsItemFragment extends BaseFragment {

    /**
     * Default empty bean; onCreate replaces it only when arguments were set.
     */
    private ZiXunListItemBean newsItem = new ZiXunListItemBean();

    /**
     * Kept across onCreateView calls, so recreating the fragment's view reuses the same inflated
     * layout and WebView.
     */
    View rootView = null;
    private WebView webView = null;

    /**
     * The "zixunBean" key must match the one onCreate reads.
     */
    public static NewsItemFragment newInstance(ZiXunListItemBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("zixunBean", bean);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity();
        if (getArguments() != null) {
            newsItem = getArguments().getParcelable("zixunBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its previous
        // container before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.cpuwebfrag, container, false);

            View fenxiang = rootView.findViewById(R.id.btn_fenxiang);
            fenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share button does nothing once onDestroy has cleared webView.
                    if (webView != null) {
                        Intent ashareintent = new Intent(Intent.ACTION_SEND);
                        ashareintent.addCategory(Intent.CATEGORY_DEFAULT);
                        ashareintent.setType("text/plain");
                        // The promotional share text is used only when the public config is
                        // loaded, has share text and sharing is enabled; otherwise a short message
                        // with the URL is sent.
                        if (AdConfig.publicConfig != null && AdConfig.publicConfig.fenxiangInfo != null && AdConfig.isShareEnabled()) {
                            ashareintent.putExtra(Intent.EXTRA_TEXT, AdConfig.publicConfig.fenxiangInfo + "\r\n" + "在这里我们发现一款好棒的节目:【" + webView.getUrl() + "】推荐给您");
                        } else {
                            ashareintent.putExtra(Intent.EXTRA_TEXT, "推荐给您一个有趣的网页:" + webView.getUrl());
                        }
                        startActivity(ashareintent);
                    }
                }
            });

            webView = rootView.findViewById(R.id.cpuWebview);
            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            webView.setHorizontalScrollBarEnabled(false); //水平不显示
            // Removes these named JavaScript interfaces so they are not reachable from loaded
            // pages.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            WebSettings webSettings = webView.getSettings();
            // Turns on DOM storage for pages that rely on local storage.
            webSettings.setDomStorageEnabled(true);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Each page load pairs this with the showProgressDialog call in onPageStarted.
                    dismissProgressDialog();
                }

                //页面开始加载调用的函数
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showProgressDialog(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Without config data no page is loaded and the blank layout is returned.
            if (AdConfig.configData != null) {
                webView.loadUrl(newsItem.getUrl());
            } else {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        }
        return rootView;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Loads a blank page and clears history, then detaches the view from its parent before
        // destroying it; nulling the field turns share, canGoBack and goBack into no-ops.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns false when the WebView has been destroyed or is already on its first page.
     */
    public Boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            return true;
        }
        return false;
    }

    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }
}
