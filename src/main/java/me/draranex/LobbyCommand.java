/*
 * Handles the lobby command: a player with hub.use is told they are being moved, then connected to
 * the server registered as lobby. Other players are refused, and non-player senders are ignored.
 */
package me.draranex;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class LobbyCommand extends Command {

	public LobbyCommand() {
		super("lobby");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if (p.hasPermission("hub.use")) {
				p.sendMessage(ChatColor.GREEN + "Sending you to the main lobby!");
				// The server is looked up by name on every call.
				p.connect(ProxyServer.getInstance().getServerInfo("lobby"));
			}
			if (!p.hasPermission("hub.use")) {
				p.sendMessage(ChatColor.RED + "You do not have the required rank to use this.");
			}
		}
	}

}
