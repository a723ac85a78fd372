/*
 * Shows a popup over a tapped bar of an MPAndroidChart chart, filling its date and quantity texts
 * from the entry's attached data object. The constructor wires the marker's root layout to
 * BarDetailClickListener, and onTouchEvent turns a short press into a click on that layout.
 */
package app.ui.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ActionTracker;

import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.veolia.med.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Calendar;

public class BarMarkerView extends MarkerView {
    public AppCompatTextView dateView;
    public AppCompatTextView quantityView;

    public float offsetY;
    public float offsetX;

    public ViewGroup markerParent;
    public long lastTouchTime;

    public BarMarkerView(Context context, Chart chart, int layoutResource) {
        super(context, layoutResource);

        setOffset(-getWidth() / 2, -getHeight());

        markerParent = findViewById(R.id.marker_parent);
        markerParent.setClickable(true);
        markerParent.setOnClickListener(new BarDetailClickListener(this, chart));
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Keeps the marker's top-left corner in chart coordinates, using the offset the chart
        // adjusted for this point.
        offsetX = posX + offset.x;
        offsetY = posY + offset.y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long timePassed = Calendar.getInstance().getTimeInMillis() - lastTouchTime;
                // Only a press shorter than 500 ms counts as a tap: down at 1000 and up at 1300
                // gives 300 and clicks, while up at 1600 does not. An ACTION_UP with no earlier
                // ACTION_DOWN is measured from 0 and never clicks.
                if (timePassed < 500) {
                    markerParent.performClick();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        dateView = findViewById(R.id.date);
        quantityView = findViewById(R.id.quantity);

        // With null data, or data of another type, both texts keep what they showed before.
        if (e.getData() != null) {
            if (e.getData() instanceof StatementModel) {
                StatementModel entry = (StatementModel) e.getData();
                // The date arrives as day/month/year and is shown as weekday, day and month name.
                dateView.setText(ActionTracker.getInstance().formatDate("dd/MM/yyyy", entry.date, "EEEE dd MMMM"));
                quantityView.setText(String.format("%s %s", ActionTracker.getInstance().formatNumber(entry.consumption), entry.unit));
            } else if (e.getData() instanceof DashboardResponse.Result.TableauDeBord.DerniersReleves) {
                // This kind of entry sets only the quantity, with its unit passed through
                // formatUnit; the date text stays as it was.
                DashboardResponse.Result.TableauDeBord.DerniersReleves entry = (DashboardResponse.Result.TableauDeBord.DerniersReleves) e.getData();
                quantityView.setText(String.format("%s %s", ActionTracker.getInstance().formatNumber(entry.quantity), ActionTracker.getInstance().formatUnit(true, entry.unit)));
            }
        }
        // Called after the texts change so the base class measures and lays out the view with the
        // new content.
        super.refreshContent(e, highlight);
    }
}
