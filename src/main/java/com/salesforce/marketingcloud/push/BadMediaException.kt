package com.salesforce.marketingcloud.push

/**
 * Thrown when media could not be downloaded.
 */
class BadMediaException(url: String) : f(f.a.BAD_MEDIA, "Unable to load media $url")
