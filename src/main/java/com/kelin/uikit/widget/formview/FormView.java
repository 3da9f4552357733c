/*
 * A labelled form row: a name on the left, and on the right either a value text or, once an
 * after-text-changed listener is set, an input box; then an optional unit or hint text. value
 * reads and writes whichever of the two is shown. The name, unit and hint come from the layout
 * (fv00Name, fv01Unit, fv02Hint) or from code. Written in Java so that callers can use both
 * the property form (value = ...) and the setter form (setValue(...)).
 */
package com.kelin.uikit.widget.formview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kelin.uikit.R;
import com.kelin.uikit.databinding.ViewFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FormView extends FrameLayout {

    private final ViewFormBinding vb;
    private final Paint partingLine = new Paint();
    private boolean noPartingLine = false;

    public FormView(@NonNull Context context) {
        this(context, null);
    }

    public FormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vb = ViewFormBinding.inflate(LayoutInflater.from(context), this, true);
        vb.etFormViewValue.setVisibility(View.GONE);
        vb.tvTextCounter.setVisibility(View.GONE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormView);
        setName(ta.getString(R.styleable.FormView_fv00Name));
        setUnit(ta.getString(R.styleable.FormView_fv01Unit));
        setHint(ta.getString(R.styleable.FormView_fv02Hint));
        if (ta.getBoolean(R.styleable.FormView_fv03Editable, false)) toInputMode();
        ta.recycle();
        partingLine.setColor(0xFFEEEEEE);
        setWillNotDraw(false);
    }

    /**
     * The row draws a one-pixel parting line along its bottom unless this is set.
     */
    public void setNoPartingLine(boolean noPartingLine) {
        this.noPartingLine = noPartingLine;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!noPartingLine) canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), partingLine);
    }

    private boolean isEditable() {
        return vb.etFormViewValue.getVisibility() == View.VISIBLE;
    }

    /**
     * 表单的名称。
     */
    @Nullable
    public CharSequence getName() {
        return vb.rtvFormViewName.getText();
    }

    public void setName(@Nullable CharSequence name) {
        vb.rtvFormViewName.setText(name);
    }

    /**
     * 值为空时显示的提示文字。
     */
    @NonNull
    public String getHint() {
        CharSequence hint = vb.etFormViewValue.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(@Nullable String hint) {
        vb.etFormViewValue.setHint(hint);
        vb.rtvFormViewValue.setHint(hint);
    }

    /**
     * 表单的值，输入模式下为输入框中的文字。
     */
    @Nullable
    public String getValue() {
        CharSequence value = isEditable() ? vb.etFormViewValue.getText() : vb.rtvFormViewValue.getText();
        return value == null ? null : value.toString();
    }

    public void setValue(@Nullable String value) {
        if (isEditable()) vb.etFormViewValue.setText(value);
        else vb.rtvFormViewValue.setText(value);
    }

    /**
     * 设置值右侧的单位（或说明）文字。
     */
    public void setUnit(@Nullable CharSequence unit) {
        vb.tvFormViewUnitAndNavigation.setText(unit);
    }

    public void setValueTypeface(@Nullable Typeface typeface) {
        vb.rtvFormViewValue.setTypeface(typeface);
        vb.etFormViewValue.setTypeface(typeface);
    }

    /**
     * 输入模式：值显示在输入框中（布局中的fv03Editable，或设置文字改变监听时）。
     */
    private void toInputMode() {
        if (!isEditable()) {
            vb.etFormViewValue.setText(vb.rtvFormViewValue.getText());
            vb.etFormViewValue.setVisibility(View.VISIBLE);
            vb.rtvFormViewValue.setVisibility(View.GONE);
        }
    }

    /**
     * 将表单切换为输入模式，并在输入的文字改变后回调listener。
     */
    public void setAfterTextChangedListener(@NonNull Function2<? super FormView, ? super Editable, Unit> listener) {
        toInputMode();
        vb.etFormViewValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(FormView.this, s);
            }
        });
    }
}
