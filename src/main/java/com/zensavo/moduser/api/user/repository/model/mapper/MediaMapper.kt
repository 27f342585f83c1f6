/*
 * Maps a DCP resource media into the shared ResourceMedia by copying its caption, identifier and
 * cover flag. The nested media is rebuilt as a new UserMedia that copies the key, type, original
 * and thumbnail.
 */
package com.zensavo.moduser.api.user.repository.model.mapper

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia
import com.zensavo.moduser.api.product.repository.model.sharedmodel.ResourceMedia
import com.zensavo.moduser.api.product.repository.model.sharedmodel.UserMedia

fun DcpResourceMedia.toResourceMedia(): ResourceMedia {
    val resourceMedia = ResourceMedia()

    with(resourceMedia) {
        this.captionText = this@toResourceMedia.captionText
        this.captionTitle = this@toResourceMedia.captionTitle
        this.identifier = this@toResourceMedia.identifier
        this.cover = this@toResourceMedia.isCover
        // The source media must be non-null, or `!!` throws NullPointerException before the
        // UserMedia is built.
        val sourceMedia = this@toResourceMedia.media!!
        this.media = UserMedia().also {
            it.key = sourceMedia.key
            it.type = sourceMedia.type
            it.original = sourceMedia.original
            it.thumbnail = sourceMedia.thumbnail
        }
    }

    return resourceMedia
}
