/*
 * Gathers the config, user, message and task managers through its constructor.
 */
package com.ralreza.prototype.manager

class ManagerCenter(
    private val configManager: ConfigManager,
    private val userManager: UserManager,
    private val messageManager: MessageManager,
    private val taskManager: TaskManager
)
