/*
 * Integration tests that start one proxy over the target folder with a lobby and a survival
 * server, so the plug-in jar found there is loaded and enabled once for all tests. A log handler
 * keeps every record the proxy logger publishes, for checking the load message. Each test logs in
 * players on survival with chosen permissions, dispatches commands through the plug-in manager,
 * and reads back what those players or the console received, with colour codes stripped. Players
 * stay registered in the shared proxy across tests, and each test uses its own player names.
 */
package me.draranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.UserConnection;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.command.ConsoleCommandSender;

/** Runs the jobs through the plug-in jar in target/, as the stand-in proxy loads and enables it. */
class BungeeutilsIT {

	/**
	 * Static so the anonymous handler can append to it; it is never cleared, so it holds every
	 * record from startup on.
	 */
	static final List<LogRecord> log = new ArrayList<>();
	static BungeeCord proxy;

	@BeforeAll
	static void start() {
		proxy = BungeeCord.create(BungeeCord.class, new File("target"), new String[] {"lobby=localhost:25566", "survival=localhost:25567"});
		proxy.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record);
			}
			public void flush() {}
			public void close() {}
		});
		// The handler is added before start, which detects, loads and enables the plug-ins, so the
		// warning logged while enabling is captured.
		proxy.start();
	}

	static UserConnection login(String name, String... permissions) {
		return proxy.login(name, "survival", List.of(permissions), Map.of());
	}

	static String run(UserConnection player, String command) {
		// Cleared first so the returned text holds only the replies to this command, one message
		// per line.
		player.messages.clear();
		proxy.getPluginManager().dispatchCommand(player, command);
		return ChatColor.stripColor(String.join("\n", player.messages));
	}

	@Test
	void loadsAndEnables() {
		assertTrue(proxy.getPluginManager().getCommands().stream().map(Map.Entry::getKey).toList().containsAll(List.of("lobby", "info", "ghelp")));
		// The plug-in's load notice is expected at WARNING level, not INFO.
		assertTrue(log.stream().anyMatch(r -> r.getLevel() == Level.WARNING && r.getMessage().contains("BungeeUtils has loaded with no errors!")));
	}

	@Test
	void helpShowsTheMenu() {
		String menu = run(login("Hal", "help.use"), "ghelp");
		assertTrue(menu.contains("/ghelp - Shows this menu") && menu.contains("/lobby - ") && menu.contains("/info - "), menu);
	}

	@Test
	void lobbySendsThePlayerToLobby() {
		UserConnection player = login("Lou", "hub.use");
		assertEquals("Sending you to the main lobby!", run(player, "lobby"));
		assertEquals("lobby", player.getServer().getInfo().getName());
	}

	@Test
	void infoShowsThePlayersOwnConnection() {
		// Runs once with no mods and once with one, since a player counts as a Forge user only
		// when its mod list is non-empty; mods.size() makes the names Ida0 and Ida1.
		for (Map<String, String> mods : List.of(Map.<String, String>of(), Map.of("jei", "15.2"))) {
			UserConnection player = proxy.login("Ida" + mods.size(), "survival", List.of("info.use"), mods);
			player.ping = 42;
			player.viewDistance = 7;
			String info = run(player, "info");
			assertTrue(info.contains("My Ping: 42\nConnected Server: " + proxy.getServerInfo("survival").getSocketAddress() + "\nView Distance: 7\nServer IP: " + player.getAddress().getHostName() + "\nMy Name: " + player.getName()), info);
			// The Forge line and mod list must appear exactly when mods were given.
			assertEquals(!mods.isEmpty(), info.contains("Using Forge: true\nClient Mods: {jei=15.2}"), info);
		}
	}

	@Test
	void staffConnectIsToldToStaffOnly() {
		UserConnection staff = login("Sid", "join.staff");
		UserConnection other = login("Olo");
		// Sid's own login fired a connect event too, so its messages are cleared before Kai logs
		// in.
		staff.messages.clear();
		login("Kai", "join.staff").connect(proxy.getServerInfo("lobby"));
		// Logging in fires a connect to survival, then connect fires one to lobby, giving two
		// notices in that order.
		assertEquals(List.of("(STAFF) Kai Has connected to survival", "(STAFF) Kai Has connected to lobby"), staff.messages.stream().map(ChatColor::stripColor).toList());
		// Olo lacks join.staff and must get neither notice.
		assertEquals(List.of(), other.messages);
	}

	@Test
	void staffLeaveIsToldToStaff() {
		UserConnection staff = login("Sue", "join.staff");
		login("Max", "join.staff");
		staff.messages.clear();
		// Removes Max from the player list and fires the disconnect event for him.
		proxy.quit("Max");
		assertEquals("(STAFF) Max Has left the network!", ChatColor.stripColor(String.join("\n", staff.messages)));
	}

	@Test
	void commandsRefuseWithoutPermissionAndIgnoreTheConsole() {
		UserConnection player = login("Nia");
		for (String command : List.of("ghelp", "lobby", "info")) {
			assertEquals("You do not have the required rank to use this.", run(player, command));
			proxy.getPluginManager().dispatchCommand(proxy.getConsole(), command);
		}
		// The refused lobby command must leave the player on survival.
		assertEquals("survival", player.getServer().getInfo().getName());
		// Each command was also sent from the console, which must get no reply at all.
		assertEquals(List.of(), ((ConsoleCommandSender)proxy.getConsole()).messages);
	}
}
