/*
 * Builds one page of a TV guide grid covering hoursPerPage hours of one day, with the day and hour
 * derived from the page index. The constructor inflates the layout, wires the touch handlers and
 * calls updateInterface. updateInterface fills the day label, the half-hour header cells and a
 * shaded strip for time already passed, then points MatrixAdapter at the same day and hour. Scroll
 * position is shared through static fields of MainApplication: the page matching currentViewDay
 * and currentViewHour records its position when scrolling stops, and syncScroll applies that
 * position to any page.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

public class MatrixView  extends RelativeLayout
{
    public final String TAG = this.getClass().getName();
    public static final MainApplication  mMainApplication = MainApplication.INSTANCE;
    private Context                      mContext;
    /**
     * Position of this page in the pager; updateInterface turns it into viewDay and viewHour.
     */
    private int                          viewIndex;
    private int                          viewDay;
    private int                          viewHour;

    private LinearLayout                 matrixHead;
    private LinearLayout                 matrixHours;
    private TextView                     matrixDay;
    private LinearLayout                 viewMatrixTranslucent;
    private ListView                     matrixList;
    private MatrixAdapter                matrixAdapter;

    public MatrixView ( Context context, int index )
    {
        super( context );

        mContext = context;
        viewIndex = index;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.matrix, this );

        matrixHead = (LinearLayout) findViewById( R.id.matrixHead );
        matrixHours = (LinearLayout) findViewById( R.id.matrixHours );
        // The header background must be a BitmapDrawable or this cast throws; its bitmap is
        // repeated vertically to fill the header's height.
        BitmapDrawable matrixHeadBackground = (BitmapDrawable) matrixHead.getBackground();
        matrixHeadBackground.setTileModeY( Shader.TileMode.REPEAT );

        matrixDay = (TextView) findViewById( R.id.matrixDay );
        viewMatrixTranslucent = (LinearLayout) findViewById( R.id.viewMatrixTranslucent );
        viewMatrixTranslucent.setBaselineAligned( false );

        matrixList = (ListView) findViewById( R.id.matrixList );
        matrixAdapter = new MatrixAdapter( context );
        matrixList.setAdapter( matrixAdapter );

        // Tapping the day label moves to the next day at the same hour and wraps from day 2 back
        // to day 0, so only three days are reachable this way; for example viewDay 2 gives tmpDay
        // 3, which becomes 0.
        matrixDay.setOnClickListener( new OnClickListener() {
            public void onClick ( View v )
            {
                int tmpDay;

                tmpDay = viewDay + 1;
                if ( tmpDay >= 3 )
                {
                    tmpDay = 0;
                }

                MainApplication.mMatrixPager.setCurrentMatrix( tmpDay, viewHour );
            }
        } );

        matrixDay.setOnLongClickListener( new OnLongClickListener() {
            // Returning true consumes the long press so the click listener does not also fire.
            public boolean onLongClick ( View v )
            {
                MainApplication.gotoNow();
                return true;
            }
        } );

        matrixHours.setOnClickListener( new OnClickListener() {
            public void onClick ( View v )
            {
                MainApplication.mMainActivity.showDialog( 2 );
            }
        } );

        updateInterface();
    }

    /**
     * Rebuilds the header cells and the shaded strip from scratch on each call, so repeated calls
     * do not stack extra views.
     */
    public void updateInterface ()
    {
        // hoursPerPage must lie between 1 and 24, otherwise 24 / hoursPerPage is zero and the
        // division throws. With hoursPerPage 3 there are 8 pages per day, so index 10 gives
        // viewDay 10 / 8 = 1 and viewHour (10 % 8) * 3 = 6.
        viewDay = viewIndex / ( 24 / MainApplication.hoursPerPage );
        viewHour = ( viewIndex % ( 24 / MainApplication.hoursPerPage ) )
                * MainApplication.hoursPerPage;
        // The calendar starts at the current moment, so timeNow is read before the date and hour
        // are replaced; adding viewDay days through the calendar handles month and year rollover.
        GregorianCalendar gc = new GregorianCalendar();
        long timeNow = gc.getTimeInMillis();
        gc.add( GregorianCalendar.DATE, viewDay );
        gc.set( GregorianCalendar.HOUR_OF_DAY, viewHour );
        gc.set( GregorianCalendar.MINUTE, 0 );
        gc.set( GregorianCalendar.SECOND, 0 );
        // timeStart must be saved here because the header loop below advances gc in half-hour
        // steps past the end of the window.
        long timeStart = gc.getTimeInMillis();

        // Today's label reads "Today" plus the date; any other day shows the weekday abbreviation
        // and date on two lines.
        if ( LukeTime.isToday( gc ) )
        {
            matrixDay.setText( "Today\n"
                    + DateFormatUtil.format( gc, null, "MM/dd" ) );
        }
        else
        {
            String dateString = DateFormatUtil.format( gc, null,
                    "EEE\nMM/dd" );
            matrixDay.setText( dateString );
        }

        matrixHours.removeAllViews();
        int tmpInt;
        // Two cells per hour, one per half hour; each has width 0 and weight 1, so all share the
        // header width equally. With hoursPerPage 3 and viewHour 6 the labels run from 06:00AM to
        // 08:30AM.
        for ( tmpInt = 0; tmpInt < MainApplication.hoursPerPage * 2; tmpInt++ )
        {
            MatrixHourCell aCell = new MatrixHourCell( mMainApplication, DateFormatUtil.format(
                    gc, null, "hh:mmaa" ) );
            android.widget.LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams( 0,
                    LayoutParams.MATCH_PARENT, 1 );
            aCell.setLayoutParams( llp );
            matrixHours.addView( aCell );
            gc.add( GregorianCalendar.MINUTE, 30 );
        }

        // Minutes of the window already elapsed, clamped to 0 for a window still ahead and to the
        // window length for one already over. With hoursPerPage 3, a 06:00 window and a current
        // time of 07:30, passedMinutes is 90 out of 180.
        long passedMinutes = ( timeNow - timeStart ) / DateUtils.MINUTE_IN_MILLIS;
        if ( passedMinutes < 0 )
        {
            passedMinutes = 0;
        }
        if ( passedMinutes > MainApplication.hoursPerPage * 60 )
        {
            passedMinutes = MainApplication.hoursPerPage * 60;
        }
        // The two panes have width 0 and weights passedMinutes and the remaining minutes, which
        // add up to hoursPerPage * 60; in the example above each weight is 90, so the colored left
        // pane covers half the width.
        viewMatrixTranslucent.removeAllViews();
        LinearLayout llleft = new LinearLayout( mContext );
        // The color is parsed from base-16 text into a 32-bit ARGB int.
        llleft.setBackgroundColor( (int) Long.parseLong( "4063AACE", 16 ) );
        LinearLayout.LayoutParams llp;
        llp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT,
                passedMinutes );
        llleft.setLayoutParams( llp );
        viewMatrixTranslucent.addView( llleft );
        LinearLayout llright = new LinearLayout( mContext );
        llright.setBackgroundColor( (int) Long.parseLong( "00000000", 16 ) );
        llp = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT,
                MainApplication.hoursPerPage * 60 - passedMinutes );
        llright.setLayoutParams( llp );
        viewMatrixTranslucent.addView( llright );

        // The list is pointed at the same day and hour as the header so its rows match the time
        // cells.
        matrixAdapter.setGuide( viewDay, viewHour );
        matrixAdapter.notifyDataSetChanged();
        // Fast scrolling is turned on only when the adapter has more than 50 rows.
        if ( matrixAdapter.getCount() > 50 )
        {
            matrixList.setFastScrollEnabled( true );
        }
        else
        {
            matrixList.setFastScrollEnabled( false );
        }
        matrixList.setOnScrollListener( new AbsListView.OnScrollListener() {
            public void onScrollStateChanged ( AbsListView view, int scrollState )
            {
                if ( scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE )
                {
                    // Only the page showing the current day and hour writes the shared position,
                    // so pages scrolled off screen cannot overwrite it.
                    if ( viewDay == MainApplication.currentViewDay
                            && viewHour == MainApplication.currentViewHour )
                    {
                        MainApplication.currentViewScroll = matrixList.getFirstVisiblePosition();
                        Rect rect = new Rect();
                        Point point = new Point();
                        // point receives the offset of the first visible row; it is stored as
                        // currentViewOffset and later handed to setSelectionFromTop with the row
                        // index.
                        matrixList.getChildVisibleRect( matrixList.getChildAt( 0 ), rect, point );
                        MainApplication.currentViewOffset = point.y;
                    }
                }
            }

            public void onScroll ( AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount )
            {

            }
        } );
    }

    /**
     * Applies the shared row and offset so a newly shown page opens at the same scroll place as
     * the last one scrolled.
     */
    public void syncScroll ()
    {
        matrixList.setSelectionFromTop( MainApplication.currentViewScroll,
                MainApplication.currentViewOffset );
    }

    public void release ()
    {

    }

    /**
     * A header cell: a divider line m1dptopx pixels wide, followed by a centered label that fills
     * the rest of the cell.
     */
    public static class MatrixHourCell extends LinearLayout
    {
        public MatrixHourCell ( Context context, String text )
        {
            super( context );

            View vewDivider = new View( context );
            vewDivider.setBackgroundColor( 0xFFC6C7C6 );
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams( MainApplication.m1dptopx,
                    LayoutParams.MATCH_PARENT );
            vewDivider.setLayoutParams( llp );
            addView( vewDivider );

            TextView txtHourCell = new TextView( context );
            txtHourCell.setText( text );
            txtHourCell.setTextAppearance( context, R.style.DateInHourCell );
            txtHourCell.setGravity( Gravity.CENTER );
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            txtHourCell.setLayoutParams( llp2 );
            addView( txtHourCell );
        }
    }

}
