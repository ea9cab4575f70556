/*
 * Connects LookActivity's recyclerView and swipeRefresh fields to views in its layout, and nulls
 * them on unbind. Without a root view, the lookup searches the activity's decor view.
 */
package com.lanvaren.bestrecruitment.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvaren.bestrecruitment.R;

public class LookActivity_ViewBinding implements Unbinder {
  private LookActivity target;

  public LookActivity_ViewBinding(LookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookActivity_ViewBinding(LookActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookActivity target = this.target;
    // Clearing target before the fields makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
