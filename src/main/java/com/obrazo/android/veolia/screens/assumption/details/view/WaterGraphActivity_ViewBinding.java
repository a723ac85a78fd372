/*
 * Connects WaterGraphActivity to its layout. The constructor runs when ButterKnife.bind is called
 * on the activity. It looks up each required view by id under source, casts it to the field's
 * declared type and assigns it. It then attaches click listeners that forward taps to the
 * activity's handlers. A missing id or a view of the wrong type makes the lookup or the cast
 * throw, and the error names the field or method from the description string.
 */
package com.obrazo.android.veolia.screens.assumption.details.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.obrazo.android.veolia.ui.views.CustomBarChart;
import com.obrazo.veolia.med.R;

public class WaterGraphActivity_ViewBinding implements Unbinder {

  public WaterGraphActivity_ViewBinding(WaterGraphActivity target, View source) {

    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", AppCompatTextView.class);

    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", AppCompatTextView.class);

    target.barChart = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart, "field 'barChart'"), R.id.bar_chart, "field 'barChart'", CustomBarChart.class);

    target.switchView = Utils.castView(Utils.findRequiredView(source, R.id.view_switch, "field 'switchView'"), R.id.view_switch, "field 'switchView'", SwitchCompat.class);

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    target.chartUnit = Utils.castView(Utils.findRequiredView(source, R.id.chart_unit, "field 'chartUnit'"), R.id.chart_unit, "field 'chartUnit'", AppCompatTextView.class);

    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so each accepted tap calls shiftMonth once.
    Utils.findRequiredView(source, R.id.chevron_left, "method 'onChevronLeftClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onChevronLeftClicked();
      }

    });

    Utils.findRequiredView(source, R.id.chevron_right, "method 'onChevronRightClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onChevronRightClicked();
      }

    });

    // The table and graph icons only flip the switch. The switch itself gets no listener here;
    // onCreate wires it through setOnCheckedChangeListener.
    Utils.findRequiredView(source, R.id.table_image, "method 'onTableIconClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onTableIconClicked();
      }

    });

    Utils.findRequiredView(source, R.id.graph_image, "method 'onGraphIconClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onGraphIconClicked();
      }

    });
  }

  @Override
  public void unbind() {

  }

}
