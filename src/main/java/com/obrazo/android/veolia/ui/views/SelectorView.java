/*
 * Wraps an auto-complete text field whose dropdown lists the given choices that contain the typed
 * text, ignoring case. The view watches its own input, and each edit rebuilds the adapter from
 * choices and calls the listener's onDismiss unless suppressSearch is set. setText changes the
 * text without going through that path. suppressSearch skips only the callback for the next edit
 * and is then reset. Item clicks go to a SelectorItemClickListener built on this view.
 */
package com.obrazo.android.veolia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.ui.charts.SelectorItemClickListener;

import com.obrazo.veolia.med.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An input field for selection purposes
 */

public class SelectorView extends BaseFrameLayout implements TextWatcher {

    @BindView(R.id.input)
    public AppCompatAutoCompleteTextView input;
    @BindView(R.id.title)
    public AppCompatTextView title;
    /**
     * May be null, in which case each edit produces an empty dropdown.
     */
    public List<String> choices;
    /**
     * One-shot flag that afterTextChanged reads and then clears.
     */
    public boolean suppressSearch;
    public SelectionListener listener;

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_selector, this);
        ButterKnife.bind(this, this);
        input.addTextChangedListener(this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.SELECTOR_VIEW_ATTRS);
        String titleString = a.getString(0);
        // Attribute index 0 becomes the input hint, not the text of the title view.
        setHint(titleString);
        a.recycle();
    }

    public String getText() {
        return input.getText().toString().trim();
    }

    public void setText(String text) {
        // Removing the watcher first keeps this change from rebuilding the adapter or calling
        // onDismiss.
        input.removeTextChangedListener(this);
        input.setText(text);
        input.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        List<String> filteredChoices = new ArrayList<>();
        if (choices != null) {
            for (String choice : choices)
                if (text.length() > 0 && choice.toLowerCase().contains(text.toLowerCase()))
                    filteredChoices.add(choice);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, filteredChoices);
        input.setAdapter(adapter);
        // A new click listener is set on every edit, replacing the previous one.
        input.setOnItemClickListener(new SelectorItemClickListener(this));
        if (!suppressSearch && listener != null) {
            listener.onDismiss();
        }
        // Cleared on every edit, so the suppression covers exactly one edit.
        suppressSearch = false;
    }

    public interface SelectionListener {
        void onSelected(int index, String string);

        void onDismiss();
    }

    public void setChoice(List<String> choices) {
        this.choices = choices;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String titleString) {
        this.title.setText(titleString);
        this.title.setVisibility(View.VISIBLE);
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setInputType(int inputType) {
        input.setInputType(inputType);
    }
}
