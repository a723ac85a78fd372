/*
 * Gives a FrameLayout shortcuts that resolve colour, dimension and string resources through the
 * view's context. getDimensionSize converts dp or sp to whole pixels for the current density.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class BaseFrameLayout extends FrameLayout {
    public BaseFrameLayout(Context context) {
        super(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(this.getContext(), colorRes);
    }

    public int getDimensionSize(int dimenRes) {
        return this.getResources().getDimensionPixelSize(dimenRes);
    }

    public String getStringRes(int stringRes) {
        return this.getContext().getString(stringRes);
    }
}
