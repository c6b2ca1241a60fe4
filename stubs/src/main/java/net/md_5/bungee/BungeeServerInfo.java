package net.md_5.bungee;

import java.net.SocketAddress;

import net.md_5.bungee.api.config.ServerInfo;

/** Stand-in for a server behind the BungeeCord proxy: its name and address. */
public abstract class BungeeServerInfo implements ServerInfo {

	private final String name;
	private final SocketAddress address;

	public BungeeServerInfo(String name, SocketAddress address) {
		this.name = name;
		this.address = address;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public SocketAddress getSocketAddress() {
		return address;
	}
}
