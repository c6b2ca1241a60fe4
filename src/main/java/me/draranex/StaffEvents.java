/*
 * Announces staff movement to other staff. When a player holding join.staff connects to a backend
 * server or leaves the proxy, every online player with join.staff gets a coloured line naming
 * them. The connect line also names the server. Both handlers read the online list from one shared
 * static proxy reference.
 */
package me.draranex;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class StaffEvents implements Listener {

	public static BungeeCord proxy = BungeeCord.getInstance();

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(ServerConnectedEvent e){
		ProxiedPlayer p = e.getPlayer();
		{
			if (p.hasPermission("join.staff")) {
				for (ProxiedPlayer pp : proxy.getPlayers()) {
					if (pp.hasPermission("join.staff")) {
						pp.sendMessage(ChatColor.GRAY + "(" + ChatColor.GREEN + "" + ChatColor.BOLD + "STAFF" + ChatColor.GRAY + ")" + ChatColor.AQUA + " " + p.getName() + ChatColor.GRAY + " Has connected to " + ChatColor.GOLD + e.getServer().getInfo().getName());
					}
				}

			}
		}
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onLeave(PlayerDisconnectEvent e) {
		ProxiedPlayer p = e.getPlayer();
		{
			if (p.hasPermission("join.staff")) {
				for (ProxiedPlayer pp : proxy.getPlayers()) {
					if (pp.hasPermission("join.staff")) {
						pp.sendMessage(ChatColor.GRAY + "(" + ChatColor.RED + "" + ChatColor.BOLD + "STAFF" + ChatColor.GRAY + ")" + ChatColor.AQUA + " " + p.getName() + ChatColor.GRAY + " Has left the network!");
					}
				}

			}

		}
	}
}
