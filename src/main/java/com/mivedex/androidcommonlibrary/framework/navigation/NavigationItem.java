/*
 * Holds an id, a title string and an icon drawable for one navigation entry. fromResource fills
 * all three, resolving the string and drawable resource ids through the given Context.
 */
package com.mivedex.androidcommonlibrary.framework.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class NavigationItem
{
    public int id;
    public Drawable icon;
    public String title;

    public static NavigationItem fromResource(int pId, int tTitle, int pIcon, Context pContext)
    {
        NavigationItem tNavigationItem = new NavigationItem();

        tNavigationItem.id = pId;
        tNavigationItem.title = pContext.getString(tTitle);
        // On API 21 and later the two-argument getDrawable is used with a null theme; older
        // releases only offer the one-argument form.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            tNavigationItem.icon = pContext.getResources().getDrawable(pIcon, null);
        }else
        {
            tNavigationItem.icon = pContext.getResources().getDrawable(pIcon);
        }

        return tNavigationItem;
    }
}
