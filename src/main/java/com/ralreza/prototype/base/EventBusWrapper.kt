/*
 * Holds the greenrobot EventBus instance passed to its constructor.
 */
package com.ralreza.prototype.base

import org.greenrobot.eventbus.EventBus

class EventBusWrapper(private val eventBus: EventBus)
