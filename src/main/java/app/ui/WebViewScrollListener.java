/*
 * Scroll listener that calls the given function with true whenever the bottom of the WebView's
 * visible area reaches the end of its scaled content.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewScrollListener implements View.OnScrollChangeListener {
   public final WebView webView;
   public final Function1 onScrolledToBottom;

   public WebViewScrollListener(WebView webView, Function1 onScrolledToBottom) {
      this.webView = webView;
      this.onScrolledToBottom = onScrolledToBottom;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      WebView webView = this.webView;
      Function1 callback = this.onScrolledToBottom;
      Intrinsics.checkNotNullParameter(webView, "$this_apply");
      int contentHeight = webView.getContentHeight();
      // Content height is scaled to view pixels. For example, a height of 1000 at scale 2.5 gives
      // 2500, so a measured height of 800 plus a scrollY of 1700 reaches it.
      int threshold = (int)Math.floor((double)(webView.getScale() * contentHeight));
      int measuredHeight = webView.getMeasuredHeight();
      boolean reachedEnd;
      if(measuredHeight + scrollY >= threshold) {
         reachedEnd = true;
      } else {
         reachedEnd = false;
      }

      // The callback fires on every qualifying scroll event, not just once, and it never reports
      // false.
      if(reachedEnd) {
         callback.invoke(Boolean.valueOf(true));
      }

   }
}
