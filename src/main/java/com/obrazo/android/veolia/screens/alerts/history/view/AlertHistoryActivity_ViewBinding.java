/*
 * Binds AlertHistoryActivity's four view fields by id and connects the create button to
 * onCreateButtonClicked. The create button has no field in the activity, so this object keeps its
 * view to remove the listener in unbind. The constructor finds and casts each required view, and
 * unbind clears the activity reference, its fields and that listener.
 */
package com.obrazo.android.veolia.screens.alerts.history.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class AlertHistoryActivity_ViewBinding implements Unbinder {
   private AlertHistoryActivity target;
   private View createButton;

   public AlertHistoryActivity_ViewBinding(final AlertHistoryActivity target, View source) {
      this.target = target;

      // Each lookup fails with its description if the id is absent, or if the view is not of the
      // field's class.
      target.alertSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.alert_subtitle, "field 'alertSubtitle'"), R.id.alert_subtitle, "field 'alertSubtitle'", AppCompatTextView.class);
      target.alertValue = Utils.castView(Utils.findRequiredView(source, R.id.alert_value, "field 'alertValue'"), R.id.alert_value, "field 'alertValue'", AppCompatTextView.class);
      target.noHistoryLabel = Utils.castView(Utils.findRequiredView(source, R.id.no_history_label, "field 'noHistoryLabel'"), R.id.no_history_label, "field 'noHistoryLabel'", AppCompatTextView.class);
      target.historyList = Utils.castView(Utils.findRequiredView(source, R.id.alert_history_list, "field 'historyList'"), R.id.alert_history_list, "field 'historyList'", RecyclerView.class);
      // Only the method is named in the description, because this button is not stored in any
      // activity field.
      View view = Utils.findRequiredView(source, R.id.create_button, "method 'onCreateButtonClicked'");
      createButton = view;
      // Debounced, so rapid repeat taps do not start the create screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onCreateButtonClicked();
         }
      });
   }

   @Override
   public void unbind() {
      // The activity reference and its fields are cleared first. The saved button view is then
      // used to detach its listener.
      AlertHistoryActivity target = this.target;
      this.target = null;
      target.alertSubtitle = null;
      target.alertValue = null;
      target.noHistoryLabel = null;
      target.historyList = null;
      createButton.setOnClickListener(null);
      createButton = null;
   }
}
