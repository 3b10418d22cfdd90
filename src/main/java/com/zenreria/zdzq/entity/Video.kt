/*
 * A stored video entry: a title, a picture address and a playback address.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class Video : LitePalSupport() {
    var title = ""
    var image = ""
    var resUrl = ""

    companion object {
        /** The rows shown at first start: placeholder pictures and clip from the app's own resources. */
        fun saveDefaults() = (2..4).forEach {
            Video().apply {
                // it runs from 2 to 4, so the titles are numbered 1 to 3 while the pictures use
                // tab2_img2 to tab2_img4; all three rows share one clip.
                title = "话术${it - 1}"
                image = "android.resource://com.zenreria.zdzq/mipmap/tab2_img$it"
                resUrl = "android.resource://com.zenreria.zdzq/raw/video"
            }.save()
        }
    }
}
