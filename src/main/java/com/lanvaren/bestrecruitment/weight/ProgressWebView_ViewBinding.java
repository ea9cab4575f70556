/*
 * Binds a ProgressWebView's WebView and progress bar fields to views found by id, and clears them
 * on unbind.
 */
package com.lanvaren.bestrecruitment.weight;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class ProgressWebView_ViewBinding implements Unbinder {
  private ProgressWebView target;

  @UiThread
  public ProgressWebView_ViewBinding(ProgressWebView target) {
    // Uses the target itself as the root to search for the views.
    this(target, target);
  }

  @UiThread
  public ProgressWebView_ViewBinding(ProgressWebView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted name appears in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWeb_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressWebView target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
