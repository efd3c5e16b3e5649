package com.umeng.socialize

import android.content.Context

/**
 * Stand-in for the share SDK, which no registry here serves. AppModule only fetches it; it shares
 * nothing.
 */
class UMShareAPI private constructor(private val context: Context) {

    companion object {
        /**
         * Builds a new instance on every call, whereas the SDK's get returns one shared instance.
         */
        @JvmStatic
        fun get(context: Context) = UMShareAPI(context)
    }
}
