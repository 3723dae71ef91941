/* Part of the AgentWeb replacement (not served): a hook that sets the WebView's settings. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    /** Called once the WebView exists; subclasses set what they need. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Applies the defaults: JavaScript, DOM storage and zoom controls. */
    public void toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
