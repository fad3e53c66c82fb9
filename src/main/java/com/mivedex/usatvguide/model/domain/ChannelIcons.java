/*
 * Holds one provider's channel logo sprite: the absolute URL of the sprite image and a map from
 * source id to each icon's offset. The constants hold a CSS selector, two CSS property names and
 * the sizes 30 and 20. Like AppSetting, every instance reports the same store key, so one record
 * is kept whatever its providerId.
 */
package com.mivedex.usatvguide.model.domain;

import com.mivedex.usatvguide.model.exchange.RequestGetProviderCSS;

import f.c.a.model.BaseModel;
import f.c.a.model.StringKeyed;

import com.google.gson.annotations.SerializedName;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class ChannelIcons extends BaseModel
        implements StringKeyed
{
    public static final String CHANNEL_ICON_IMAGE_SELECTOR = ".listings-channel-icon";
    public static final String CHANNEL_ICON_IMAGE_DECLARATION_PROPERTY = "background-image";
    public static final String CHANNEL_ICON_OFFSET_DECLARATION_PROPERTY = "background-position";

    public static final int ICON_WIDTH = 30;
    public static final int ICON_HEIGHT = 20;

    /**
     * The prefix alone forms the key; providerId is not part of it.
     */
    private static final String PERSISTENT_KEY_PREFIX = "CIXXX";

    @SerializedName("providerId")
    public int       providerId;
    @SerializedName("imageUrl")
    public String    imageUrl;
    @SerializedName("iconMap")
    public Map<Integer, ChannelIcon> iconMap;

    public static ChannelIcons createNew(final int providerId)
    {
        final ChannelIcons result = new ChannelIcons();
        result.providerId = providerId;
        // Starts with an empty HashMap keyed by source id.
        result.iconMap = new HashMap<>();
        return result;
    }

    public static String generatePersistentKey()
    {
        return getFindableKey();
    }
    //--------------------------------------------------------------------------------
    public void shezhiImageUrl(final RequestGetProviderCSS request, final String relativeImageUrl)
    {
        // Resolves a possibly relative URL against the request's URL using java.net.URI rules. For
        // example, a base ".../css/site.css" with "../img/icons.png" gives ".../img/icons.png". If
        // the base URL is malformed, the exception is printed and imageUrl keeps its previous
        // value.
        try
        {
            URI baseUri = new URI(request.getUrl());
            URI imageUri = baseUri.resolve(relativeImageUrl);
            imageUrl = imageUri.toString();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //--------------------------------------------------------------------------------
    @Override
    public Set<String> stringKeySet()
    {
        return Collections.singleton(generatePersistentKey());
    }
    //--------------------------------------------------------------------------------
    public static String getFindableKey()
    {
        return PERSISTENT_KEY_PREFIX;
    }
}
//--------------------------------------------------------------------------------
