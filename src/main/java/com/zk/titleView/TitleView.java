/*
 * A title bar that inflates a fixed layout into itself and keeps its child views in fields, looked
 * up once in initView. At construction it reads XML attributes to fill a left area (icon or text),
 * a centered title and a right area (icon and/or text), and to show or hide the left area and the
 * shadow. After that, the public setters change text, icons, visibility and click listeners on
 * those same child views. An optional arrow beside the title is drawn only while showDrawable is
 * true, and setCenterDrawable flips it between down and up.
 */
package com.zk.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hx.frame.R;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.StringUtils;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * 标题
 */

public class TitleView extends SkinCompatRelativeLayout {

    /**
     * Set from the constructor's context in initView.
     */
    private Context mContext;
    RelativeLayout topViewRay;

    /**
     * 左边布局
     */
    View mLeftLayout;

    /**
     * 左边图标
     */
    ImageView mLeftIV;

    /**
     * 左边文字
     */
    TextView mLeftTV;

    /**
     * 标题文字
     */
    TextView mTitleTV;

    /**
     * 右边布局
     */
    View mRightLayout;

    /**
     * 右边图标
     */
    ImageView mRightIV;

    /**
     * 右边第二个图标
     */
    ImageView mRightSecondIV;


    /**
     * 右边文字
     */
    TextView mRightTV;

    /**
     * 阴影
     */
    View shadow;

    /**
     *标题旁边的图标
     */
    private boolean showDrawable = false;



    public TitleView(Context context) {
        // Passes null attributes, so no attribute values come from XML in initView.
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view, so the lookups below search this view's own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view, this);
        mLeftLayout = view.findViewById(R.id.leftLayout);
        mLeftIV = (ImageView) view.findViewById(R.id.leftIV);
        mLeftTV = (TextView) view.findViewById(R.id.leftTV);
        mTitleTV = (TextView) view.findViewById(R.id.titleTV);

        mRightLayout = view.findViewById(R.id.rightLayout);
        mRightIV = (ImageView) view.findViewById(R.id.rightIV);
        mRightTV = (TextView) view.findViewById(R.id.rightTV);
        mRightSecondIV = (ImageView) view.findViewById(R.id.rightSecondIV);

        shadow = view.findViewById(R.id.shadow);
        topViewRay = (RelativeLayout) view.findViewById(R.id.top_view_ray);

        // Each resource-ID attribute uses -1 as its "not set" marker, and each check below relies
        // on it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        int leftIconID = a.getResourceId(R.styleable.TitleView_leftIconID, -1);
        int leftTextID = a.getResourceId(R.styleable.TitleView_leftText, -1);
        String leftTextStr = a.getString(R.styleable.TitleView_leftTextStr);
        int centerTitleID = a.getResourceId(R.styleable.TitleView_centerTitle, -1);
        String centerTitleStr = a.getString(R.styleable.TitleView_centerTitleStr);
        int rightIconID = a.getResourceId(R.styleable.TitleView_rightIconID, -1);
        int rightTextID = a.getResourceId(R.styleable.TitleView_rightText, -1);
        String rightTextStr = a.getString(R.styleable.TitleView_rightTextStr);
        showDrawable = a.getBoolean(R.styleable.TitleView_centerDrawable, false);

        boolean showLeft = a.getBoolean(R.styleable.TitleView_showLeft, true);
        boolean showShadow = a.getBoolean(R.styleable.TitleView_showShadow, true);


        // Every attribute must be read before recycle; the array may not be used afterwards.
        a.recycle();

        if (leftIconID != -1) {
            mLeftIV.setImageResource(leftIconID);
        }
        // The string attribute is applied after the resource ID, so the string wins when both are
        // set; e.g. leftText plus a non-empty leftTextStr shows leftTextStr.
        if (leftTextID != -1 ) {
            mLeftTV.setText(leftTextID);
        }
        if (leftTextStr != null && leftTextStr.length() > 0) {
            mLeftTV.setText(leftTextStr);
        }

        // Any left text hides the left icon with GONE, so the text takes its place instead of
        // sitting beside it.
        if (leftTextID != -1 || (leftTextStr != null && leftTextStr.length() > 0)) {
            mLeftIV.setVisibility(GONE);
        }

        // showLeft defaults to true, so the left area is shown unless the XML turns it off.
        mLeftLayout.setVisibility(showLeft ? VISIBLE : GONE);


        if (centerTitleID != -1) {
            mTitleTV.setText(centerTitleID);
        }
        if (centerTitleStr != null && centerTitleStr.length() > 0) {
            mTitleTV.setText(centerTitleStr);
        }

        // The right area is made visible only when at least one right attribute is given;
        // otherwise it keeps the visibility set in the inflated layout.
        if (rightIconID != -1 || rightTextID != -1 || (rightTextStr != null && rightTextStr.length() > 0)) {
            mRightLayout.setVisibility(VISIBLE);
        }
        if (rightIconID != -1) {
            mRightIV.setImageResource(rightIconID);
        }
        if(rightTextID !=-1) {
            mRightTV.setText(rightTextID);
        }
        if (rightTextStr != null && rightTextStr.length() > 0) {
            mRightTV.setText(rightTextStr);
        }

        // showShadow defaults to true.
        shadow.setVisibility(showShadow ? VISIBLE : GONE );

        // Starts with the down arrow; this has an effect only when the centerDrawable attribute
        // was true.
        setCenterDrawable(true);
    }

