package com.wellebex.hybrid.plugins;

import com.wellebex.hybrid.plugin.Plugin;

/**
 * The plugin and the page's callback id that a dialog's buttons answer to.
 */
final class PluginOwner {
  final Plugin plugin;
  final String callbackId;

  PluginOwner(Plugin plugin, String callbackId) {
    this.plugin = plugin;
    this.callbackId = callbackId;
  }
}
