/*
 * Builds a form row from an inflated layout: a title, an editable content field with a clear
 * action, a bottom line and a right-hand text button with a divider. Construction runs init, which
 * inflates the layout chosen by getLayoutId and looks up the child views. It then wires clicks and
 * text changes, applies the default hint, and applies XML attributes last in initAttrs, so
 * attribute values win over the defaults. Taps on the row or the button, and each text change, are
 * forwarded to one optional FieldButtonListener, which receives this row rather than the tapped
 * child. The setters can also be called at runtime and write straight into the child views.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;
import cn.com.daltator.lib_widget.module.form.interf.BMEditTextListener;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 右侧是文字按钮的
 */
public class BMFieldBtn1View extends BaseBMView implements View.OnClickListener {
    /**
     * Row container; a tap on it is reported through onClickLayout.
     */
    private View layoutMain;
    private TextView txtTitle;
    protected BMEditText etContent;

    private View lineBottom;
    /**
     * Right-hand text button; vDiv is a divider that setBtnColor paints in the button's text
     * colour.
     */
    protected TextView tvBtn;
    protected View vDiv;

    /**
     * Optional and null until setListener is called; every callback site checks for null first.
     */
    private FieldButtonListener listener;

    /**
     * Both click callbacks receive this whole field view, not the child that was tapped, so one
     * listener can tell several fields apart.
     */
    public interface FieldButtonListener {
        void onClickLayout(View view);

        void onClickRight(View view);

        void afterTextChanged(BMFieldBtn1View fieldView, String content);
    }

    public BMFieldBtn1View(Context context) {
        super(context);
        init(null);
    }

    public BMFieldBtn1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Runs from both constructors, so overrides of getLayoutId, getEtGravity and getDefaultHint
     * execute before a subclass's own field initializers; they must not depend on subclass state.
     */
    protected void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = getLayoutId();
        if (!(inflater instanceof LayoutInflater)) {
            inflater.inflate(layoutId, this, true);
        } else {
            XMLParseInstrumentation.inflate((LayoutInflater) inflater, layoutId, this, true);
        }

        // These lookups only work once inflation has attached the layout's children to this view,
        // and the layout must define every id below with the matching type, or a cast or later
        // call fails.
        layoutMain = findViewById(R.id.layout_main);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        etContent = (BMEditText) findViewById(R.id.et_content);
        lineBottom = findViewById(R.id.line_bottom);
        tvBtn = (TextView) findViewById(R.id.txt_btn);
        vDiv = findViewById(R.id.v_div);

        layoutMain.setOnClickListener(this);
        tvBtn.setOnClickListener(this);

        // Gravity comes from an overridable hook; the default right-aligns the text and centres it
        // vertically.
        etContent.setGravity(getEtGravity());
        etContent.setCleanable(true);

        // Text is forwarded as a String snapshot of the Editable. During construction the listener
        // field is still null, so content set from XML in initAttrs is not reported.
        etContent.setListener(new BMEditTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(BMFieldBtn1View.this, s.toString());
                }
            }
        });
        // The default hint is set before initAttrs, so a field_btn1_hint attribute replaces it.
        setHint(getDefaultHint());

        initAttrs(attrs);
    }

    /**
     * getIndex visits only attributes actually given in XML, so unset ones leave the inflated
     * layout's look unchanged.
     */
    protected void initAttrs(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BMFieldBtn1View);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int atr = a.getIndex(i);
            if (atr == R.styleable.BMFieldBtn1View_field_btn1_title) {
                setTitle(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_title_color) {
                setTitleColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_title_size) {
                // Dimensions arrive already in pixels, e.g. 14sp at scaled density 3 gives 42, and
                // the size setters use COMPLEX_UNIT_PX so 42 is not scaled a second time.
                setTitleSize(a.getDimensionPixelSize(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_hint) {
                setHint(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_hint_color) {
                setHintColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_content) {
                setContent(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_content_color) {
                setContentColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_content_size) {
                setContentSize(a.getDimensionPixelSize(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_line_color) {
                setLineColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_line_padding_left) {
                // A -1 fallback is what setLineMarginLeft and setLineMarginRight treat as no
                // change.
                setLineMarginLeft(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_line_padding_right) {
                setLineMarginRight(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_btn_txt_color) {
                setBtnColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_btn_txt_size) {
                setBtnSize(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn1View_field_btn1_btn_txt) {
                setBtnTxt(a.getText(atr));
            }
        }
        // Recycle only after every read; the TypedArray must not be used afterwards.
        a.recycle();
    }

    public void setBtnColor(int color) {
        tvBtn.setTextColor(color);
        vDiv.setBackgroundColor(color);
    }

    public void setBtnSize(float size) {
        tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setBtnTxt(CharSequence txt) {
        tvBtn.setText(txt);
    }


    public void setListener(FieldButtonListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence txt) {
        txtTitle.setText(txt);
    }

    public void setTitleColor(int color) {
        txtTitle.setTextColor(color);
    }

    public void setTitleSize(float size) {
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setHint(CharSequence txt) {
        etContent.setHint(txt);
    }

    public void setHintColor(int color) {
        etContent.setHintTextColor(color);
    }

    public void setContent(CharSequence txt) {
        etContent.setText(txt);
    }

    public void setContentColor(int color) {
        etContent.setTextColor(color);
    }

    public void setContentSize(float size) {
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLineColor(int color) {
        lineBottom.setBackgroundColor(color);
    }

    /**
     * -1 means leave the margin as it is. The cast requires lineBottom's parent to give it
     * MarginLayoutParams, and setLayoutParams is called again so the new margin takes effect in
     * the next layout pass.
     */
    public void setLineMarginLeft(int leftMargin) {
        if (leftMargin == -1) return;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lineBottom.getLayoutParams();
        lp.leftMargin = leftMargin;
        lineBottom.setLayoutParams(lp);
    }

    public void setLineMarginRight(int rightMargin) {
        if (rightMargin == -1) return;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lineBottom.getLayoutParams();
        lp.rightMargin = rightMargin;
        lineBottom.setLayoutParams(lp);
    }

    /**
     * Reads the live text on each call; nothing is cached.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    public void setInputType(int type) {
        etContent.setInputType(type);
    }

    /**
     * Only toggles whether the text button is clickable; the row and the listener are unaffected.
     */
    public void setRightClickable(boolean clickable) {
        tvBtn.setClickable(clickable);
    }

    /**
     * Subclasses can supply another layout, which must still define the ids read in init.
     */
    protected int getLayoutId() {
        return R.layout.layout_bm_field_btn1;
    }

    protected String getDefaultHint() {
        return getContext().getString(R.string.please_input);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls are nested in mirrored order around the
        // dispatch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnter(v, BMFieldBtn1View.class);
        // The source is matched by identity against the two registered views; a tap on the row or
        // the button reaches the listener only if one is set.
        if (v == layoutMain) {
            if (listener != null) {
                listener.onClickLayout(this);
            }

        } else if (v == tvBtn) {
            if (listener != null) {
                listener.onClickRight(this);
            }

        }
        MethodInfo.onClickEventEnd();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Read once in init, so changing the returned value has no effect on views already built.
     */
    protected int getEtGravity() {
        return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    }
}
