/*
 * Imitates the BungeeCord proxy: start registers it as the ProxyServer instance and loads and
 * enables plug-ins from the given folder, login and quit fire the connect and disconnect events,
 * and main drives it from console lines.
 */
package net.md_5.bungee;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.command.ConsoleCommandSender;

/**
 * Stand-in for the BungeeCord proxy program, which no registry serves. It loads the plug-ins in its
 * plugins folder through the API's PluginManager and knows its servers and players; no network.
 * Its classes are abstract and made through Mockito, so that the members no one calls answer
 * defaults.
 */
public abstract class BungeeCord extends ProxyServer {

	private final Logger logger = Logger.getLogger("BungeeCord");
	private final PluginManager pluginManager = new PluginManager(this);
	/**
	 * The real proxy reads its configuration from its config file; here it is a Mockito mock, so
	 * every call answers a default such as null, zero or false.
	 */
	private final ProxyConfig config = mock(ProxyConfig.class);
	private final CommandSender console = create(ConsoleCommandSender.class);
	private final File pluginsFolder;
	private final Map<String, ServerInfo> servers = new HashMap<>();
	private final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();

	/** Each server is given as name=host:port. */
	public BungeeCord(File pluginsFolder, String[] servers) {
		this.pluginsFolder = pluginsFolder;
		for (String server : servers) {
			String[] s = server.split("[=:]");
			this.servers.put(s[0], create(BungeeServerInfo.class, s[0], new InetSocketAddress(s[1], Integer.parseInt(s[2]))));
		}
	}

	public static <T> T create(Class<T> type, Object... args) {
		return mock(type, withSettings().useConstructor(args).defaultAnswer(CALLS_REAL_METHODS));
	}

	public static BungeeCord getInstance() {
		return (BungeeCord)ProxyServer.getInstance();
	}

	public void start() {
		ProxyServer.setInstance(this);
		pluginManager.detectPlugins(pluginsFolder);
		pluginManager.loadPlugins();
		pluginManager.enablePlugins();
	}

	public UserConnection login(String name, String server, Collection<String> permissions, Map<String, String> modList) {
		UserConnection player = create(UserConnection.class, name, permissions, modList);
		players.put(name, player);
		player.connect(getServerInfo(server));
		return player;
	}

	public void quit(String name) {
		pluginManager.callEvent(new PlayerDisconnectEvent(players.remove(name)));
	}

	/**
	 * Starts with the servers given as arguments and reads console lines: "login NAME SERVER
	 * [PERMISSION,...] [MOD=VERSION,...]", "NAME /COMMAND", "quit NAME", or a console command.
	 */
	public static void main(String[] args) throws Exception {
		BungeeCord proxy = create(BungeeCord.class, new File("plugins"), args);
		proxy.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" ");
			if (w[0].equals("login")) {
				Map<String, String> mods = new HashMap<>();
				for (String mod : w.length > 4 ? w[4].split(",") : new String[0]) {
					String[] m = mod.split("=");
					mods.put(m[0], m[1]);
				}
				proxy.login(w[1], w[2], w.length > 3 ? List.of(w[3].split(",")) : List.of(), mods);
			} else if (w[0].equals("quit")) {
				proxy.quit(w[1]);
			} else if (w.length > 1 && w[1].startsWith("/")) {
				proxy.pluginManager.dispatchCommand(proxy.players.get(w[0]), line.substring(line.indexOf('/') + 1));
			} else if (!proxy.pluginManager.dispatchCommand(proxy.console, line)) {
				proxy.console.sendMessage("Command not found");
			}
		}
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public ProxyConfig getConfig() {
		return config;
	}

	@Override
	public CommandSender getConsole() {
		return console;
	}

	@Override
	public File getPluginsFolder() {
		return pluginsFolder;
	}

	@Override
	public Collection<String> getDisabledCommands() {
		// Always empty here, whereas the real proxy returns the commands disabled in its
		// configuration.
		return List.of();
	}

	@Override
	public ServerInfo getServerInfo(String name) {
		return servers.get(name);
	}

	@Override
	public Collection<ProxiedPlayer> getPlayers() {
		return players.values();
	}
}
