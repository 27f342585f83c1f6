package com.zensavo.mod.content.navigation.parameters;

import com.zensavo.mod.content.data.model.ContentType;

import java.util.List;

/**
 * Values read from the contents screen URI; applianceIds is never null when built by
 * getContentsParameter.
 */
public class ContentsParameter {

    public String title;

    public ContentType type;

    public String contentId;

    public List<String> applianceIds;

    public ContentsParameter() {
    }
}
