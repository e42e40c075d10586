/*
 * Binds a workplace picker screen's search view and two pull-to-refresh lists to the views with
 * matching ids, and clears those fields on unbind.
 */
package cn.com.daltator.sfa.module.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.libpulltorefresh.PullToRefreshListView;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.ui.CommonSearchView;

public class GetWorkPlaceActivity_ViewBinding implements Unbinder {
  private GetWorkPlaceActivity target;

  public GetWorkPlaceActivity_ViewBinding(GetWorkPlaceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetWorkPlaceActivity_ViewBinding(GetWorkPlaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CommonSearchView.class);
    target.listViewHistory = Utils.findRequiredViewAsType(source, R.id.listView_history, "field 'listViewHistory'", PullToRefreshListView.class);
    target.listviewWorkplace = Utils.findRequiredViewAsType(source, R.id.listview_workplace, "field 'listviewWorkplace'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    GetWorkPlaceActivity target = this.target;
    // A second unbind throws instead of passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.listViewHistory = null;
    target.listviewWorkplace = null;
  }
}
