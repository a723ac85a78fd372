/*
 * Holds the activity and visibility callbacks and maps text to a view visibility.
 */
package app.ui.visibility.presenter;

import android.view.View;

import app.ui.visibility.VisibilityCallbacks;
import app.ui2.BaseActivity;

public class VisibilityHolder
{
  public VisibilityCallbacks callbacks;
  public BaseActivity activity;

  public VisibilityHolder(BaseActivity activity, VisibilityCallbacks callbacks)
  {
    this.activity = activity;
    this.callbacks = callbacks;
  }

  /**
   * Null or "" give GONE; any other text, even " ", gives VISIBLE.
   */
  public int visibilityOf(String text)
  {
    return text != null && !text.isEmpty() ? View.VISIBLE : View.GONE;
  }
}
