/*
 * Provides the cards of the stack widget, one per favorite channel once the shared controller is
 * ready. Each card is built by that controller and wired so that any of its buttons fires the
 * provider's launch template, with the card's index added as an extra.
 */
package com.mivedex.usatvguide.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mivedex.usatvguide.R;

import app.guide.widget.GuideWidgetController;

public class RemoteViewsServiceStack extends RemoteViewsService
{
    public class StackViewsFactory implements RemoteViewsFactory
    {
        public Context appContext;

        public StackViewsFactory(Context context, Intent intent)
        {
            // Only the application context is kept; the intent plays no part in building cards.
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
                // While the controller is not ready, a single card is reported, so the stack shows
                // that card at index 0 instead of its empty view.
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
            // Returning null selects the default loading view.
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
            // Passes false where the single-channel widget passes its reset flag.
            RemoteViews views = GuideWidgetController.getShared().buildRemoteViews(context, index, false);

            Bundle extras = new Bundle();
            extras.putInt("com.example.usatvguide.widget.EXTRA_ITEM", index);

            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);

            // The previous, launch and next buttons share one fill-in intent, so each of them
            // sends the same launch broadcast carrying this index.
            views.setOnClickFillInIntent(R.id.txtPrevious, fillInIntent);
            views.setOnClickFillInIntent(R.id.txtLaunch, fillInIntent);
            views.setOnClickFillInIntent(R.id.txtNext, fillInIntent);

            return views;
        }
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        return new StackViewsFactory(getApplicationContext(), intent);
    }
}
