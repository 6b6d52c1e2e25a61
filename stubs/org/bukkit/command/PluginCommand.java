// Stand-in for the Bukkit API (not served here): only what PlayerProfile calls.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		this.usage = usage == null ? "/" + name : usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/** Runs the executor as a server does when a player types the command; false sends the usage line. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// Sent as it is, whereas Bukkit replaces <command> in it with the label.
			sender.sendMessage(usage);
		}
	}
}
