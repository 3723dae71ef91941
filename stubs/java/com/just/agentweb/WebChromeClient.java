/* Part of the AgentWeb replacement (not served): the library's WebChromeClient, the platform's as is. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
