/*
 * Draws a vertical index bar of letters, each in an equal slice of the view's height, with the
 * current letter drawn in the highlight color over a filled circle. Touching or dragging picks the
 * letter under the finger, redraws and reports it to the listener, while switchFlag selects a
 * letter from code without calling the listener. The letters come from a string array resource
 * until setLetters replaces them, and letterCount tracks the list size for switchFlag's bounds
 * check.
 */
package com.ixvatia.library.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvatia.library.R;
import com.ixvatia.library.utils.ScreenUtil;

import java.util.Arrays;
import java.util.List;

public class LetterSlide extends View {
    private int mNormalColor = Color.BLACK;
    private int mLetterSize = 13;
    private int mCurrentIndex = 0;
    private int circleDiameter=30;
    private int mCircleHightLightColor;
    private int mHightLightColor;
    public interface OnLetterSlideListener {
        void onListener(String s, boolean isTouch, int value);
    }

    /**
     * 字母列表
     */
    private List<String> mLetters;
    private Paint mNormalPaint;
    private Paint mHightLightPaint;
    private Paint mCircleHightLightPaint;
    /**
     * 当前选中的字母
     */
    private String mCurrentLetter;
    /**
     * 每个字母占父布局高度
     */
    private float letterHeight;

    /**
     * 字母高亮监听接口
     */
    private OnLetterSlideListener listener;

    public LetterSlide(Context context) {
        this(context, null);
    }

    public LetterSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resource colors are read first so the styled attributes, when set, override them; the circle
     * color has no attribute.
     */
    public LetterSlide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCircleHightLightColor=context.getResources().getColor(R.color.colorPrimary);
        mHightLightColor=context.getResources().getColor(R.color.white);
        mLetters = Arrays.asList(context.getResources().getStringArray(
                R.array.waveSideBarLetters));
        letterCount = mLetters.size();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LetterSlide);
        mHightLightColor = ta.getColor(R.styleable.LetterSlide_highLightColor, mHightLightColor);
        mNormalColor = ta.getColor(R.styleable.LetterSlide_normalColor, mNormalColor);
        mLetterSize = (int) ta.getDimension(R.styleable.LetterSlide_letterSize, mLetterSize);
        ta.recycle();
        initPaint(context);
    }

    private void initPaint(Context context) {
        // The highlight circle is 14dp across whatever the letter size.
        circleDiameter= ScreenUtil.dip2px(context,14.0F);
        mHightLightPaint = new Paint();
        mHightLightPaint.setAntiAlias(true);
        mHightLightPaint.setTextSize(ScreenUtil.dip2px(context, mLetterSize));
        mHightLightPaint.setColor(mHightLightColor);

        mCircleHightLightPaint=new Paint();
        mCircleHightLightPaint.setAntiAlias(true);
        mCircleHightLightPaint.setTextSize(ScreenUtil.dip2px(context, mLetterSize));
        mCircleHightLightPaint.setColor(mCircleHightLightColor);

        mNormalPaint = new Paint();
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setTextSize(ScreenUtil.dip2px(context, mLetterSize));
        mNormalPaint.setColor(mNormalColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width fits one letter, measured as "A" in the highlight paint, plus padding; the height
        // is whatever size the parent's spec gives.
        int letterWidth = (int) mHightLightPaint.measureText("A");
        //字母的宽度
        width = letterWidth + getPaddingLeft() + getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);

    }

    /**
     * Measured width, kept so drawCircle can center the circle horizontally.
     */
    int width;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 每个字母占父布局高度
        //获取每个字母的高
         letterHeight = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            String letter = mLetters.get(i);
            float xPos = (getWidth() - mNormalPaint.measureText(letter) - getPaddingRight()
                    - getPaddingLeft()) / 2 + getPaddingLeft();
            Paint.FontMetrics fontMetrics = mNormalPaint.getFontMetrics();
            //字体高度
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Centers the glyph in its slot: fontHeight/2 - bottom shifts the baseline so the text
            // box straddles the slot middle, e.g. letterHeight 20 puts slot 2's middle at y 50.
            float yPos = (fontHeight / 2 - fontMetrics.bottom + letterHeight * i
                    + letterHeight / 2);
            // The selected letter is drawn over its circle, so the circle has to come first.
            if (i != mCurrentIndex)
                canvas.drawText(letter, xPos, yPos, mNormalPaint);
            else {
                drawCircle(canvas,i,mCircleHightLightPaint);
                canvas.drawText(letter, xPos, yPos, mHightLightPaint);
            }

        }

    }
    private void drawCircle(Canvas canvas,int i,Paint paint){

        // Same center as the letter's slot, e.g. index 2 with letterHeight 20 gives y 50, with a
        // radius of half of circleDiameter.
        canvas.drawCircle(width/2,letterHeight*(i+0.5f),circleDiameter/2,paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps the touch y to a slot and clamps it, e.g. y 45 with letterHeight 20 gives
                // index 2, and a drag above the top gives 0.
                int index = (int) (event.getY() / letterHeight);
                if (index < 0) {
                    index = 0;
                } else if (index > mLetters.size() - 1) {
                    index = mLetters.size() - 1;
                }
                // 字母未变化时直接消费事件，不重绘
                if (mLetters.get(index).equals(mCurrentLetter)) {
                    return true;
                }
                // mCurrentLetter starts null, so unless switchFlag set it, the first touch reports
                // a letter even when it is the one index 0 already highlights.
                mCurrentLetter = mLetters.get(index);
                mCurrentIndex = index;

                if (null != listener) {
                    // isTouch is passed as false here, the only call to the listener.
                    listener.onListener(mCurrentLetter, false, index);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                break;
        }
        invalidate();
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture's
        // move and up events coming to this view.
        return true;
    }

    public void setListener(OnLetterSlideListener listener) {
        this.listener = listener;
    }

    /**
     * For a null or empty list, letterCount keeps its previous value. switchFlag checks bounds
     * against it.
     */
    public void setLetters(List<String> letters) {
        this.mLetters = letters;
        if (letters != null && letters.size() > 0)
            letterCount = letters.size();
        invalidate();

    }

    /**
     * 根据pos切换字母位置
     */
    public void switchFlag(int pos) {
        // letterCount starts as the count of the default letters.
        if (pos >= 0 && pos < letterCount) {
            mCurrentIndex = pos;
            mCurrentLetter = mLetters.get(pos);
            invalidate();
        }
    }

    /**
     * Size of the default letter list until setLetters supplies a non-empty one.
     */
    int letterCount;
}
