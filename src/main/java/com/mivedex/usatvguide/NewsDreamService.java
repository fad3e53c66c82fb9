/*
 * Runs a screensaver that cycles news pictures and titles with fades. onAttachedToWindow sets up
 * the caches, the shared fade animations and the two switchers, then asks LoadRSSFeedTask for the
 * feed, which returns through onAllNewsLoaded. A non-empty feed has all its pictures preloaded and
 * starts a CountDownTimer that shows the next item every SHOW_INTERVAL seconds and reloads the
 * feed when REFRESH_INTERVAL runs out; an empty feed is retried up to MAX_RETRY_COUNT times.
 * Tapping the picture toggles a bar whose buttons open the main activity or end the dream.
 */
package com.mivedex.usatvguide;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.service.dreams.DreamService;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mivedex.framework.AndroidUtil;
import com.mivedex.framework.BitmapDiskCache;
import com.mivedex.framework.BitmapMemoryCache;

@TargetApi ( 17 )
public class NewsDreamService extends DreamService implements LoadRSSFeedTask.Callbacks,
        View.OnClickListener
{
    public static final String    TAG             = "NewsDreamService";
    // Fade length in seconds, converted to milliseconds for both animations.
    private static final int      DURATION        = 2;
    private static final int      SHOW_INTERVAL   = 10;
    // Seconds of showing before the feed is reloaded; 3600 seconds at one item per 10 seconds is
    // about 360 items per cycle.
    private static final int      REFRESH_INTERVAL        = 3600;
    private static final int      MAX_RETRY_COUNT = 5;

    // Static state is shared across instances; most of it is rebuilt in onAttachedToWindow.
    private static RSSFeed          mRSSFeed;
    private static int              retryCount;
    private static int              currentIndex;
    private static Bitmap           dummyBitmap;
    private static BitmapMemoryCache mNewsPicturesMemory;
    private static BitmapDiskCache  mNewsPicturesDisk;
    private static int              mTextBackgroundColor;
    private static Resources        mResources;
    private static Animation        fadeIn;
    private static Animation        fadeOut;
    private static CountDownTimer     mCountDownTimer;

    private Context               mContext;
    // Set on detach so a feed load finishing afterward is ignored.
    private boolean               mDetached;
    private ImageSwitcher         imgDream;
    private TextSwitcher          txtDreamTitle;

    private LinearLayout          dreamButtonContainer;
    private Button                btnLaunchApp;
    private Button                btnWakeUp;

    @Override
    public void onAttachedToWindow ()
    {
        super.onAttachedToWindow();

        mContext = getApplicationContext();
        mResources = getResources();
        // Interactive mode lets touches reach the picture and buttons instead of ending the dream.
        setInteractive( true );
        setFullscreen( true );
        mRSSFeed = new RSSFeed();
        retryCount = 0;
        // -1 so the first showNextNews moves to item 0.
        currentIndex = -1;

        mNewsPicturesMemory = new BitmapMemoryCache( 8 );
        // Placeholder bitmap handed to every image load request.
        dummyBitmap = BitmapFactory.decodeResource( mResources, R.drawable.loading );

        mNewsPicturesDisk = new BitmapDiskCache( this, 1, 16 * 1024 * 1024 ); // max
                                                                              // 16
                                                                              // Mb
        mTextBackgroundColor = mResources.getColor( R.color.DarkDim );

        // The same two animation objects serve both the image and the title switcher, so picture
        // and text fade together over DURATION seconds.
        fadeIn = new AlphaAnimation( 0, 1 );
        fadeOut = new AlphaAnimation( 1, 0 );
        fadeIn.setDuration( DURATION * 1000 );
        fadeOut.setDuration( DURATION * 1000 );

        setContentView( R.layout.news_dream );

        btnLaunchApp = (Button) findViewById( R.id.btnLaunchApp );
        btnLaunchApp.setOnClickListener( this );
        btnWakeUp = (Button) findViewById( R.id.btnWakeUp );
        btnWakeUp.setOnClickListener( this );
        dreamButtonContainer = (LinearLayout) findViewById( R.id.dreamButtonContainer );
        // The button bar starts hidden and appears only after a tap on the picture.
        dreamButtonContainer.setVisibility( View.GONE );

        imgDream = (ImageSwitcher) findViewById( R.id.imgDream );
        imgDream.setInAnimation( fadeIn );
        imgDream.setOutAnimation( fadeOut );
        // Each switcher builds its views from its factory and alternates between them; pictures
        // fill the frame, aligned to the top and scaled from the start edge.
        imgDream.setFactory( new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView ()
            {
                ImageView i = new ImageView( mContext );
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
                flp.gravity = Gravity.TOP | Gravity.CENTER;
                i.setLayoutParams( flp );
                i.setScaleType( ImageView.ScaleType.FIT_START );
                i.setAdjustViewBounds( false );
                return i;
            }
        } );
        imgDream.setOnClickListener( this );

        txtDreamTitle = (TextSwitcher) findViewById( R.id.txtDreamTitle );
        txtDreamTitle.setInAnimation( fadeIn );
        txtDreamTitle.setOutAnimation( fadeOut );
        txtDreamTitle.setFactory( new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView ()
            {
                TextView t = new TextView( mContext );
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT );
                flp.gravity = Gravity.BOTTOM;
                t.setLayoutParams( flp );
                t.setTextAppearance( mContext, R.style.NewsTitleInDream );
                // Titles sit at the bottom of the frame on the DarkDim background color read
                // above.
                t.setBackgroundColor( mTextBackgroundColor );
                return t;
            }
        } );

        refreshNews();
    }

    @Override
    public void onDreamingStarted ()
    {
        super.onDreamingStarted();
    }

    @Override
    public void onDreamingStopped ()
    {
        super.onDreamingStopped();
    }

    @Override
    public void onDetachedFromWindow ()
    {
        mDetached = true;
        // The timer is static and would keep firing after detach, so it is cancelled before the
        // disk cache is closed.
        if ( mCountDownTimer != null )
        {
            mCountDownTimer.cancel();
        }
        mNewsPicturesDisk.close();
        super.onDetachedFromWindow();
    }

    /************************************************************************************
     * Refresh timer
     * 
     ************************************************************************************/
    @Override
    public void onGetNewsQuantity ( int pNewsQuantity )
    {

    }

    @Override
    public void onOneNewsLoaded ( int pLoadedNews )
    {

    }

    @Override
    public void onAllNewsLoaded ( RSSFeed pRSSFeed )
    {
        // Results arriving after detach are dropped, since the disk cache is already closed by
        // then.
        if ( mDetached )
        {
            return;
        }
        mRSSFeed = pRSSFeed;
        if ( mRSSFeed.mItemList.size() > 0 )
        {
            // Every picture is requested before the first tick so later ticks can find them in the
            // memory cache.
            preloadImage();
            currentIndex = -1;
            // Any earlier timer is cancelled so only one show cycle runs at a time.
            if ( mCountDownTimer != null )
            {
                mCountDownTimer.cancel();
            }

            // Total and tick interval in milliseconds: 3,600,000 and 10,000.
            mCountDownTimer = new CountDownTimer( REFRESH_INTERVAL * 1000, SHOW_INTERVAL * 1000 ) {
                @Override
                public void onFinish ()
                {
                    refreshNews();
                }

                @Override
                public void onTick ( long millisUntilFinished )
                {
                    showNextNews();
                }

            };
            mCountDownTimer.start();
        }
        else
        {
            // try again
            retryCount++;
            // retryCount is reset only in onAttachedToWindow, so all empty results in one session
            // share five retries; the sixth empty result leaves retryCount at 6 and loading stops.
            if ( retryCount <= MAX_RETRY_COUNT )
            {
                refreshNews();
            }
        }
    }

    // Starts an asynchronous load whose result arrives in onAllNewsLoaded.
    private void refreshNews ()
    {
        LoadRSSFeedTask task = new LoadRSSFeedTask( mContext, this );
        task.execute();
    }

    private void showNextNews ()
    {
        currentIndex++;
        // Wraps to the first item after the last; with 4 items the index runs 0, 1, 2, 3, 0.
        if ( currentIndex >= mRSSFeed.mItemList.size() )
        {
            currentIndex = 0;
        }
        showNews();
    }

    // Items with no preview URL are skipped by moving to the next one. If no item has a picture,
    // nothing is shown.
    private void showNews ()
    {
        RSSItem rssItem = mRSSFeed.mItemList.get( currentIndex );
        if ( rssItem.previewURL != null )
        {
            // A memory-cache hit is shown at once. On a miss the switcher first shows an empty
            // drawable, which makes its other view current, and the loader is then pointed at that
            // view with both caches and dummyBitmap.
            Bitmap lBitmap = mNewsPicturesMemory.get( rssItem.previewURL );
            if ( lBitmap == null )
            {
                AndroidUtil.logDebug( TAG, "start image task:" + currentIndex );
                imgDream.setImageDrawable( null );
                AndroidUtil.loadImage( (ImageView) imgDream.getCurrentView(),
                        rssItem.previewURL, 1, null, mNewsPicturesMemory, mNewsPicturesDisk,
                        dummyBitmap );
            }
            else
            {
                imgDream.setImageDrawable( new BitmapDrawable( mResources, lBitmap ) );
            }
            txtDreamTitle.setText( rssItem.title );
        }
        else if ( hasPreview() )
        {
            // no image, skip
            showNextNews();
        }
    }

    // Linear scan that returns true at the first item with a preview URL; an empty list gives
    // false. It stops showNews from skipping forever when no item has a picture.
    private boolean hasPreview ()
    {
        for ( int i = 0; i < mRSSFeed.mItemList.size(); i++ )
        {
            if ( mRSSFeed.mItemList.get( i ).previewURL != null )
            {
                return true;
            }
        }
        return false;
    }

    private void preloadImage ()
    {
        // One throwaway ImageView is the target of every preload request, since this view is never
        // shown.
        ImageView imageView = new ImageView( mContext );
        int aSize = mRSSFeed.mItemList.size();
        for ( int i = 0; i < aSize; i++ )
        {
            RSSItem rssItem = mRSSFeed.mItemList.get( i );
            if ( rssItem.previewURL != null )
            {
                AndroidUtil.loadImage( imageView, rssItem.previewURL, 1, null, mNewsPicturesMemory,
                        mNewsPicturesDisk, dummyBitmap );
            }
        }
    }

    @Override
    public void onClick ( View v )
    {
        int id = v.getId();
        switch ( id )
        {
            case R.id.imgDream:
                switchButtonContainer();
                break;
            case R.id.btnLaunchApp:
                launchApp();
                break;
            case R.id.btnWakeUp:
                finish();
                break;
            default:
                break;
        }
    }

    // Toggles the button bar between VISIBLE and GONE.
    private void switchButtonContainer ()
    {
        if ( dreamButtonContainer.getVisibility() == View.VISIBLE )
        {
            dreamButtonContainer.setVisibility( View.GONE );
        }
        else
        {
            dreamButtonContainer.setVisibility( View.VISIBLE );
        }
    }

    private void launchApp ()
    {
        // The intent needs FLAG_ACTIVITY_NEW_TASK because it is started from a service rather than
        // an activity.
        finish();
        Intent i = new Intent( this, com.mivedex.usatvguide.activity.ActivityMain.class );
        i.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity( i );
    }
}
