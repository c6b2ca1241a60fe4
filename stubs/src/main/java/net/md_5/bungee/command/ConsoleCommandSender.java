package net.md_5.bungee.command;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.CommandSender;

/** Stand-in for the BungeeCord proxy's console. It prints and keeps the messages sent to it. */
public abstract class ConsoleCommandSender implements CommandSender {

	public final List<String> messages = new ArrayList<>();

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(getName() + ": " + message);
	}
}
