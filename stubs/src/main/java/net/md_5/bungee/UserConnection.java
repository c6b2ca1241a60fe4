package net.md_5.bungee;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.ServerConnectedEvent;

/**
 * Stand-in for a player connected to the BungeeCord proxy: a name, permissions and Forge mods (a
 * Forge user when it has any) at its loopback address. It prints and keeps the messages sent to it.
 */
public abstract class UserConnection implements ProxiedPlayer {

	public final List<String> messages = new ArrayList<>();
	public int ping = 0;
	public byte viewDistance = 10;
	private final String name;
	private final Collection<String> permissions;
	private final Map<String, String> modList;
	private Server server;

	public UserConnection(String name, Collection<String> permissions, Map<String, String> modList) {
		this.name = name;
		this.permissions = permissions;
		this.modList = modList;
	}

	/** Moves the player to the target server, and fires ServerConnectedEvent. */
	@Override
	public void connect(ServerInfo target) {
		server = BungeeCord.create(ServerConnection.class, target);
		BungeeCord.getInstance().getPluginManager().callEvent(new ServerConnectedEvent(this, server));
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public boolean isForgeUser() {
		return !modList.isEmpty();
	}

	@Override
	public Map<String, String> getModList() {
		return modList;
	}

	@Override
	public int getPing() {
		return ping;
	}

	@Override
	public byte getViewDistance() {
		return viewDistance;
	}

	@Override
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	@Override
	public Server getServer() {
		return server;
	}
}
