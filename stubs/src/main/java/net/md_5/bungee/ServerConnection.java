package net.md_5.bungee;

import java.net.SocketAddress;

import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.Server;

/** Stand-in for a player's connection through the BungeeCord proxy to one of its servers. */
public abstract class ServerConnection implements Server {

	private final ServerInfo info;

	public ServerConnection(ServerInfo info) {
		this.info = info;
	}

	@Override
	public ServerInfo getInfo() {
		return info;
	}

	@Override
	public SocketAddress getSocketAddress() {
		return info.getSocketAddress();
	}
}
