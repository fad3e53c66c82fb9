/*
 * Supplies the rows of the list widget. Once the shared controller is ready, the factory reports
 * one row per favorite channel and builds each row with the same controller the single-channel
 * widget uses. Each row's buttons get a fill-in intent carrying the row index, which is merged
 * into the provider's launch template.
 */
package com.mivedex.usatvguide.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mivedex.usatvguide.R;

import app.guide.widget.GuideWidgetController;

public class RemoteViewsServiceList extends RemoteViewsService
{
    public class ListViewsFactory implements RemoteViewsFactory
    {
        public Context appContext;

        public ListViewsFactory(Context context, Intent intent)
        {
            // The intent is not kept; the rows depend only on the controller's state.
            appContext = context;
        }

        @Override
        public void onCreate()
        {

        }

        @Override
        public void onDestroy()
        {

        }

        @Override
        public int getCount()
        {
            if(GuideWidgetController.getShared().isReady())
            {
                return GuideWidgetController.getShared().getFavoriteChannelCount();
            }
            else
            {
                // While the controller is not ready, one row is reported, so the list shows a
                // controller-built row at index 0 instead of its empty view.
                return 1;
            }
        }


        @Override
        public RemoteViews getViewAt(int position)
        {
            return buildItemView(appContext, position);
        }

        @Override
        public RemoteViews getLoadingView()
        {
            // Returning null makes the framework show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount()
        {
            return 1;
        }

        @Override
        public long getItemId(int position)
        {
            // Positions serve as ids, in line with hasStableIds below.
            return position;
        }

        @Override
        public boolean hasStableIds()
        {
            return true;
        }

        @Override
        public void onDataSetChanged()
        {

        }

        public RemoteViews buildItemView(Context context, int index)
        {
            // false fills the slot where the single-channel widget passes its reset flag.
            RemoteViews views = GuideWidgetController.getShared().buildRemoteViews(context, index, false);

            Bundle extras = new Bundle();
            extras.putInt("com.example.usatvguide.widget.EXTRA_ITEM", index);

            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);

            // All three buttons carry the same fill-in intent, so any tap sends the template's
            // launch broadcast with this row's index.
            views.setOnClickFillInIntent(R.id.txtPrevious, fillInIntent);
            views.setOnClickFillInIntent(R.id.txtLaunch, fillInIntent);
            views.setOnClickFillInIntent(R.id.txtNext, fillInIntent);

            return views;
        }
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        return new ListViewsFactory(getApplicationContext(), intent);
    }
}
