/*
 * LinearLayout that draws its own dividers between visible children in either orientation. The
 * constructor reads the divider drawable, showDividers and dividerPadding from the given theme
 * style. measureChildWithMargins sets child margins to the divider thickness to reserve room, and
 * onDraw paints each divider into that reserved gap before the normal drawing runs. Both passes
 * ask shouldDrawDividerBefore, so the reserved gaps and the drawn dividers stay in step.
 */
package app.editor.callbacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
    /**
     * Order fixes the indices read in the constructor: 0 is divider, 1 is showDividers, 2 is
     * dividerPadding.
     */
    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding,
    };

    public Drawable divider;
    /**
     * Intrinsic size of the divider drawable, or 0 when there is none. Width is used in horizontal
     * layouts and height in vertical ones.
     */
    public int dividerWidth;
    public int dividerHeight;
    /**
     * Pixel inset applied at both ends of each divider, measured across the layout.
     */
    public int dividerPadding;
    /**
     * Bit mask of LinearLayout SHOW_DIVIDER_* flags; shouldDrawDividerBefore checks only
     * SHOW_DIVIDER_MIDDLE.
     */
    public int showDividers;

    @Override
    public void onDraw(Canvas canvas) {
        // With no divider nothing extra is drawn, and setDividerDrawable has already set
        // willNotDraw in that case.
        if (divider != null) {
            int orientation = getOrientation();
            if (orientation == VERTICAL) {
                int count = getChildCount();

                int i;
                View child;

                for (i = 0; i < count; ++i) {
                    child = getChildAt(i);
                    // GONE children take no space, so they get no divider.
                    if (child != null && child.getVisibility() != GONE) {
                        if (this.shouldDrawDividerBefore(i)) {
                            LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                            // The divider fills the top margin that measureChildWithMargins
                            // reserved. For example, a child top of 120 with topMargin 4 and
                            // dividerHeight 4 draws from 116 to 120.
                            int top = child.getTop() - params.topMargin;
                            this.divider.setBounds(this.getPaddingLeft() + this.dividerPadding, top, this.getWidth() - this.getPaddingRight() - this.dividerPadding, top + this.dividerHeight);
                            this.divider.draw(canvas);
                        }
                    }
                }
                if (this.shouldDrawDividerBefore(count)) {
                    View last = this.getChildAt(count - 1);
                    int bottom;
                    if (last == null) {
                        bottom = this.getHeight() - this.getPaddingBottom() - this.dividerHeight;
                    } else {
                        bottom = last.getBottom();
                    }

                    this.divider.setBounds(this.getPaddingLeft() + this.dividerPadding, bottom, this.getWidth() - this.getPaddingRight() - this.dividerPadding, bottom + this.dividerHeight);
                    this.divider.draw(canvas);
                }
            } else {
                int count = this.getChildCount();

                int i;
                for (i = 0; i < count; ++i) {
                    View child = this.getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        if (this.shouldDrawDividerBefore(i)) {
                            LayoutParams lp = (LayoutParams) child.getLayoutParams();
                            // Horizontal case: the divider goes into the left margin reserved for
                            // this child.
                            int position = child.getLeft() - lp.leftMargin;
                            this.drawHorizontalDivider(canvas, position);
                        }
                    }
                }

                if (this.shouldDrawDividerBefore(count)) {
                    View last = this.getChildAt(count - 1);
                    int position;
                    if (last == null) {
                        position = this.getWidth() - this.getPaddingRight() - this.dividerWidth;
                    } else {
                        position = last.getRight();
                    }

                    this.drawHorizontalDivider(canvas, position);
                }
            }
        }

        super.onDraw(canvas);
    }

    /**
     * Draws a vertical strip dividerWidth wide from x = left, spanning the padded height less
     * dividerPadding at the top and bottom.
     */
    public final void drawHorizontalDivider(Canvas canvas, int left) {
        this.divider.setBounds(left, this.getPaddingTop() + this.dividerPadding, left + this.dividerWidth, this.getHeight() - this.getPaddingBottom() - this.dividerPadding);
        this.divider.draw(canvas);
    }

    /**
     * Only middle positions qualify, so index 0 and index == child count always return false.
     * SHOW_DIVIDER_MIDDLE must be set in showDividers, and some earlier child must be visible, so
     * a divider never comes before the first shown child.
     */
    public final boolean shouldDrawDividerBefore(int index) {
        if (index != 0 && index != this.getChildCount()) {
            if ((this.showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
                return false;
            } else {
                // Walks back from the preceding child. For example, with children A (GONE) and B,
                // index 1 finds only A, which is GONE, so no divider is drawn before B.
                for (int i = index - 1; i >= 0; --i) {
                    if (this.getChildAt(i).getVisibility() != GONE) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * The attribute set passed is null, so values come only from the theme style named by
     * defStyleAttr.
     */
    public DividerLinearLayout(Context context, int defStyleAttr) {
        super(context);
        // The TypedArray must be recycled after the last read.
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, defStyleAttr, 0);
        // Going through setDividerDrawable also fills dividerWidth and dividerHeight and sets the
        // willNotDraw flag.
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }


    /**
     * Sets the margins to the divider thickness before LinearLayout measures the child; onDraw
     * then subtracts these margins to place each divider.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int index = this.indexOfChild(child);
        int orientation = this.getOrientation();
        LayoutParams lp = (LayoutParams) child.getLayoutParams();

        if (this.shouldDrawDividerBefore(index)) {
            if (orientation == VERTICAL) {
                // The margin is set to the divider height, not added to it, and the value stays on
                // the layout params for later passes.
                lp.topMargin = this.dividerHeight;
            } else {
                lp.leftMargin = this.dividerWidth;
            }
        }

        int count = this.getChildCount();
        if (index == count - 1 && this.shouldDrawDividerBefore(count)) {
            if (orientation == VERTICAL) {
                lp.bottomMargin = this.dividerHeight;
            } else {
                lp.rightMargin = this.dividerWidth;
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Ignores a repeat of the current drawable. Otherwise it stores the drawable's intrinsic size,
     * enables drawing only when a drawable exists, and requests layout because the reserved
     * margins depend on that size.
     */
    @Override
    public void setDividerDrawable(Drawable divider) {
        if (divider != this.divider) {
            this.divider = divider;
            boolean willDraw;
            if (divider != null) {
                this.dividerWidth = divider.getIntrinsicWidth();
                this.dividerHeight = divider.getIntrinsicHeight();
                willDraw = false;
            } else {
                this.dividerWidth = 0;
                this.dividerHeight = 0;
                willDraw = true;
            }

            // willNotDraw set to true lets the view skip onDraw entirely when there is no divider.
            this.setWillNotDraw(willDraw);
            this.requestLayout();
        }
    }

}
