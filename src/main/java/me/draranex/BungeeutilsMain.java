/*
 * Proxy plugin entry point: on enable it registers three chat commands and one event listener with
 * the plugin manager, then writes a framed banner to the plugin logger. None of the registered
 * objects share state, so their registration order has no effect.
 */
package me.draranex;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.plugin.Plugin;

public class BungeeutilsMain extends Plugin {

	public void onEnable() {
		getProxy().getPluginManager().registerCommand(this, new LobbyCommand());
		getProxy().getPluginManager().registerCommand(this, new ServerCommand());
		getProxy().getPluginManager().registerCommand(this, new HelpCommand());
		getProxy().getPluginManager().registerListener(this, new StaffEvents());
		// The empty string between colour constants forces string concatenation, so each ChatColor
		// turns into its colour code in the banner text.
		super.getLogger().warning(ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "-------------------------------------");
			super.getLogger().warning(ChatColor.BLUE + "");
				super.getLogger().warning(ChatColor.YELLOW + "    BungeeUtils has loaded with no errors!");
			super.getLogger().warning(ChatColor.BLUE + "");
		super.getLogger().warning(ChatColor.GREEN + "        Thank you for using BungeeUtils.");
		super.getLogger().warning(ChatColor.GREEN + "               Author: ExampleDev");
		super.getLogger().warning(ChatColor.GREEN + "               Version: 1.0");
		super.getLogger().warning(ChatColor.BLUE + "");
		super.getLogger().warning(ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "-------------------------------------");



	}
}
