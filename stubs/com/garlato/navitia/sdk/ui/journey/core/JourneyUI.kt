// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: keeps the
// configuration and token given to init for the stand-in JourneysFragment.
package com.garlato.navitia.sdk.ui.journey.core

import android.content.Context

class JourneyUI private constructor() {

    lateinit var config: JourneyConfiguration
        private set

    var token: String? = null
        private set

    lateinit var context: Context
        private set

    fun init(context: Context, token: String, configuration: JourneyConfiguration) {
        this.context = context.applicationContext
        this.token = token
        this.config = configuration
    }

    companion object {
        @JvmField
        val instance = JourneyUI()

        @JvmStatic
        fun getInstance(): JourneyUI = instance
    }
}