    /**
     * 获取标题
     */
    public String getTitleValues() {
        // Trimmed, so a title of "  Home " returns "Home".
        return mTitleTV.getText().toString().trim();
    }

    /**
     * 获取顶部布局
     */
    public View getTopView() {
        return topViewRay;
    }

    /**
     * 动态修改标题右边的箭头方向
     */
    public void setCenterDrawable(boolean isDown) {

        // When showDrawable is false the method changes nothing.
        if (showDrawable) {
            //使用图片
            Drawable nav_up = null;
            if (isDown) {
                nav_up = getResources().getDrawable(R.mipmap.ic_title_arrow_down);
            }else {
                nav_up = getResources().getDrawable(R.mipmap.ic_title_arrow_up);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set to its minimum size first or it would have no size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTitleTV.setCompoundDrawables(null, null, nav_up, null); //设置mTitleTV文字左上右下的图标
            // An 8 dp gap between the title text and the arrow, converted to pixels by
            // DensityUtil.Dp2Px.
            mTitleTV.setCompoundDrawablePadding(DensityUtil.Dp2Px(getContext(),8));

        }

    }



    public void setShowCenterDrawable(boolean showCenterDrawable) {
        this.showDrawable = showCenterDrawable;
        // Each call also resets the arrow to point down.
        setCenterDrawable(true);
    }

    /**
     * 设置左边按钮点击事件
     *
     * @param onClickListener
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        mLeftLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置中间点击事件
     *
     * @param onClickListener
     */
    public void setCenterClickListener(OnClickListener onClickListener) {
        mTitleTV.setOnClickListener(onClickListener);
    }

    /**
     * 设置右边按钮点击事件
     *
     * @param onClickListener
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        mRightLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置右边第二个按钮点击事件
     *
     * @param onClickListener
     */
    public void setRightSecondClickListener(OnClickListener onClickListener) {
        mRightSecondIV.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        mTitleTV.setText(title);
    }


    /**
     * 设置左边文字
     * @param leftText
     */
    public void setLeftText(String leftText) {
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for XML-supplied
        // left text.
        mLeftIV.setVisibility(INVISIBLE);
        mLeftTV.setText(leftText);
    }

    /**
     * 设置右边文字
     *
     * @param rightText
     */
    public void setRightText(String rightText) {

        // When StringUtils.isEmpty reports the text empty, the whole right area is hidden with its
        // space kept, and the text view keeps its previous text.
        if (!StringUtils.isEmpty(rightText)) {
            mRightLayout.setVisibility(VISIBLE);
            mRightIV.setVisibility(INVISIBLE);
            mRightTV.setText(rightText);
        } else {
            mRightLayout.setVisibility(INVISIBLE);
            mRightIV.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置右边图标
     * @param iconID
     */
    public void setRightIconID(int iconID) {
        // The right area then shows only the icon; the right text is hidden but kept.
        mRightIV.setImageResource(iconID);
        mRightLayout.setVisibility(VISIBLE);
        mRightIV.setVisibility(VISIBLE);
        mRightTV.setVisibility(INVISIBLE);
    }

    /**
     * 设置右第二个边图标
     * @param iconID
     */
    public void setRightSecondIconID(int iconID) {
        mRightSecondIV.setImageResource(iconID);
        // The second right icon is shown each time an icon is set; its click listener comes from
        // setRightSecondClickListener.
        mRightSecondIV.setVisibility(VISIBLE);
    }

    /**
     * 显示或隐藏左侧按钮
     *
     * @param isShow
     */
    public void showLeft(boolean isShow) {
        // Hiding uses INVISIBLE here, so the area keeps its space, whereas the showLeft attribute
        // removes it with GONE.
        if (isShow) {
            mLeftLayout.setVisibility(VISIBLE);
        } else {
            mLeftLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 显示或隐藏右侧按钮
     *
     * @param isShow
     */
    public void showRight(boolean isShow) {
        // Hiding uses INVISIBLE, the same as setRightText with empty text.
        if (isShow) {
            mRightLayout.setVisibility(VISIBLE);
        } else {
            mRightLayout.setVisibility(INVISIBLE);
        }
    }


}
