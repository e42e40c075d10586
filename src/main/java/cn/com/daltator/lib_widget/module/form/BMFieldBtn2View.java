/*
 * Builds a form row like the text-button variant, but with a BMAlphaButton on the right whose
 * enabled state, background, text and enabled and disabled colours are configurable. Construction
 * runs init, which inflates the layout from getLayoutId, binds the child views, hooks row clicks
 * and text changes and sets the default hint. It then applies XML attributes through initAttrs and
 * only then registers the button's click handler. Row taps, button taps and text changes go to one
 * optional FieldBtn2Listener, always passing this field view. Fields and hooks are protected, so
 * subclasses can swap the layout or reach the child views.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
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
 * 右侧按钮
 */
public class BMFieldBtn2View extends BaseBMView implements View.OnClickListener {
    /**
     * Protected so subclasses can reach the child views that init binds.
     */
    protected View layoutMain;
    protected TextView txtTitle;
    protected BMEditText etContent;

    protected View lineBottom;
    /**
     * Right button; its look is driven by setBtnColor for the enabled state and by
     * setBtnNoEnableColor and setBtnAlphaNoEnable for the disabled state.
     */
    protected BMAlphaButton btnRight;

    /**
     * Optional and null until setListener is called; each callback site checks for null.
     */
    protected FieldBtn2Listener listener;

    /**
     * Click callbacks receive this field view rather than the tapped child.
     */
    public interface FieldBtn2Listener {
        void onClickLayout(View view);

        void onClickRight(View view);

        void afterTextChanged(BMFieldBtn2View fieldView, String content);
    }

    public BMFieldBtn2View(Context context) {
        super(context);
        init(null);
    }

    public BMFieldBtn2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Overridable layout hook read once in init during construction, before any subclass field
     * initializers run; the layout must define every id bound below.
     */
    protected int getLayoutId(){
        return R.layout.layout_bm_field_btn2;
    }

    /**
     * Unlike the text-button row, no content gravity is set here, so the layout's own gravity
     * applies.
     */
    protected void init(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = getLayoutId();
        if (!(inflater instanceof LayoutInflater)) {
            inflater.inflate(layoutId, this, true);
        } else {
            XMLParseInstrumentation.inflate((LayoutInflater) inflater, layoutId, this, true);
        }

        layoutMain = findViewById(R.id.layout_main);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        etContent = (BMEditText) findViewById(R.id.et_content);
        // The cast requires btn_right to be a BMAlphaButton in the layout.
        btnRight = (BMAlphaButton) findViewById(R.id.btn_right);
        lineBottom = findViewById(R.id.line_bottom);

        layoutMain.setOnClickListener(this);

        etContent.setCleanable(true);

        // The listener field is still null during construction unless a subclass sets it first, so
        // content from XML attributes is not reported; later edits arrive as String snapshots.
        etContent.setListener(new BMEditTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(BMFieldBtn2View.this, s.toString());
                }
            }
        });
        // Set before initAttrs, so a field_btn2_hint attribute overrides it.
        setHint(getDefaultHint());

        initAttrs(attrs);

        // The clickable attribute only sets the enabled state; taps on an enabled button reach
        // onClickRight through this handler.
        btnRight.setOnClickListener(this);
    }

    /**
     * Visits only attributes present in XML, so absent ones keep the inflated layout's values.
     */
    protected void initAttrs(AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BMFieldBtn2View);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int atr = a.getIndex(i);
            if (atr == R.styleable.BMFieldBtn2View_field_btn2_title) {
                setTitle(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_title_color) {
                setTitleColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_title_size) {
                // Dimensions arrive in pixels, e.g. 16sp at scaled density 2 gives 32, and the
                // size setters pass COMPLEX_UNIT_PX so 32 is not scaled again.
                setTitleSize(a.getDimensionPixelSize(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_hint) {
                setHint(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_hint_color) {
                setHintColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_content) {
                setContent(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_content_color) {
                setContentColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_content_size) {
                setContentSize(a.getDimensionPixelSize(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_line_color) {
                setLineColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_line_padding_left) {
                setLineMarginLeft(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_line_padding_right) {
                setLineMarginRight(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_bg) {
                // Treated as a drawable resource id for the button's background.
                setBtnRight(a.getResourceId(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_clickable) {
                // Maps to setEnabled on the button, not setClickable.
                setBtnEnable(a.getBoolean(atr, false));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_txt_color) {
                setBtnColor(a.getColor(atr, 0));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_txt_size) {
                setBtnSize(a.getDimensionPixelOffset(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_txt) {
                setBtnTxt(a.getText(atr));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_content_clean_res) {
                // The clean-icon resource is handed to the content field as its right drawable.
                setRightDrawable(a.getResourceId(atr, -1));

            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_margin_left) {
                setBtnMarginLeft(a.getDimensionPixelOffset(atr, -1));
            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_alpha_no_enable) {
                // Alpha for the disabled button; the 1f fallback means fully opaque.
                setBtnAlphaNoEnable(a.getFloat(atr, 1f));
            } else if (atr == R.styleable.BMFieldBtn2View_field_btn2_btn_txt_color_no_enable) {
                setBtnNoEnableColor(a.getColor(atr, 0));
            }
        }
        // Recycle only after every read; the TypedArray must not be used afterwards.
        a.recycle();
    }

    public void setListener(FieldBtn2Listener listener) {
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

    public void setInputType(int type) {
        etContent.setInputType(type);
    }

    /**
     * -1 leaves the margin unchanged. The cast requires MarginLayoutParams from lineBottom's
     * parent, and the params are set again so the next layout pass uses them.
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
     * Replaces the button's whole background with the given drawable resource.
     */
    public void setBtnRight(int drawable) {
        btnRight.setBackgroundResource(drawable);
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setBtnEnable(boolean enable) {
        btnRight.setEnabled(enable);
    }

    public void setBtnTxt(CharSequence txt) {
        btnRight.setText(txt);
    }

    /**
     * Sets the current text colour and also passes it to the button as its enabled colour, the
     * counterpart of setBtnNoEnableColor for the disabled state.
     */
    public void setBtnColor(int color) {
        btnRight.setTextColor(color);
        btnRight.setEnabledColor(color);
    }

    public void setBtnNoEnableColor(int color) {
        btnRight.setNoEnabledColor(color);
    }

    public void setBtnSize(float size) {
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    protected String getDefaultHint() {
        return getContext().getString(R.string.please_input);
    }

    public void setRightDrawable(int drawable){
        etContent.setRightDrawable(drawable);
    }

    /**
     * -1 leaves the margin unchanged; otherwise the button's params, which must be
     * MarginLayoutParams, get the new left margin and are set again so layout picks it up.
     */
    public void setBtnMarginLeft(int leftMargin) {
        if (leftMargin == -1) return;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) btnRight.getLayoutParams();
        lp.leftMargin = leftMargin;
        btnRight.setLayoutParams(lp);
    }

    public void setBtnAlphaNoEnable(float alpha){
        btnRight.setNoEnabledAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls are nested in mirrored order around the
        // dispatch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnter(v, BMFieldBtn2View.class);
        // The source is matched by identity; clicks from any other view only pass through the
        // instrumentation calls.
        if (v == layoutMain) {
            if (listener != null) {
                listener.onClickLayout(this);
            }

        } else if (v == btnRight) {
            if (listener != null) {
                listener.onClickRight(this);
            }

        }
        MethodInfo.onClickEventEnd();
        NBSActionInstrumentation.onClickEventExit();
    }
}
