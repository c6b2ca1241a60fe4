/*
 * Handles the ghelp proxy command. A player holding help.use gets a framed list of the ghelp,
 * lobby and info commands, and any other player gets a refusal line. Senders that are not players,
 * such as the console, get no reply.
 */
package me.draranex;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class HelpCommand extends Command {

	public HelpCommand() {
		super("ghelp");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer)sender;
			if (p.hasPermission("help.use")) {
				p.sendMessage(ChatColor.BLUE + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
				p.sendMessage(ChatColor.GRAY + "");
				p.sendMessage(ChatColor.GREEN + "/ghelp " + ChatColor.DARK_GRAY + "-" + ChatColor.GRAY + " Shows this menu");
				p.sendMessage(ChatColor.GREEN + "/lobby " + ChatColor.DARK_GRAY + "-" + ChatColor.GRAY + " Sends you to the lobby");
				p.sendMessage(ChatColor.GREEN + "/info " + ChatColor.DARK_GRAY + "-" + ChatColor.GRAY + " Shows information about your player");
				p.sendMessage(ChatColor.GRAY + "");
				p.sendMessage(ChatColor.BLUE + "" + ChatColor.STRIKETHROUGH + "" + ChatColor.BOLD + "------------------------------");
			}
			// This test is the exact opposite of the one above, so a player gets either the menu
			// or the refusal, never both.
			if (!p.hasPermission("help.use")) {
				p.sendMessage(ChatColor.RED + "You do not have the required rank to use this.");
			}
		}
	}
}
