/*
 * Compound row of a left label, a middle EditText and an optional right label, inflated from a
 * layout into this LinearLayout. The XML constructor reads text, color, size, bold and visibility
 * for all three children from styled attributes. The setters later change text, width or
 * visibility at runtime.
 */
package com.sylafen.xzyj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylafen.xzyj.R;

public class GroupTextView extends LinearLayout {


    private EditText et_right;
    private TextView tv_left;
    private TextView tv_right;

    public GroupTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the returned view is this layout itself and the children are
        // found inside it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.group_textview, this, true);
        tv_left = rootView.findViewById(R.id.tv_left);
        et_right = rootView.findViewById(R.id.et_right);
        tv_right = rootView.findViewById(R.id.tv_right);

        // With no attributes, the children keep whatever the layout file gives them.
        if (attributeSet != null) {
            //返回TypedArray数组
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.GroupTextViewAttribute);
            // Attributes are read by raw position in the GroupTextViewAttribute array, so these
            // numbers must match the order of that styleable's entries.
            String left = typedArray.getString(5); //获取定义的字符串
            int leftTextColor = typedArray.getColor(7, Color.BLACK); //获取颜色 Color.BLACK为默认颜色
            float leftWidth = typedArray.getDimensionPixelSize(9, ConvertUtils.dp2px(50)); //获取尺寸值 单位像素
            // Default sizes are 15 raw pixels, and all sizes are applied below with
            // COMPLEX_UNIT_PX, so no sp scaling is added.
            float leftTextSize = typedArray.getDimensionPixelSize(8, 15); //获取尺寸值 单位像素
            boolean isLeftTextBold = typedArray.getBoolean(6, false);  //获取布尔值

            String centerText = typedArray.getString(1); //获取定义的字符串
            String hintText = typedArray.getString(0); //获取定义的字符串
            int centerTextColor = typedArray.getColor(3, Color.BLACK); //获取颜色 Color.BLACK为默认颜色
            float centerTextSize = typedArray.getDimensionPixelSize(4, 15); //获取尺寸值 单位像素
            boolean isCenterTextBold = typedArray.getBoolean(2, false);  //获取布尔值


            String rightText = typedArray.getString(10); //获取定义的字符串
            int rightTextColor = typedArray.getColor(12, Color.BLACK); //获取颜色 Color.BLACK为默认颜色
            float rightTextSize = typedArray.getDimensionPixelSize(13, 15); //获取尺寸值 单位像素
            boolean isRightTextBold = typedArray.getBoolean(11, false);  //获取布尔值
            boolean isRightTextShow = typedArray.getBoolean(14, false);  //获取布尔值


            // Values are copied out before recycle, since the array must not be read after it is
            // returned.
            typedArray.recycle();  //释放资源

            tv_left.setWidth((int) leftWidth);
            tv_left.setText(left);
            tv_left.setTextColor(leftTextColor);
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            tv_left.setTypeface(Typeface.defaultFromStyle(isLeftTextBold ? Typeface.BOLD : Typeface.NORMAL));

            et_right.setText(centerText);
            et_right.setHint(hintText);
            et_right.setTextColor(centerTextColor);
            et_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
            et_right.setTypeface(Typeface.defaultFromStyle(isCenterTextBold ? Typeface.BOLD : Typeface.NORMAL));

            tv_right.setText(rightText);
            tv_right.setTextColor(rightTextColor);
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            tv_right.setTypeface(Typeface.defaultFromStyle(isRightTextBold ? Typeface.BOLD : Typeface.NORMAL));

            // INVISIBLE keeps the right label's space in the row when it is hidden.
            tv_right.setVisibility(isRightTextShow ? VISIBLE : INVISIBLE);
        }
    }


    public void setLeftWidth(int width) {
        // Takes dp and converts to px, unlike the XML width, which is already in px.
        tv_left.setWidth(ConvertUtils.dp2px(width));
    }

    public void setRightWidth(int width) {
        // Setting a width or text on the right label also shows it.
        tv_right.setVisibility(VISIBLE);
        tv_right.setWidth(ConvertUtils.dp2px(width));
    }

    public void setkey(String text) {
        tv_left.setText(text);
    }

    public void setValue(String text) {
        et_right.setText(text);
    }
    public String getValue() {
        // Returns the current EditText content, including any edits the user has made.
        return et_right.getText().toString();
    }

    public EditText getEditText() {
        return et_right;
    }


    public void setRight(String text) {
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(text);
    }
}
