/*
 * Handles the info command, which shows the calling player details of their own connection: ping,
 * the backend server's socket address, view distance, a host name and display name. Players whose
 * client reports Forge also see the Forge flag and their mod list. Players without info.use are
 * refused, and non-player senders get nothing.
 */
package me.draranex;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class ServerCommand extends Command {

	public ServerCommand() {
		super("info");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if (p.hasPermission("info.use")) {
				// Both branches print the same lines; only the Forge branch adds the two mod
				// lines.
				if (p.isForgeUser()) {
					{
						p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
						p.sendMessage(ChatColor.GRAY + "");
						p.sendMessage(ChatColor.GREEN + "My Ping: " + ChatColor.YELLOW + p.getPing());
						p.sendMessage(ChatColor.GREEN + "Connected Server: " + ChatColor.YELLOW + p.getServer().getSocketAddress());
						p.sendMessage(ChatColor.GREEN + "View Distance: " + ChatColor.YELLOW + p.getViewDistance());
						// getAddress is the player's own remote address, and getHostName on it may
						// trigger a reverse DNS lookup.
						p.sendMessage(ChatColor.GREEN + "Server IP: " + ChatColor.YELLOW + p.getAddress().getHostName());
						p.sendMessage(ChatColor.GREEN + "My Name: " + ChatColor.YELLOW + p.getDisplayName());
						p.sendMessage(ChatColor.GRAY + "");
						p.sendMessage(ChatColor.GREEN + "Using Forge: " + ChatColor.LIGHT_PURPLE + p.isForgeUser());
						// The mod map is appended through its toString, giving name=version pairs
						// in braces.
						p.sendMessage(ChatColor.GREEN + "Client Mods: " + ChatColor.AQUA + p.getModList());
						p.sendMessage(ChatColor.GRAY + "");
						p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
					}

				}


				if (!p.isForgeUser()) {
					{
						p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
						p.sendMessage(ChatColor.GRAY + "");
						p.sendMessage(ChatColor.GREEN + "My Ping: " + ChatColor.YELLOW + p.getPing());
						p.sendMessage(ChatColor.GREEN + "Connected Server: " + ChatColor.YELLOW + p.getServer().getSocketAddress());
						p.sendMessage(ChatColor.GREEN + "View Distance: " + ChatColor.YELLOW + p.getViewDistance());
						p.sendMessage(ChatColor.GREEN + "Server IP: " + ChatColor.YELLOW + p.getAddress().getHostName());
						p.sendMessage(ChatColor.GREEN + "My Name: " + ChatColor.YELLOW + p.getDisplayName());
						p.sendMessage(ChatColor.GRAY + "");
						p.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
					}
				}
			}
			if (!p.hasPermission("info.use")) {
				p.sendMessage(ChatColor.RED + "You do not have the required rank to use this.");
			}
		}
	}
}
