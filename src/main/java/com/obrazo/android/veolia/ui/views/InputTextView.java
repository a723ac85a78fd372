/*
 * Inflates view_input_text into a frame layout and binds a titled text input, an error message, an
 * icon and a spinner. The view registers itself as a text watcher on the input, so every edit
 * hides the error message until a caller shows it again with setErrorVisible. setupPasswordInput
 * switches the field to masked text and makes the icon a toggle through InputTextToggleListener.
 * It also adds a second watcher that hides the icon while the trimmed text is empty. setMaxLength,
 * setupPasswordInput and setErrorVisible return the view so calls can be chained.
 */
package com.obrazo.android.veolia.ui.views;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.Styleables;
import app.ui2.BaseFrameLayout;
import app.ui.charts.InputTextToggleListener;

import com.obrazo.veolia.med.R;

/**
 * An input field with a title.<br></br>
 * The title visibility will be set to gone if used in xml and no text is specified in it
 */

public class InputTextView extends BaseFrameLayout implements TextWatcher {
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.input)
    public AppCompatEditText input;
    @BindView(R.id.error_message)
    public AppCompatTextView errorMessage;
    @BindView(R.id.clickable_input)
    public View clickableInput;
    @BindView(R.id.picto)
    public ImageView picto;
    @BindView(R.id.spinner)
    public Spinner spinner;

    /**
     * Starts true, matching the masked input type that setupPasswordInput sets; nothing in this
     * class reads or changes it.
     */
    public boolean passwordMasked = true;

    public InputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_input_text, this);
        // Binding must follow inflation because the bound ids live in the inflated layout, and the
        // listener registration below needs input to be bound.
        ButterKnife.bind(this, this);
        input.addTextChangedListener(this);
        // Index 0 of INPUT_TEXT_VIEW_ATTRS holds the title. Every value must be read before
        // recycle, after which the array must not be touched.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.INPUT_TEXT_VIEW_ATTRS);
        String titleString = a.getString(0);
        title.setText(titleString);
        // No title attribute in xml gives null, which hides the title view.
        title.setVisibility(titleString == null ? View.GONE : View.VISIBLE);
        a.recycle();
    }

    /**
     * Returns trimmed text, so "  ab " gives "ab" and input made only of spaces gives an empty
     * string.
     */
    public String getText() {
        return input.getText().toString().trim();
    }

    public InputTextView setMaxLength(int max) {
        // Replaces any filters already on the input with one length filter, so with max 10, typed
        // or pasted text beyond 10 characters is cut off.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        return this;
    }

    public InputTextView setupPasswordInput() {
        // Combines the text class with the password variation, which the platform shows as masked
        // characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        picto.setImageResource(R.drawable.ic_eye_closed);
        InputTextToggleListener toggleListener = new InputTextToggleListener(this);
        picto.setOnClickListener(toggleListener);
        TextWatcher pictoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims before testing, so a field holding only spaces also hides the toggle icon.
                picto.setVisibility(editable.toString().trim().length() == 0 ? GONE : VISIBLE);
            }
        };
        // Runs alongside the view's own watcher from the constructor, so each edit both hides the
        // error and updates the icon.
        input.addTextChangedListener(pictoWatcher);
        return this;
    }

    public final void setInputTypeAndIcon(int pictoResID, int inputType) {
        input.setInputType(inputType);
        picto.setImageResource(pictoResID);
        // Places the cursor after the last character, for example at index 5 for "hello".
        input.setSelection(input.getText().length());
    }

    public InputTextView setErrorVisible(boolean visible) {
        errorMessage.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any change to the input text, whether typed or set in code, hides the error message.
        setErrorVisible(false);
    }
}
