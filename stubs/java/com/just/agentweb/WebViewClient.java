/* Part of the AgentWeb replacement (not served): the library's WebViewClient, the platform's as is. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
