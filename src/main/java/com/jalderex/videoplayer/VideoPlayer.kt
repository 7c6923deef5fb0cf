package com.jalderex.videoplayer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Plays videos in the device's video player.
 */
object VideoPlayer {

    /**
     * Opens [url] in the device's video player (ACTION_VIEW with a video MIME type). With no player
     * to open it, a short error message is shown instead.
     */
    fun playVideo(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.video_error_message, Toast.LENGTH_SHORT).show()
        }
    }
}
