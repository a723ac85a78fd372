/*
 * Starts the stored intent from the stored context when the view is clicked.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class StartActivityListener implements View.OnClickListener {
  public final Context context;
  public final Intent intent;

  public StartActivityListener(Context context, Intent intent) {
    this.context = context;
    this.intent = intent;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The same intent instance is started on every click.
    this.context.startActivity(this.intent);
  }
}
