/*
 * A horizontal row of star ImageViews that the user rates by touch. onTouchEvent maps the touch's
 * x position to a star count. While the finger is down or moving, the stars are shown pressed as a
 * preview; on lift they become selected and committed; a cancel falls back to the last committed
 * count. Each preview and each commit is reported to the optional listener. SavedState carries the
 * rating across recreation and restores it as a committed selection.
 */
package com.norvavo.android.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ApplauseRatingBar extends LinearLayout implements View.OnTouchListener
{

  /**
   * A callback that notifies clients when the rating changes.
   */
  public static interface OnRatingChangeListener
  {
    /**
     * Notification that the rating has changed.
     *
     * @param rating        The current rating.
     */
    void onRatingChanged(int rating);
  }
   
  /**
   * Writes the rating after the superclass state, and createFromParcel reads it back at that same
   * point, so the two orders must stay in step.
   */
  public static class SavedState extends BaseSavedState
  {
    public int rating;
    
  /**
   * Constructor called from {@link ApplauseRatingBar#onSaveInstanceState()}
   */
  public SavedState(Parcelable superState)
  {
    super(superState);
  }

  /**
   * Constructor called from {@link #CREATOR}
   */
  public SavedState(Parcel in)
  {
   super(in);
  }

   @Override
   public final void writeToParcel(Parcel out, int flags)
   {
     super.writeToParcel(out, flags);
     out.writeInt(rating);
   
   }
   
   @SuppressWarnings("UnusedDeclaration")
   public static final Parcelable.Creator<SavedState> CREATOR
      = new Parcelable.Creator<SavedState>()
   {
    @Override
    public final SavedState createFromParcel(Parcel in)
    {
      SavedState state = new SavedState(in);
      state.rating = in.readInt();
      return state;
    }

    @Override
    public final SavedState[] newArray(int size)
    {
      return new SavedState[size];
    }
   };
  }

  public int rating=0;
  /**
   * Holds the last value set through setSelectedStars; a cancelled gesture returns to it, while
   * rating may hold an uncommitted preview.
   */
  private int committedRating=0;
  public int width=0;
  /**
   * The pixel width of one star: the bar width divided by the child count. onTouchEvent divides by
   * it, so it must be nonzero before a touch is handled.
   */
  public int starWidth;
  public OnRatingChangeListener ratingListener=null;


  /**
   * Preview step: clears the selection on every child, presses the first star children, and
   * reports the value without changing committedRating.
   */
  public void setPressedStars(int star)
  {
    for(int i=0;i<getChildCount();i++)
    {
      ImageView imageView = (ImageView)getChildAt(i);
      imageView.setSelected(false);
      if(i<star)
        imageView.setPressed(true);
      else
        imageView.setPressed(false);

    }

    rating=star;
    if(this.ratingListener!=null)
    {
      this.ratingListener.onRatingChanged(rating);
    }
  }

  /**
   * Commit step: clears the pressed state on every child, selects the first star children, and
   * updates both rating and committedRating.
   */
  public void setSelectedStars(int star)
  {
    for(int i=0;i<getChildCount();i++)
    {
      ImageView imageView = (ImageView)getChildAt(i);
      imageView.setPressed(false);
      if(i<star)
        imageView.setSelected(true);
      else
        imageView.setSelected(false);

    }
    rating=star;
    committedRating=star;
    if(this.ratingListener!=null)
    {
      this.ratingListener.onRatingChanged(rating);
    }
  }


  @Override
  public final void onRestoreInstanceState(Parcelable state)
  {
    if (!(state instanceof SavedState))
    {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Restores the rating as a committed selection, which also notifies any listener.
    setSelectedStars(ss.rating);
  }

  @Override
  public final Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    // If a gesture is under way, the saved value may be a preview that was never committed.
    ss.rating=this.rating;
    return ss;
  }

  @Override
  public final void onFinishInflate()
  {
    super.onFinishInflate();
    // width is still 0 here unless it was set earlier, so starWidth stays 0 until onSizeChanged
    // supplies the real width.
    starWidth=width/getChildCount();
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.width=w;
    starWidth=w/getChildCount();
  }

  public ApplauseRatingBar(Context context, AttributeSet attribtes)
  {
    super(context, attribtes);
    // onTouch returns false, so events still reach onTouchEvent.
    setOnTouchListener(this);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event)
  {
    float x = event.getX();
    
    int newRating;
    // Touches left of the bar clamp to one star, and touches past width clamp to every star.
    if (x < 0)
    {
      newRating = 1;
    }
    else if(x>width)
    {
      newRating=getChildCount(); 
    }
    else
    {
      // Rounds up to the star under the finger. For example, with starWidth 100, x=250 gives 2
      // with remainder 50, so 3 stars; x=200 gives exactly 2; x=0 gives 0.
      int touchX = (int)x;
      newRating=touchX/starWidth;
      if(touchX%starWidth>0)
        newRating++;
    }
    
    // Other actions change nothing but are still consumed, because the method returns true.
    if(event.getAction() == MotionEvent.ACTION_UP) // finger is already up
    {
      setSelectedStars(newRating);
    }
    else if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) // finger is down, or moving with finger still on screen
    {
      setPressedStars(newRating);
    }
    else if(event.getAction() == MotionEvent.ACTION_CANCEL)
    {
        setSelectedStars(committedRating);
    }
    
    return true;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) 
  {
    
    // Returning false leaves the event unconsumed, so the view's own onTouchEvent handles it.
    return false;
  }
  
  /**
   * Sets the rating
   *
   * @param rating The rating to set
   *
   */
  public void setRating(int rating)
  {
    // Values outside 0..child count are ignored without notice, and 0 clears every star.
    if(rating>=0 && rating<=getChildCount())
    {
      setSelectedStars(rating);
    }
  }
  
  
  public void setOnRatingBarChangeListener(OnRatingChangeListener listener)
  {
    this.ratingListener=listener;
  }
  
  
 
}
