/*
 * Passes the ListView to AutoScroller and also keeps it in a public field of the ListView type for
 * direct access.
 */
package ui.widget;

import android.widget.ListView;

/** Scrolls a ListView while a finger stays near its top or bottom edge. */
public class ListViewAutoScroller extends AutoScroller {
  public final ListView listView;

  public ListViewAutoScroller(ListView listView) {
    super(listView);
    this.listView = listView;
  }
}
