package com.zensavo.mod.content.navigation.parameters;

import com.zensavo.mod.content.data.model.ContentType;

/**
 * Values read from the content detail screen URI; contentId may be null.
 */
public class ContentDetailParameter {

    public String title;

    public ContentType type;

    public String contentId;

    public ContentDetailParameter() {
    }
}
