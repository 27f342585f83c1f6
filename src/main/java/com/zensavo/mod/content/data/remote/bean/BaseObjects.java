/*
 * Abstract remote bean; each subclass converts itself into a ContentObject.
 */
package com.zensavo.mod.content.data.remote.bean;

import androidx.annotation.Keep;

import com.zensavo.mod.content.data.model.ContentObject;

@Keep
public abstract class BaseObjects {

    public abstract ContentObject convertToContentObject();
}
